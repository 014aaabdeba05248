/*
 * Declares three overloads of one paged community request for a course, which differ only in how
 * the caller's UI is passed: a ShowDialogInter, an Android Context with an isToast flag, or
 * nothing at all. Every overload returns void, so the only result channel in the signature is the
 * AbsCommunityData argument.
 */
package com.peldavan.net.interf;

import android.content.Context;

import com.peldavan.net.abs.AbsCommunityData;

import netutils.http.HttpHeader;

public interface CourseCommunityInterf {
    /**
     * 获取社区信息
     */
    public void getCourseCommunity(HttpHeader header, ShowDialogInter showDialogInter, String courseId, int page, int page_size, AbsCommunityData absCommunityData);

    /**
     * 获取社区信息
     */
    public void getCourseCommunity(HttpHeader header, Context context, boolean isToast, String courseId, int page, int page_size, AbsCommunityData absCommunityData);

    /**
     * 获取社区信息
     */
    public void getCourseCommunity(HttpHeader header, String courseId, int page, int page_size, AbsCommunityData absCommunityData);
}
