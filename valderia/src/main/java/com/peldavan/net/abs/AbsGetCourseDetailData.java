/*
 * Shows a toast through ToastUtils for parse errors and error data, using the stored activity.
 * Exception data, parse status, both course detail and exam success overloads, and the verify
 * status result have empty bodies. A subclass overrides only the results it consumes.
 */
package com.peldavan.net.abs;

import android.app.Activity;

import com.peldavan.net.bean.CourseVerifyStatus;
import com.peldavan.net.bean.GetCourseDetailDataBean;
import com.peldavan.net.bean.GetCourseExamsDataBean;
import com.peldavan.net.bean.ParserStatusBean;
import com.peldavan.net.data.interf.GetCourseDetailDataInterf;
import com.peldavan.utils.ToastUtils;

public abstract class AbsGetCourseDetailData implements GetCourseDetailDataInterf {

    /**
     * Null when the no-argument constructor is used, yet both toast callbacks still pass it to
     * ToastUtils.
     */
    private Activity mActivity;

    public AbsGetCourseDetailData() {
    }

    public AbsGetCourseDetailData(Activity mActivity) {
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

    //数据异常的回调
    @Override
    public void getExceptionData(int resultId, String resultMsg, String httpUrl) {

    }

    @Override
    public void parserStatus(ParserStatusBean parserStatusBean) {

    }

    /**
     * The overload is picked by bean type: detail data comes here, and exam data goes to the
     * overload below.
     */
    @Override
    public void getSuccData(GetCourseDetailDataBean courseDetailDataBean, String httpUrl) {

    }

    @Override
    public void getSuccData(GetCourseExamsDataBean courseDetailDataBean, String httpUrl) {
    }

    @Override
    public void getCourseVerifySuccData(CourseVerifyStatus courseVerifyStatus, String httpUrl) {
    }
}
