/*
 * Declares two paged reading-list requests with identical parameters: page, pageSize and an int
 * resType, plus a ShowDialogInter and an AbsEverydayReadData receiver.
 */
package com.peldavan.net.interf;

import com.peldavan.net.abs.AbsEverydayReadData;

import netutils.http.HttpHeader;

/**
 每日精选阅读列表、分享文章阅读列表请求接口
 */
public interface EverydayReadInterf {

    public void getEveryDayRead(HttpHeader header, ShowDialogInter showDialogInter, int page, int pageSize, int resType, AbsEverydayReadData absEverydayReadData);

    public void getTodayRead(HttpHeader header, ShowDialogInter showDialogInter, int page, int pageSize, int resType, AbsEverydayReadData absEverydayReadData);

}
