/*
 * Declares removal and addition requests for study-room items, each taking an HttpHeader, a
 * ShowDialogInter and, last, an AbsBaseReqResultData receiver. Five single-item removals differ
 * only in which id they carry (track, album, book, article, baike). deleteRemoveResourceStudy
 * takes a resType with an ids String, and deleteCourse4StudyRoom adds a path_id to the courseId.
 */
package com.peldavan.net.interf;

import com.peldavan.net.abs.AbsBaseReqResultData;

import netutils.http.HttpHeader;

/**
 * In every method here the ShowDialogInter comes right after the header, before the ids, unlike
 * interfaces that place it after them.
 */
public interface RequestAdd5Removenterf {
    /**
     * 从书房删除单个数据
     */
    public void deleteRemoveTrack4StudyRoom(HttpHeader header, ShowDialogInter showDialogInter,  String trackId, AbsBaseReqResultData absBaseReqResultData);
    /**
     * 从书房删除单个数据
     */
    public void deleteRemoveAlbum4StudyRoom(HttpHeader header, ShowDialogInter showDialogInter,  String albumId, AbsBaseReqResultData absBaseReqResultData);
    /**
     * 从书房删除单个数据
     */
    public void deleteRemoveBook4StudyRoom(HttpHeader header, ShowDialogInter showDialogInter,  String bookId, AbsBaseReqResultData absBaseReqResultData);
    /**
     * 从书房删除单个数据
     */
    public void deleteRemoveArticle4StudyRoom(HttpHeader header, ShowDialogInter showDialogInter,  String articleId, AbsBaseReqResultData absBaseReqResultData);
    /**
     * 从书房删除单个数据
     */
    public void deleteRemoveBaiKe4StudyRoom(HttpHeader header, ShowDialogInter showDialogInter,  String baikeId, AbsBaseReqResultData absBaseReqResultData);
    /**
     * 删除学习资源
     */
    public void deleteRemoveResourceStudy(HttpHeader header, ShowDialogInter showDialogInter,  String resType, String ids, AbsBaseReqResultData absBaseReqResultData);
    /**
     * 从书房删除课程
     */
    public void deleteCourse4StudyRoom(HttpHeader header, ShowDialogInter showDialogInter,  String courseId,String path_id, AbsBaseReqResultData absBaseReqResultData);
    /**
     * 删除全部
     */
    public void deleteRemoveAll(HttpHeader header, ShowDialogInter showDialogInter,  String courseId, AbsBaseReqResultData absBaseReqResultData);
    /**
     * 上传课程收藏
     */
    public void postRedisCourse(HttpHeader header, ShowDialogInter showDialogInter,  String courseId, AbsBaseReqResultData absBaseReqResultData);


    /**
     * Adds a course by its courseId together with a courseLogo String, whereas postRedisCourse
     * takes the courseId alone.
     */
    public void postAddCourse2StudyRoom(HttpHeader header,ShowDialogInter showDialogInter, String courseId, String courseLogo, AbsBaseReqResultData absBaseReqResultData);

}
