/*
 * Recommendation callbacks covering banners, content lists, columns, specials, hot, new-online and
 * guessed items, column menus, orders, user points and recommendation settings. Banner and content
 * lists carry an int netType, and content lists also carry an isHomePage flag. Hot, resource-type
 * and new-online results each carry a similar boolean.
 */
package com.peldavan.net.data.interf;

import com.peldavan.net.bean.AllColumnMenu;
import com.peldavan.net.bean.HotBean;
import com.peldavan.net.bean.MyOrderBean;
import com.peldavan.net.bean.NewOnLineBean;
import com.peldavan.net.bean.RecommendBannerBean;
import com.peldavan.net.bean.RecommendContentBean;
import com.peldavan.net.bean.RecommendResTypeBean;
import com.peldavan.net.bean.RecommendSettingsBean;
import com.peldavan.net.bean.UpdateRecommendSettingsBean;
import com.peldavan.net.bean.UploadColumnMenu;
import com.peldavan.net.bean.UploadPointOfUser;

import java.util.ArrayList;

/**
 * An implementer must provide all sixteen methods below plus the four inherited from
 * BaseParserDataInterf.
 */
public interface RecommendReqDataInterf extends BaseParserDataInterf {

    void getBannerSuccData(ArrayList<RecommendBannerBean> list, int netType, String type);
    void getRecommendContentSuccData(ArrayList<RecommendContentBean> list, int netType, boolean isHomePage, String type);
    void getColumnSuccData(RecommendContentBean bean, String type);
    void getSpecialSuccData(RecommendContentBean bean, String type);
    void getRecommendListWithIdSuccData(RecommendContentBean bean, String type);
    void getRecommendHotInfo(boolean isHomPage, HotBean hotBean);
    void getRecommendResTypes(boolean isMain, RecommendResTypeBean bean);
    void getRecommendNewOnLine(boolean isMain, NewOnLineBean bean);
    void getRecommendGuess(NewOnLineBean bean);
    void uploadColumnMenuSuccess(UploadColumnMenu uploadColumnMenu);
    void getAllColumnMenuSuccess(ArrayList<AllColumnMenu> menus);
    void getMyOrderSuccess(MyOrderBean bean);
    void uploadPointOfUserSuccess(UploadPointOfUser pointOfUser);
    void getRecommentSettingsSucc(RecommendSettingsBean bean, String type);
    void updateRecommentSettingsSucc(UpdateRecommendSettingsBean bean, String type);
    /**
     * Carries only a refresh flag and a type string, with no data bean.
     */
    void updateRead(boolean isRefresh, String type);
}
