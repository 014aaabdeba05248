/*
 * Gives empty bodies for the three error callbacks and parse status of
 * GetSequenceDetailDataInterf. A subclass overrides the ones it needs, and the activity passed in
 * is only stored.
 */
package com.peldavan.net.abs;

import android.app.Activity;

import com.peldavan.net.bean.ParserStatusBean;
import com.peldavan.net.data.interf.GetSequenceDetailDataInterf;

public abstract class AbsGetSequenceDetailData implements GetSequenceDetailDataInterf {

    private Activity mActivity;

    public AbsGetSequenceDetailData() {
    }

    public AbsGetSequenceDetailData(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * Unlike the toasting adapters, parse errors are silent here, so a subclass must override this
     * to show them.
     */
    @Override
    public void getParserErrData(int resultId, String resultMsg, String httpUrl) {

    }

    //错误数据的回调
    @Override
    public void getErrData(int errId, String errData, String httpUrl) {

    }

    //数据异常的回调
    @Override
    public void getExceptionData(int resultId, String resultMsg, String httpUrl) {

    }

    @Override
    public void parserStatus(ParserStatusBean parserStatusBean) {

    }
}
