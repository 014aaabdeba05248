// Stand-in for the Ximalaya SDK's pay manager interface (no registry serves the SDK): the members
// that ThirdPayManager implements.
package com.ximalaya.ting.android.routeservice.service.pay;

import android.app.Activity;
import android.content.Context;

import java.util.List;

public interface IThirdPayManager {
    void init(Context context);

    void registerPayCallBack(IPayAction.PayCallBack callback);

    void unRegisterPayCallBack(IPayAction.PayCallBack callback);

    IPayAction.PayCallBack getRegisterPayCallBack();

    List<String> getSupportPayTypeList();

    void addPayAction(String payType, IPayActionFactory factory);

    IPayAction getPayActionForType(Activity activity, String payType);
}
