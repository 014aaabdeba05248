/*
 * Does not extend BaseParserDataInterf; its only callback is getSuccData.
 */
package com.peldavan.net.data.interf;

import com.peldavan.net.bean.WeiXinAccessBean;

public interface WeinXinAccessTokenCallbackIntef {
    void getSuccData(String from, WeiXinAccessBean bean);
}
