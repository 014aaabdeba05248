/*
 * Subscription request callbacks: a status flag with a message, a page of RecommendContentBean
 * items with its total page count, or an isClean flag.
 */
package com.peldavan.net.data.interf;

import com.peldavan.net.bean.RecommendContentBean;

import java.util.ArrayList;

public interface SubscribeReqDataInterf extends BaseParserDataInterf {

    void getSuccData(boolean status, String msg);

    void getSubscribeListSucc(ArrayList<RecommendContentBean.DataBean> source, int total_pages);

    void getSubscribeRead(boolean isClean);
}
