/*
 * Declares the subscription requests: a paged list, deleting, posting, and marking read. Each
 * answers through a SubscribeCallback.
 */
package com.peldavan.net.interf;

import com.peldavan.net.abs.SubscribeCallback;

import netutils.http.HttpHeader;

public interface SubscribeReqInterf {

    void getSubscribeListData(HttpHeader header, int page, int type, ShowDialogInter dialogInter, SubscribeCallback callback);

    /**
     * Subscriptions are addressed by an int id, both here and in postSubscribeReq.
     */
    void deleteSubscribeReq(HttpHeader header, int id, ShowDialogInter dialogInter, SubscribeCallback callback);

    void postSubscribeReq(HttpHeader header, int id, ShowDialogInter dialogInter, SubscribeCallback callback);

    void getSubscribeRead(HttpHeader header, ShowDialogInter dialogInter, SubscribeCallback callback);
}
