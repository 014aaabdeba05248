/*
 * Gives the feedback, upload and publish callbacks default behaviour, so a screen overrides only
 * the results it uses. Request errors and parse errors pass errMsg to ToastUtils.httpToast with
 * mActivity. Exceptions, parser status and every result callback do nothing. The activity from the
 * constructor is the only state; with the no-argument constructor, mActivity is null when it is
 * passed to the toast helper.
 */
package com.peldavan.net.abs;

import android.app.Activity;

import com.peldavan.net.bean.DynamicsBean;
import com.peldavan.net.bean.FeedBackBean;
import com.peldavan.net.bean.FeedBackListBean;
import com.peldavan.net.bean.FeedUserBean;
import com.peldavan.net.bean.ParserStatusBean;
import com.peldavan.net.bean.SendFeedMsgBean;
import com.peldavan.net.data.interf.FeedbackDataInterf;
import com.peldavan.utils.ToastUtils;

import java.util.ArrayList;

/**
 * Adapter of the feedback, upload and publish results: error and parser-error messages are toasted
 * through mActivity; every result callback does nothing until a screen overrides it.
 */
public abstract class AbsFeedbackData implements FeedbackDataInterf {
    /**
     * Context for the error toasts; only the one-argument constructor sets it.
     */
    private Activity mActivity;

    public AbsFeedbackData() {
    }

    public AbsFeedbackData(Activity activity) {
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

    /**
     * Exceptions are dropped here, so a screen that must react to them has to override this.
     */
    @Override
    public void getExceptionData(int errCode, String errMsg, String type) {
    }

    @Override
    public void parserStatus(ParserStatusBean dataBean) {
    }

    @Override
    public void getFeedType(FeedBackBean bean) {
    }

    @Override
    public void uploadImageCallback(boolean isSuccess, String url) {
    }

    @Override
    public void publishVoiceSuc(boolean isSuccess, String type) {
    }

    @Override
    public void sendFeedMsg(SendFeedMsgBean bean) {
    }

    @Override
    public void pulishDynamicsSuc(boolean isSuccess, DynamicsBean bean) {
    }

    @Override
    public void getSuccData(String type) {
    }

    @Override
    public void getFeedBackList(boolean isPublish, FeedBackListBean bean) {
    }

    @Override
    public void getFeedList(int page, ArrayList<FeedUserBean> list) {
    }
}
