// Stand-in for the Ximalaya SDK's pay action factory (no registry serves the SDK).
package com.ximalaya.ting.android.routeservice.service.pay;

import android.app.Activity;

public interface IPayActionFactory {
    IPayAction createPayAction(Activity activity);
}
