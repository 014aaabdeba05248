/*
 * Default implementation of the upgrade-check callbacks. Request and parse errors are shown as
 * toasts through mActivity. The exception, status, upgrade-result and update-log callbacks are
 * empty, so a subclass overrides only what it uses. When built with no argument, mActivity is null
 * when it is passed to the toast helper.
 */
package com.peldavan.net.abs;

import android.app.Activity;

import com.peldavan.net.bean.GetUpdateLogBean;
import com.peldavan.net.bean.GetUpgradeDataBean;
import com.peldavan.net.bean.ParserStatusBean;
import com.peldavan.net.data.interf.GetUpgradeDataInterf;
import com.peldavan.utils.ToastUtils;

/**
 * Adapter of the upgrade check: error and parser-error messages are toasted through mActivity;
 * the results do nothing until a screen overrides them.
 */
public abstract class AbsGetUpgradeData implements GetUpgradeDataInterf {
    private Activity mActivity;

    public AbsGetUpgradeData() {
    }

    public AbsGetUpgradeData(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void getErrData(int errCode, String errMsg, String type) {
        ToastUtils.httpToast(mActivity, errMsg);
    }

    @Override
    public void getParserErrData(int errCode, String errMsg, String exception) {
        ToastUtils.httpToast(mActivity, errMsg);
    }

    @Override
    public void getExceptionData(int errCode, String errMsg, String type) {
    }

    @Override
    public void parserStatus(ParserStatusBean dataBean) {
    }

    /**
     * Receives the upgrade data together with a message; empty by default.
     */
    @Override
    public void getSuccData(GetUpgradeDataBean upgradeDataBean, String errMsg) {
    }

    @Override
    public void getUpdateLogData(GetUpdateLogBean updateLogBean) {
    }
}
