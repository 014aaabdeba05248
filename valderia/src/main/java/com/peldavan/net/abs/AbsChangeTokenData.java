/*
 * Gives empty bodies for the three error callbacks and parse status of ChangeTokenDataInterf. A
 * subclass overrides the ones it needs, and any error it leaves alone is dropped without notice.
 */
package com.peldavan.net.abs;

import com.peldavan.net.bean.ParserStatusBean;
import com.peldavan.net.data.interf.ChangeTokenDataInterf;

public abstract class AbsChangeTokenData implements ChangeTokenDataInterf{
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

    @Override
    public void parserStatus(ParserStatusBean parserStatusBean) {

    }
}
