/*
 * Declares the course-sync requests in six overloads. They come in three pairs, split by how
 * progress is shown: a Context with a backMain flag, a ShowDialogInter, or nothing. In each pair,
 * the deprecated form passes courseId, platform, device and share_mark as Strings. Its counterpart
 * takes a SyncCourseReqBean in their place, with the same leading arguments.
 */
package com.peldavan.net.interf;

import android.content.Context;

import com.peldavan.net.abs.AbsSyncCourseData;
import com.peldavan.net.bean.SyncCourseReqBean;

import netutils.http.HttpHeader;

public interface SyncCourseInterf {

    /**
     * 网络获取课程同步
     * @param context 上下文
     * @param backMain 是否回到主页
     * @param courseId 课程ID
     * @param share_mark 分享标识
     */
    @Deprecated
    void syncCourse(HttpHeader header, Context context, boolean backMain, String courseId, String platform, String device, String share_mark, AbsSyncCourseData callback);

    @Deprecated
    void syncCourse(HttpHeader header, ShowDialogInter dialogInter, String courseId, String platform, String device, String share_mark, AbsSyncCourseData callback);

    @Deprecated
    void syncCourse(HttpHeader header, String courseId, String platform, String device, String share_mark, AbsSyncCourseData callback);

    /**
     * Bean-based counterpart of the first deprecated form, keeping context and backMain.
     */
    void syncCourse(HttpHeader header, Context context, boolean backMain, SyncCourseReqBean bean, AbsSyncCourseData callback);

    void syncCourse(HttpHeader header, ShowDialogInter dialogInter, SyncCourseReqBean bean, AbsSyncCourseData callback);

    void syncCourse(HttpHeader header, SyncCourseReqBean bean, AbsSyncCourseData callback);
}
