/*
 * Handles push and launch request callbacks, with an optional Activity for error toasts. HTTP and
 * parse failures are toasted on that Activity. Token, permission, link, device-info and launch
 * results are no-ops left for subclasses.
 */
package com.peldavan.net.abs;

import android.app.Activity;

import com.peldavan.net.bean.LaunchBean;
import com.peldavan.net.bean.ParserStatusBean;
import com.peldavan.net.data.interf.UploadPushDataInterf;
import com.peldavan.utils.ToastUtils;

public abstract class AbsUploadPushData implements UploadPushDataInterf {
    /**
     * Null when the no-argument constructor is used, and it is passed to the toast helper as-is.
     */
    private Activity mActivity;

    public AbsUploadPushData() {
    }

    public AbsUploadPushData(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void getSuccData(String token) {

    }

    @Override
    public void getErrData(int code, String errMsg, String url) {
        ToastUtils.httpToast(mActivity, errMsg);
    }

    @Override
    public void getParserErrData(int code, String errMsg, String url) {
        ToastUtils.httpToast(mActivity, errMsg);
    }

    @Override
    public void getExceptionData(int code, String errMsg, String url) {

    }

    @Override
    public void parserStatus(ParserStatusBean statusBean) {

    }

    @Override
    public void getUserPermissionSuc(String status) {

    }

    @Override
    public void postLinkArticleSuc(boolean status) {

    }

    @Override
    public void postDeviceInfoSuc(boolean status) {

    }

    @Override
    public void getLunchSuc(LaunchBean launchBean) {

    }

}
