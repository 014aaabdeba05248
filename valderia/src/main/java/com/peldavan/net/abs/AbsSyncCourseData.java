/*
 * Shows HTTP and parse failures from course-sync requests as a toast on the stored Activity.
 * Exception and status callbacks are no-ops.
 */
package com.peldavan.net.abs;

import android.app.Activity;

import com.peldavan.net.bean.ParserStatusBean;
import com.peldavan.net.data.interf.SyncCourseDataInterf;
import com.peldavan.utils.ToastUtils;

public abstract class AbsSyncCourseData implements SyncCourseDataInterf {
    /**
     * Set only by the one-argument constructor. It is null otherwise, and that null is passed
     * straight to the toast helper.
     */
    private Activity mActivity;

    public AbsSyncCourseData() {
    }

    public AbsSyncCourseData(Activity activity) {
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

    @Override
    public void parserStatus(ParserStatusBean statusBean) {

    }
}
