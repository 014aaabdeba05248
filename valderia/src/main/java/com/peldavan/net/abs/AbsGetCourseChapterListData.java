/*
 * Shows a toast through ToastUtils for parse errors and error data, using the activity given to
 * the constructor. Exception data and parse status have empty bodies for subclasses to override.
 */
package com.peldavan.net.abs;

import android.app.Activity;

import com.peldavan.net.bean.ParserStatusBean;
import com.peldavan.net.data.interf.GetCourseChapterListDataInterf;
import com.peldavan.utils.ToastUtils;

/**
 * 类描述：获取课程章节列表请求返回数据类
 */
public abstract class AbsGetCourseChapterListData implements GetCourseChapterListDataInterf {

    /**
     * Null when built with the no-argument constructor, and the toast calls still pass it along.
     */
    private Activity mActivity;

    public AbsGetCourseChapterListData() {
    }

    public AbsGetCourseChapterListData(Activity mActivity) {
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
}
