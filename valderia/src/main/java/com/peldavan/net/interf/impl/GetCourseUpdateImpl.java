/*
 * Starts course-update requests for one course: each overload builds a CourseUpdateEngine with the
 * given header, course ID and listener and executes it, passing null for the ShowDialogInter or
 * the timestamp when the caller omits them.
 */
package com.peldavan.net.interf.impl;

import com.peldavan.net.abs.AbsGetCourseUpdateData;
import com.peldavan.net.interf.GetCourseUpdateInterf;
import com.peldavan.net.interf.ShowDialogInter;

import netutils.http.HttpHeader;

/**
 * 获取课程Update的实现类
 * 
 */

public class GetCourseUpdateImpl implements GetCourseUpdateInterf {

	@Override
	public void getCourseUpdates(HttpHeader header, String strTargetCourseID,
			String strTimestamp, AbsGetCourseUpdateData mAbsGetCourseUpdateData) {
		new CourseUpdateEngine(header, null, strTargetCourseID, strTimestamp,
				mAbsGetCourseUpdateData).execute();
	}

	@Override
	public void getCourseUpdates(HttpHeader header, String strTargetCourseID,
			AbsGetCourseUpdateData mAbsGetCourseUpdateData) {
		// The timestamp is passed as null when the caller gives none; the two overloads below
		// differ only by adding a ShowDialogInter.
		new CourseUpdateEngine(header, null, strTargetCourseID, null,
				mAbsGetCourseUpdateData).execute();
	}

	@Override
	public void getCourseUpdates(HttpHeader header,
			ShowDialogInter mShowDialogInter, String strTargetCourseID,
			String strTimestamp, AbsGetCourseUpdateData mAbsGetCourseUpdateData) {
		new CourseUpdateEngine(header, mShowDialogInter, strTargetCourseID,
				strTimestamp, mAbsGetCourseUpdateData).execute();
	}

	@Override
	public void getCourseUpdates(HttpHeader header,
			ShowDialogInter mShowDialogInter, String strTargetCourseID,
			AbsGetCourseUpdateData mAbsGetCourseUpdateData) {
		new CourseUpdateEngine(header, mShowDialogInter, strTargetCourseID,
				null, mAbsGetCourseUpdateData).execute();
	}

}
