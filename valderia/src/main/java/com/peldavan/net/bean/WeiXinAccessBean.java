/*
 * Collects six values through setters and stores each exactly as passed, with no checks; the class
 * declares no getters.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WeiXinAccessBean implements Serializable {
    private String accessToken;
    /**
     * expiresIn is the one long field; the five Strings stay null until their setters run.
     */
    private long expiresIn;
    private String openID;
    private String refreshToken;
    private String scope;
    private String unionid;
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
    public void setExpiresIn(long expiresIn) {
        this.expiresIn = expiresIn;
    }
    public void setOpenID(String openID) {
        this.openID = openID;
    }
    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
    public void setScope(String scope) {
        this.scope = scope;
    }
    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }
}
