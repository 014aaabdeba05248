// Stand-in for the Ximalaya SDK's pay action (no registry serves the SDK; payment is not rebuilt):
// the type and its callback type, which ThirdPayManager hands around.
package com.ximalaya.ting.android.routeservice.service.pay;

public interface IPayAction {
    interface PayCallBack {
    }
}
