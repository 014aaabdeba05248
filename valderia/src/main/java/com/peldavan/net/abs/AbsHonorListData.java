/*
 * Turns HTTP and parse failures from honor-list requests into a toast shown on the stored
 * Activity, and ignores exception reports. The data callbacks are left to subclasses.
 */
package com.peldavan.net.abs;

import android.app.Activity;

import com.peldavan.net.data.interf.HonorListDataInterf;
import com.peldavan.utils.ToastUtils;

public abstract class AbsHonorListData implements HonorListDataInterf {
    /**
     * Stays null when the no-argument constructor is used, and the toast helper then receives that
     * null.
     */
    private Activity mActivity;

    public AbsHonorListData() {
    }

    public AbsHonorListData(Activity activity) {
        mActivity = activity;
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
}
