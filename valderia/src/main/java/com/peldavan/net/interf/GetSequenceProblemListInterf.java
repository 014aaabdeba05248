/*
 * Declares two request families: video quiz lists keyed by videoId and courseId, and sequence
 * problem lists keyed by courseId and sequenceId. Each family comes with a Context-and-commit
 * overload, a ShowDialogInter overload and one with no UI handle. Both families report to the same
 * AbsGetSequenceProblemData type, so one receiver class can serve either request.
 */
package com.peldavan.net.interf;

import android.content.Context;

import com.peldavan.net.abs.AbsGetSequenceProblemData;

import netutils.http.HttpHeader;

/**
 * The id order differs between the families: getVideoQuizList takes videoId before courseId, while
 * getSequentialProblemList takes courseId before sequenceId. Since all of them are Strings,
 * swapping them still compiles.
 */
public interface GetSequenceProblemListInterf {
    /**
     * 获取视频测验
     */
    public void getVideoQuizList(HttpHeader header, Context context, boolean commit, String videoId, String courseId, AbsGetSequenceProblemData absGetSequenceProblemData);

    /**
     * 获取练习的习题列表
     */
    public void getSequentialProblemList(HttpHeader header, Context context, boolean commit, String courseId, String sequenceId, AbsGetSequenceProblemData absGetSequenceProblemData);

    /**
     * 获取视频测验
     */
    public void getVideoQuizList(HttpHeader header, ShowDialogInter showDialogInter, String videoId, String courseId, AbsGetSequenceProblemData absGetSequenceProblemData);

    /**
     * 获取练习的习题列表
     */
    public void getSequentialProblemList(HttpHeader header, ShowDialogInter showDialogInter, String courseId, String sequenceId, AbsGetSequenceProblemData absGetSequenceProblemData);

    /**
     * 获取视频测验
     */
    public void getVideoQuizList(HttpHeader header, String videoId, String courseId, AbsGetSequenceProblemData absGetSequenceProblemData);

    /**
     * 获取练习的习题列表
     */
    public void getSequentialProblemList(HttpHeader header, String courseId, String sequenceId, AbsGetSequenceProblemData absGetSequenceProblemData);
}
