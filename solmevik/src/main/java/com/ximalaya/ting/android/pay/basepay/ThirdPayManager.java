/*
 * Keeps a registry from payment-type names to factories that build pay actions, plus one shared
 * pay callback. init must run first: it creates the map, then loads the WeChat and Alipay
 * factories by class name through reflection and registers each one that loads under "WxPay" or
 * "Alipay". Until init runs the map is null, so registration does nothing and
 * getSupportPayTypeList returns an empty list. Callers then ask for a type's action, which the
 * matching factory builds for the given Activity.
 */
package com.ximalaya.ting.android.pay.basepay;

import android.app.Activity;
import android.content.Context;
import androidx.collection.ArrayMap;

import com.ximalaya.ting.android.routeservice.service.pay.IPayAction;
import com.ximalaya.ting.android.routeservice.service.pay.IPayActionFactory;
import com.ximalaya.ting.android.routeservice.service.pay.IThirdPayManager;

import java.util.ArrayList;
import java.util.List;

public class ThirdPayManager implements IThirdPayManager {

    /**
     * These class names are loaded reflectively in createPayFactory; if a class is absent, that
     * pay type is simply not registered.
     */
    private static final String WXPAY_MODE_CONTROL_CLASS = "com.ximalaya.ting.android.pay.wxpay.WXPayActionFactory";

    private static final String ALIPAY_MODE_CONTROL_CLASS = "com.ximalaya.ting.android.pay.alipay.AliPayActionFactory";

    private static final String GOOGLEPAY_MODE_CONTROL_CLASS = "com.ximalaya.ting.android.pay.googlepay.GooglePayActionFactory";
    private ArrayMap<String, IPayActionFactory> mPayFactoryMap;
    /**
     * Only one callback is held, so registering replaces any earlier one.
     */
    private IPayAction.PayCallBack mCallBack;

    @Override
    public void init(Context ctx) {
        mPayFactoryMap = new ArrayMap<>();

        initPayMode();
    }

    //构造函数私有化
    private ThirdPayManager() {
    }

    public void initPayMode() {

        IPayActionFactory wxPayFactory = createPayFactory(WXPAY_MODE_CONTROL_CLASS);
        if (wxPayFactory != null) {
            addPayActionInternal("WxPay", wxPayFactory);
        }

        IPayActionFactory aliPayFactory = createPayFactory(ALIPAY_MODE_CONTROL_CLASS);
        if (aliPayFactory != null) {
            addPayActionInternal("Alipay", aliPayFactory);
        }
    }


    @Override
    public void registerPayCallBack(IPayAction.PayCallBack callback) {
        this.mCallBack = callback;
    }

    @Override
    public void unRegisterPayCallBack(IPayAction.PayCallBack callBack) {
        // Clears only when the same instance is passed, so unregistering a stale callback does not
        // drop a newer one.
        if(mCallBack == callBack){
            mCallBack = null;
        }
    }

    @Override
    public IPayAction.PayCallBack getRegisterPayCallBack(){
        return mCallBack;
    }


    @Override
    public List<String> getSupportPayTypeList() {
        ArrayList<String> supportPayList = new ArrayList<>();
        if(mPayFactoryMap != null){
            // Returns a new list built from the key set, so callers changing it do not alter the
            // registry.
            return new ArrayList<>(mPayFactoryMap.keySet());

        }
        return supportPayList;
    }

    @Override
    public void addPayAction(String payType, IPayActionFactory factory) {
        // The built-in names are reserved and addPayAction throws for them, while initPayMode goes
        // through addPayActionInternal and skips this check.
        if ("Alipay".equals(payType) || "WxPay".equals(payType) || "GooglePay".equals(payType)) {
            throw new RuntimeException("can't add PayActionFactory " + payType + "is exist");
        }

        addPayActionInternal(payType, factory);
    }

    private void addPayActionInternal(String payType, IPayActionFactory factory) {
        // Null factories are ignored, and an existing key is overwritten by the new factory.
        if (factory != null && mPayFactoryMap != null) {
            mPayFactoryMap.put(payType, factory);
        }
    }

    @Override
    public IPayAction getPayActionForType(Activity ctx,String payType) {
        // An unregistered type yields null rather than an exception.
        IPayActionFactory actionFactory = mPayFactoryMap.get(payType);
        if(actionFactory != null){
            return actionFactory.createPayAction(ctx);
        }

        return null;
    }

    private IPayActionFactory createPayFactory(String className) {
        IPayActionFactory factory = null;
        try {
            // The class needs a public no-argument constructor; any lookup or instantiation
            // failure is printed and null is returned.
            Class clazz = Class.forName(className);
            factory = (IPayActionFactory) clazz.newInstance();

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return factory;
    }

}
