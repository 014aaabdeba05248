/*
 * Declares resource search and search-history requests, each with a ShowDialogInter right after
 * the header and an AbsResourceAboutData receiver last. getResData takes every filter as a String,
 * including page and pageSize, while getSearchRecordData pages with the ints pageNum and pageSize.
 * getDesPerJson and getDesArticleJson have the same parameter list and differ only by name.
 */
package com.peldavan.net.interf;

import com.peldavan.net.abs.AbsResourceAboutData;

import netutils.http.HttpHeader;

/**
 * type_ids and course_ids are single Strings, not lists, alongside a free-text keyword.
 */
public interface ResourceAboutReqInter {
    /**
     * 获取资源数据
     */
    public void getResData(HttpHeader header,ShowDialogInter showDialogInter, String resType, String page, String pageSize, String type_ids, String course_ids, String keyword, AbsResourceAboutData absResourceAboutData);
    /**
     * 请求模糊搜索下拉信息补充
     */
    public void getDesPerJson(HttpHeader header,ShowDialogInter showDialogInter, String id, AbsResourceAboutData absResourceAboutData);
    /**
     * 请求模糊搜索下拉信息补充
     */
    public void getDesArticleJson(HttpHeader header,ShowDialogInter showDialogInter, String id, AbsResourceAboutData absResourceAboutData);

    /**
     * 获取总的搜索记录
     */
    public void getSearchTotalCount(HttpHeader header,ShowDialogInter showDialogInter, AbsResourceAboutData absResourceAboutData);

    /**
     * 获取分页的搜索记录
     */
    public void getSearchRecordData(HttpHeader header,ShowDialogInter showDialogInter, int pageNum, int pageSize, AbsResourceAboutData absResourceAboutData);

    /**
     * 删除搜索记录
     */
    public void deleteSearchRecordData(HttpHeader header,ShowDialogInter showDialogInter, AbsResourceAboutData absResourceAboutData);

}
