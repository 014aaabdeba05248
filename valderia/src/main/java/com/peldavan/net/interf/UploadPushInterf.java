/*
 * Declares push-result upload in three overloads and device-info, permission, article-link and
 * launch requests. Results return through AbsUploadPushData. The overloads differ only in progress
 * handling: a Context with hasClick, a ShowDialogInter, or none.
 */
package com.peldavan.net.interf;

import android.content.Context;

import com.peldavan.net.abs.AbsUploadPushData;

import netutils.http.HttpHeader;

public interface UploadPushInterf {

    void upload(HttpHeader header, Context context, boolean hasClick, String push_result, AbsUploadPushData callback);

    void upload(HttpHeader header, ShowDialogInter dialogInter, String push_result, AbsUploadPushData callback);

    void upload(HttpHeader header, String push_result, AbsUploadPushData callback);

    /**
     * This and the remaining methods take no ShowDialogInter and no Context.
     */
    void uploadDeviceInfo(HttpHeader header, String token, AbsUploadPushData callback);

    void getUserPermission(HttpHeader header, AbsUploadPushData callback);

    /**
     * 文章打开上报
     * @param link_url      文章链接
     * @param article_id    文章ID
     * @param callback      回调
     */
    void uploadLinkArticle(HttpHeader header, String link_url, String article_id, AbsUploadPushData callback);

    void getLaunch(HttpHeader header, AbsUploadPushData callback);
}
