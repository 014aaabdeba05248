/*
 * Declares recommendation and column requests: recommended content, special columns and their
 * lists, banners, new, hot and guessed items, column menus, orders, recommend settings and a user
 * point update. Every method takes an HttpHeader first and a ShowDialogInter plus an
 * AbsRecommendReqData receiver last. Column ids are ints in most calls but a String in
 * postColumnMenu, and getRecommendListWithId takes its start and end as Strings.
 */
package com.peldavan.net.interf;

import com.peldavan.net.abs.AbsRecommendReqData;
import com.peldavan.net.bean.RecommendSettingsBean;

import netutils.http.HttpHeader;

/**
 * getColumnList pages by offFrame and size, while getSpecialData and the list calls further down
 * use page and size.
 */
public interface RecommendReqInterf {
    /**
     * 获取推荐内容展示数据
     */
    public void getRecommendContentData(HttpHeader header, int columnId, int page, ShowDialogInter showDialogInter, AbsRecommendReqData recommendReqData);

    /**
     * 获取专题Tab展示
     */
    public void getSpecialData(HttpHeader header, int columnId, int page, int size, ShowDialogInter showDialogInter, AbsRecommendReqData recommendReqData);

    /**
     * 获取专题列表
     */
    public void getColumnList(HttpHeader header, int columnId, int offFrame, int size, ShowDialogInter showDialogInter, AbsRecommendReqData recommendReqData);

    /**
     * 获取专题列表下的推荐内容
     */
    public void getRecommendListWithId(HttpHeader header, int columnId, int source, int dataType, String start, String end, ShowDialogInter showDialogInter, AbsRecommendReqData recommendReqData);

    /**
     * 获取首页推荐设置页
     */
    public void getRecommendSettings(HttpHeader header,ShowDialogInter showDialogInter, AbsRecommendReqData recommendReqData);

    /**
     * 换一批推荐内容
     */
    public void getExchangeRecommendListWithId(HttpHeader header, int resId, ShowDialogInter showDialogInter, AbsRecommendReqData recommendReqData);

    /**
     * 更新推荐设置
     */
    public void updateRecommendSettings(HttpHeader header, RecommendSettingsBean settingsBean, ShowDialogInter showDialogInter, AbsRecommendReqData recommendReqData);

    /**
     * Takes no paging or id, only the header and the two receivers.
     */
    public void getBannerData(HttpHeader header,ShowDialogInter showDialogInter, AbsRecommendReqData absRecommendReqData);

    /**
     * Fetches by an int column_id.
     */
    public void getRecommendResTypes(HttpHeader header, int column_id, ShowDialogInter showDialogInter, AbsRecommendReqData absRecommendReqData);

    /**
     * getNewOnLine, getHotInfo, getGuess and getMyOrder all take page before size, so their
     * arguments can be passed in the same order.
     */
    public void getNewOnLine(HttpHeader header, int page,int size, ShowDialogInter showDialogInter, AbsRecommendReqData absRecommendReqData);

    public void getHotInfo(HttpHeader header, int page,int size, ShowDialogInter showDialogInter, AbsRecommendReqData absRecommendReqData);

    public void getGuess(HttpHeader header, int page,int size, ShowDialogInter showDialogInter, AbsRecommendReqData absRecommendReqData);

    /**
     * Like getBannerData, this takes nothing beyond the header and the receivers.
     */
    public void getColumnMenu(HttpHeader header,ShowDialogInter showDialogInter, AbsRecommendReqData absRecommendReqData);

    public void getMyOrder(HttpHeader header, int page,int size, ShowDialogInter showDialogInter, AbsRecommendReqData absRecommendReqData);

    public void postColumnMenu(HttpHeader header,String column_id ,ShowDialogInter showDialogInter, AbsRecommendReqData absRecommendReqData);

    /**
     * Identifies the item by an int resId, as getExchangeRecommendListWithId does.
     */
    public void updateRecommendRead(HttpHeader header, int resId, ShowDialogInter showDialogInter, AbsRecommendReqData absRecommendReqData);

    /**
     * All three user values, point, level_code and level_desc, are Strings, so a numeric point
     * must be converted by the caller before the call.
     */
    public void upDataUserPoint(HttpHeader header, String point, String level_code, String level_desc ,ShowDialogInter showDialogInter, AbsRecommendReqData absRecommendReqData);

}
