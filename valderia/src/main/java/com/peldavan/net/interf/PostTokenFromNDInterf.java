/*
 * Declares two token-posting requests that send nd_token, xuetang_token, open_id and a freshen
 * flag to a TokenNDCallback. Only the ShowDialogInter overload also sends an account String, while
 * the other overload takes a Context instead.
 */
package com.peldavan.net.interf;

import android.content.Context;

import com.peldavan.net.data.interf.TokenNDCallback;

import netutils.http.HttpHeader;

public interface PostTokenFromNDInterf {
    /**
     * 发送Token
     */
    public void postTokenFromND(HttpHeader header, String nd_token, String xuetang_token, String open_id, boolean freshen, String account, ShowDialogInter showDialogInter, TokenNDCallback tokenNDCallback);

    /**
     * 发送Token
     */
    public void postTokenFromND(HttpHeader header, Context context, String nd_token, String xuetang_token, String open_id, boolean freshen, TokenNDCallback tokenNDCallback);
}
