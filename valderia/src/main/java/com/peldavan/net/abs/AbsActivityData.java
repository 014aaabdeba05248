/*
 * Gives empty bodies for the three error callbacks, parse status and activity info result of
 * ActivityDataInter. A subclass overrides only what it handles, and anything else is ignored.
 */
package com.peldavan.net.abs;

import com.peldavan.net.bean.ActivityInfoBean;
import com.peldavan.net.bean.ParserStatusBean;
import com.peldavan.net.data.interf.ActivityDataInter;

public abstract class AbsActivityData implements ActivityDataInter{
    //数据解析错误的回调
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

    /**
     * The success path; unless a subclass overrides it, the parsed ActivityInfoBean is discarded.
     */
    @Override
    public void getActivityInfo(ActivityInfoBean activityInfoBean) {

    }

    @Override
    public void parserStatus(ParserStatusBean parserStatusBean) {

    }
}
