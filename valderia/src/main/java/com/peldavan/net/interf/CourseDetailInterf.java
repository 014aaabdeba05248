/*
 * Declares course-detail requests plus the getZHSChapter and getZHSExam requests. The three
 * getCourseDetail overloads differ only in UI handle: a Context with a commit flag, a
 * ShowDialogInter, or none. The getZHS methods take a boolean cache flag instead of any UI handle.
 * All five return void and hand results to an AbsCourseDetailData argument.
 */
package com.peldavan.net.interf;

import android.content.Context;

import com.peldavan.net.abs.AbsCourseDetailData;

import netutils.http.HttpHeader;

public interface CourseDetailInterf {
    /**
     * 获取课程详情
     */
    public void getCourseDetail(HttpHeader header, Context context, boolean commit, String courseId, AbsCourseDetailData absCourseDetailData);

    /**
     * 获取课程详情
     */
    public void getCourseDetail(HttpHeader header, ShowDialogInter showDialogInter, String courseId, AbsCourseDetailData absCourseDetailData);

    /**
     * 获取课程详情
     */
    public void getCourseDetail(HttpHeader header, String courseId, AbsCourseDetailData absCourseDetailData);

    /**
     * 获取智慧树大纲
     */
    public void getZHSChapter(HttpHeader header, boolean cache, String courseId, AbsCourseDetailData absCourseDetailData);

    /**
     * 获取智慧树考试信息
     */
    public void getZHSExam(HttpHeader header, boolean cache, String courseId, AbsCourseDetailData absCourseDetailData);

}
