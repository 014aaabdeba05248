/*
 * Declares the Xima requests: exporting a course, reporting track errors, reading track info,
 * posting learn duration, question types and lists, search, track lists and album info. Every
 * method is void and answers through AbsXimaParseData. Paging values such as currentPage and
 * pageSize are passed as Strings, not ints.
 */
package com.peldavan.net.interf;

import com.peldavan.net.abs.AbsXimaParseData;

import netutils.http.HttpHeader;

public interface XimaReqInterf {

    void exportCourse(HttpHeader header, ShowDialogInter dialogInter, AbsXimaParseData callback);

    void postTrackError(HttpHeader header, ShowDialogInter dialogInter, String itemId, AbsXimaParseData callback);

    void getTrackInfo(HttpHeader header, ShowDialogInter dialogInter, String trackId, AbsXimaParseData callback);

    void postLearnDuration(HttpHeader header, ShowDialogInter dialogInter, String trackId, String learnTime, AbsXimaParseData callback);

    void getQuestionType(HttpHeader header, ShowDialogInter dialogInter, AbsXimaParseData callback);

    /**
     * dialogInter follows the data arguments here and in getQuestionListMore, while most other
     * methods take it right after the header.
     */
    void getQuestionList(HttpHeader header, String albumId, String type, ShowDialogInter dialogInter, AbsXimaParseData callback);

    /**
     * Adds lastId ahead of the same albumId and type taken by getQuestionList.
     */
    void getQuestionListMore(HttpHeader header, String lastId, String albumId, String type, ShowDialogInter dialogInter, AbsXimaParseData callback);

    void getXimaSearchData(HttpHeader header, ShowDialogInter dialogInter, String value, String currentPage, String type, String pageSize, String sort, AbsXimaParseData callback);

    void getXimaTrackList(HttpHeader header, ShowDialogInter dialogInter, String sortId, String albumId, String type, String currentPage, String pageSize, AbsXimaParseData callback);

    /**
     * Orders its paging arguments page, sort, pageSize, unlike getXimaTrackList, which puts sortId
     * first. Pass them by name.
     */
    void getXimaAlbumInfo(HttpHeader header, ShowDialogInter dialogInter, String albumId, String page, String sort, String pageSize, AbsXimaParseData callback);
}
