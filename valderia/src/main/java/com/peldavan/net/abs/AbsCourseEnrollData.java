/*
 * Shows a toast through ToastUtils for parse errors and error data, using the activity passed to
 * the constructor. All other callbacks, including the 400 error with its verify flag and both
 * success overloads, have empty bodies for subclasses to override.
 */
package com.peldavan.net.abs;

import android.app.Activity;

import com.peldavan.net.bean.GetCourseEnrollDataBean;
import com.peldavan.net.bean.ParserStatusBean;
import com.peldavan.net.data.interf.CourseEnrollDataInterf;
import com.peldavan.utils.ToastUtils;

public abstract class AbsCourseEnrollData implements CourseEnrollDataInterf {

    /**
     * Stays null when the no-argument constructor is used, and the toast calls below still receive
     * it.
     */
    private Activity mActivity;

    public AbsCourseEnrollData() {
    }

    public AbsCourseEnrollData(Activity mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    public void getParserErrData(int resultId, String resultMsg, String httpUrl) {
        ToastUtils.httpToast(mActivity, resultMsg);
    }

    //错误数据的回调
    @Override
    public void getErrData(int errId, String errData, String httpUrl) {
        ToastUtils.httpToast(mActivity, errData);
    }

    /**
     * Unlike getErrData, a 400 error with a verify flag shows no toast unless a subclass overrides
     * this.
     */
    @Override
    public void getEnroll400ErrorData(int errId, String errData, String httpUrl, boolean isVerify) {
    }

    //数据异常的回调
    @Override
    public void getExceptionData(int resultId, String resultMsg, String httpUrl) {

    }

    @Override
    public void parserStatus(ParserStatusBean parserStatusBean) {

    }

    /**
     * Two overloads are told apart by their parameter types: this one takes a message and the
     * parsed enroll bean, and the other takes the URL and a message.
     */
    @Override
    public void getSuccData(String msg, GetCourseEnrollDataBean courseDetailDataBean) {

    }

    @Override
    public void getSuccData(String httpUrl, String msg) {

    }
}
