/*
 * Declares six overloads of a chapter-list request for a course. They vary in UI handle (a
 * Context, a ShowDialogInter or none), in whether a boolean commit is passed, and, for one Context
 * overload, in an extra isOffLineAccess flag. Parameter order is not uniform: Context overloads
 * put context and commit before courseId, while the rest put courseId right after the header. All
 * six report through an AbsGetCourseChapterListData argument.
 */
package com.peldavan.net.interf;

import android.content.Context;

import com.peldavan.net.abs.AbsGetCourseChapterListData;

import netutils.http.HttpHeader;

/**
 * Overloads are chosen by argument types, so the Context-then-commit forms and the
 * courseId-then-commit forms cannot be confused: the second argument is a Context in one case and
 * a String in the other.
 */
public interface GetCourseChapterListInterf {
    /**
     * 请求章节列表
     */
    public void getCourseChapterList(HttpHeader header, Context context, boolean commit, String courseId, AbsGetCourseChapterListData absGetCourseChapterListData);

    /**
     * 请求章节列表
     */
    public void getCourseChapterList(HttpHeader header, String courseId, ShowDialogInter showDialogInter, AbsGetCourseChapterListData absGetCourseChapterListData);

    /**
     * 请求章节列表
     */
    public void getCourseChapterList(HttpHeader header, String courseId, boolean commit, ShowDialogInter showDialogInter, AbsGetCourseChapterListData absGetCourseChapterListData);

    /**
     * 请求章节列表
     */
    public void getCourseChapterList(HttpHeader header, String courseId, AbsGetCourseChapterListData absGetCourseChapterListData);

    /**
     * 请求章节列表
     */
    public void getCourseChapterList(HttpHeader header, String courseId, boolean commit, AbsGetCourseChapterListData absGetCourseChapterListData);

    /**
     * 请求章节列表
     */
    public void getCourseChapterList(HttpHeader header, Context context, boolean commit, String courseId, boolean isOffLineAccess, AbsGetCourseChapterListData absGetCourseChapterListData);
}
