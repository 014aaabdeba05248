/*
 * Declares two access-token requests built from appId, secret and code Strings, both reporting to
 * a WeinXinAccessTokenCallback.
 */
package com.peldavan.net.interf;

import android.content.Context;

import com.peldavan.net.abs.WeinXinAccessTokenCallback;

import netutils.http.HttpHeader;

/**
 * 微信获取accessToken接口
 */

public interface GetWeinXinAccessTokenInterf {
    /**
     * In the Context overload, the commit flag comes after code.
     */
    public void getWeinXinAccessToken(HttpHeader header, Context context, String appId, String secret, String code, boolean commit, WeinXinAccessTokenCallback callback);

    /**
     * In the dialog overload, a ShowDialogInter replaces the Context and commit pair.
     */
    public void getWeinXinAccessToken(HttpHeader header, String appId, String secret, String code, ShowDialogInter showDialogInter, WeinXinAccessTokenCallback callback);
}
