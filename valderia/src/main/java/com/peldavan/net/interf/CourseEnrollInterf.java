/*
 * Declares enrollment calls for a course: post, delete and get of its group information. Post and
 * get come with a ShowDialogInter overload and an overload with no UI handle, and delete also has
 * a Context-with-commit form. Delete has two shapes: the ones marked @Deprecated take only
 * courseId, while the others also pass three Strings, notAchieved, notSat and notPass. Every
 * method returns void and reports through an AbsCourseEnrollData argument.
 */
package com.peldavan.net.interf;

import android.content.Context;

import com.peldavan.net.abs.AbsCourseEnrollData;

import netutils.http.HttpHeader;

/**
 * Deprecated or not, all five deleteCourseEnroll signatures are part of the contract, so an
 * implementing class must provide each of them.
 */
public interface CourseEnrollInterf {
    /**
     * 入组
     */
    public void postCourseEnroll(HttpHeader header, ShowDialogInter showDialogInter, String courseId, AbsCourseEnrollData absCourseEnrollData);

    /**
     * 入组
     */
    public void postCourseEnroll(HttpHeader header, String courseId, AbsCourseEnrollData absCourseEnrollData);

    /**
     * 出组
     */
    @Deprecated
    public void deleteCourseEnroll(HttpHeader header, ShowDialogInter showDialogInter, String courseId, AbsCourseEnrollData absCourseEnrollData);

    /**
     * 出组
     */
    public void deleteCourseEnroll(HttpHeader header, ShowDialogInter showDialogInter, String courseId, String notAchieved, String notSat, String notPass, AbsCourseEnrollData absCourseEnrollData);

    /**
     * 出组
     */
    public void deleteCourseEnroll(HttpHeader header, Context context, boolean commit, String courseId, String notAchieved, String notSat, String notPass, AbsCourseEnrollData absCourseEnrollData);

    /**
     * 出组
     */
    @Deprecated
    public void deleteCourseEnroll(HttpHeader header, String courseId, AbsCourseEnrollData absCourseEnrollData);

    /**
     * 出组
     */
    public void deleteCourseEnroll(HttpHeader header, String courseId, String notAchieved, String notSat, String notPass, AbsCourseEnrollData absCourseEnrollData);

    /**
     * 获取课程组信息
     */
    public void getCourseEnroll(HttpHeader header, ShowDialogInter showDialogInter, String courseId, AbsCourseEnrollData absCourseEnrollData);

    /**
     * 获取课程组信息
     */
    public void getCourseEnroll(HttpHeader header, String courseId, AbsCourseEnrollData absCourseEnrollData);

}
