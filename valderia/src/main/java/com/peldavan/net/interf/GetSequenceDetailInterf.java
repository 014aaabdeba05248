/*
 * Declares three overloads of a detail request for one sequence inside a course, identified by
 * courseId and sequenceId. They differ only in UI handle: a Context with a commit flag, a
 * ShowDialogInter, or none. Results go to an AbsGetSequenceDetailData argument.
 */
package com.peldavan.net.interf;

import android.content.Context;

import com.peldavan.net.abs.AbsGetSequenceDetailData;

import netutils.http.HttpHeader;

public interface GetSequenceDetailInterf {
    /**
     * 获取练习的详情
     */
    public void getSequenceDetail(HttpHeader header, Context context, boolean commit, String courseId, String sequenceId, AbsGetSequenceDetailData absGetSequenceDetailData);

    /**
     * 获取练习的详情
     */
    public void getSequenceDetail(HttpHeader header, String courseId, String sequenceId, ShowDialogInter showDialogInter, AbsGetSequenceDetailData absGetSequenceDetailData);

    /**
     * 获取练习的详情
     */
    public void getSequenceDetail(HttpHeader header, String courseId, String sequenceId, AbsGetSequenceDetailData absGetSequenceDetailData);
}
