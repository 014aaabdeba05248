/*
 * Callback contract delivering a ReqResultBean with its type, and a ResultMsgBean through
 * resultBack.
 */
package com.peldavan.net.data.interf;

import com.peldavan.net.bean.ReqResultBean;
import com.peldavan.net.bean.ResultMsgBean;

public interface ReqResultDataInterf extends BaseParserDataInterf {

    void getSuccData(ReqResultBean bean, String type);
    void resultBack(ResultMsgBean bean);

}
