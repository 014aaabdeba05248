/*
 * Base callback set that the other interfaces here extend: two reports with code, message and
 * type, a parse-failure report with exception text, and a status hook.
 */
package com.peldavan.net.data.interf;

import com.peldavan.net.bean.ParserStatusBean;

public interface BaseParserDataInterf {

    void getErrData(int errCode, String errMsg, String type);

    void getExceptionData(int errCode, String errMsg, String type);

    void getParserErrData(final int errCode, final String errMsg, final String exception);

    /**
     * 登录超时等数据状态变换
     * @param dataBean
     */
    void parserStatus(ParserStatusBean dataBean);
}
