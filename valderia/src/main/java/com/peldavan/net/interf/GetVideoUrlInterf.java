/*
 * Declares three overloads of a video-link request that take a youtuId and an int qulity. They
 * differ only in UI handle: a Context with commit, a ShowDialogInter, or none. Results go to
 * AbsGetVideoUrlData.
 */
package com.peldavan.net.interf;

import android.content.Context;

import com.peldavan.net.abs.AbsGetVideoUrlData;

import netutils.http.HttpHeader;

public interface GetVideoUrlInterf {
    /**
     * 获取视频链接
     */
    public void getVideoUrl(HttpHeader header, Context context, boolean commit, String youtuId, int qulity, AbsGetVideoUrlData absGetVideoUrlData);

    /**
     * 获取视频链接
     */
    public void getVideoUrl(HttpHeader header, ShowDialogInter showDialogInter, String youtuId, int qulity, AbsGetVideoUrlData absGetVideoUrlData);

    /**
     * 获取视频链接
     */
    public void getVideoUrl(HttpHeader header, String youtuId, int qulity, AbsGetVideoUrlData absGetVideoUrlData);
}
