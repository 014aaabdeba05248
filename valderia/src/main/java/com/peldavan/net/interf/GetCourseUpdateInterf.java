/*
 * Declares four overloads of one course-announcement request: with or without a ShowDialogInter,
 * and with or without an extra String from parameter. Each returns void and reports through an
 * AbsGetCourseUpdateData argument.
 */
package com.peldavan.net.interf;

import com.peldavan.net.abs.AbsGetCourseUpdateData;

import netutils.http.HttpHeader;

public interface GetCourseUpdateInterf {
    /**
     * 获取课程公告信息
     */
    public void getCourseUpdates(HttpHeader header, String courseId, AbsGetCourseUpdateData absGetCourseUpdateData);

    /**
     * 请求课程公告信息
     */
    public void getCourseUpdates(HttpHeader header, ShowDialogInter showDialogInter, String courseId, AbsGetCourseUpdateData absGetCourseUpdateData);

    /**
     * 请求课程公告信息
     */
    public void getCourseUpdates(HttpHeader header, String courseId, String from, AbsGetCourseUpdateData absGetCourseUpdateData);

    /**
     * 请求课程公告信息
     */
    public void getCourseUpdates(HttpHeader header, ShowDialogInter showDialogInter, String courseId, String from, AbsGetCourseUpdateData absGetCourseUpdateData);
}
