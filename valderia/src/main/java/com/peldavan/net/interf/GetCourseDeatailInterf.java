/*
 * Declares requests for a course's verify status, detail, enrollment detail and exams, all
 * reporting to an AbsGetCourseDetailData argument. getCourseDetail and getCourseEnrollDetail each
 * have a ShowDialogInter overload and a Context-with-commit overload, and getCourseDetail adds a
 * third with no UI handle. getCourseVerifyStatus and getCourseExams each have a single
 * ShowDialogInter form.
 */
package com.peldavan.net.interf;

import android.content.Context;

import com.peldavan.net.abs.AbsGetCourseDetailData;

import netutils.http.HttpHeader;

public interface GetCourseDeatailInterf {
    /**
     * This method takes the ShowDialogInter before courseId, whereas getCourseDetail's dialog
     * overload takes it after, so argument order has to be checked per method.
     */
    public void getCourseVerifyStatus(HttpHeader header,ShowDialogInter showDialogInter, String courseId,AbsGetCourseDetailData absGetCourseDetailData);
    /**
     * 请求课程详情
     */
    public void getCourseDetail(HttpHeader header, String courseId, ShowDialogInter showDialogInter, AbsGetCourseDetailData absGetCourseDetailData);

    /**
     * 请求课程详情
     */
    public void getCourseDetail(HttpHeader header, Context context, boolean commit, String courseId, AbsGetCourseDetailData absGetCourseDetailData);

    /**
     * 请求课程详情
     */
    public void getCourseDetail(HttpHeader header, String courseId, AbsGetCourseDetailData absGetCourseDetailData);

    /**
     * 获取课程信息
     */
    public void getCourseEnrollDetail(HttpHeader header, String courseId, ShowDialogInter showDialogInter, AbsGetCourseDetailData absGetCourseDetailData);

    /**
     * 获取课程信息
     */
    public void getCourseEnrollDetail(HttpHeader header, Context context, boolean commit, String courseId, AbsGetCourseDetailData absGetCourseDetailData);

    /**
     * 获取课程考试信息
     */
    public void getCourseExams(HttpHeader header, ShowDialogInter showDialogInter, String courseId,AbsGetCourseDetailData absGetCourseDetailData);
}
