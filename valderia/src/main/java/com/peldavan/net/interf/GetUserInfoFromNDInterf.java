/*
 * Declares two user-info requests that take a token String and a UserCallback, one with a
 * ShowDialogInter and the other with a Context and a commit flag.
 */
package com.peldavan.net.interf;

import android.content.Context;

import com.peldavan.net.data.interf.UserCallback;

import netutils.http.HttpHeader;

public interface GetUserInfoFromNDInterf {
    /**
     * 获取用户信息
     */
    public void getUserInfoFromND(HttpHeader header, String token, ShowDialogInter showDialogInter, UserCallback userCallback);

    /**
     * 获取用户信息
     */
    public void getUserInfoFromND(HttpHeader header, Context context, String token, boolean commit, UserCallback userCallback);
}
