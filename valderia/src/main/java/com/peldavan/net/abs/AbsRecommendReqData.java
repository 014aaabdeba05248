/*
 * Provides a no-op adapter for recommendation-feed callbacks covering resource types, hot and new
 * content, guesses, banners, columns, orders, menu and settings uploads, and errors. Each method
 * declared here has an empty body, so a screen overrides only the responses it requests. Many
 * callbacks also return an isSuc flag or the retUrl of the request that produced them.
 */
package com.peldavan.net.abs;

import com.peldavan.net.bean.AllColumnMenu;
import com.peldavan.net.bean.HotBean;
import com.peldavan.net.bean.MyOrderBean;
import com.peldavan.net.bean.NewOnLineBean;
import com.peldavan.net.bean.ParserStatusBean;
import com.peldavan.net.bean.RecommendBannerBean;
import com.peldavan.net.bean.RecommendContentBean;
import com.peldavan.net.bean.RecommendResTypeBean;
import com.peldavan.net.bean.RecommendSettingsBean;
import com.peldavan.net.bean.UpdateRecommendSettingsBean;
import com.peldavan.net.bean.UploadColumnMenu;
import com.peldavan.net.bean.UploadPointOfUser;
import com.peldavan.net.data.interf.RecommendReqDataInterf;

import java.util.ArrayList;

public abstract class AbsRecommendReqData implements RecommendReqDataInterf {

    @Override
    public void getRecommendResTypes(boolean isSuc, RecommendResTypeBean recommendResTypeBean) {

    }

    @Override
    public void getRecommendHotInfo(boolean isSuc, HotBean hotInfo) {

    }

    @Override
    public void getRecommendNewOnLine(boolean isSuc, NewOnLineBean newOnLineBean) {

    }

    @Override
    public void getRecommendGuess(NewOnLineBean guessBean) {

    }

    @Override
    public void updateRead(boolean isSuc, String content_ids) {

    }

    @Override
    public void getBannerSuccData(ArrayList<RecommendBannerBean> mData, int totalCount, String retUrl) {
    }

    @Override
    public void getSpecialSuccData(RecommendContentBean recommendContentBeen, String retUrl) {
    }

    @Override
    public void getColumnSuccData(RecommendContentBean column, String retUrl) {
    }

    @Override
    public void getRecommendContentSuccData(ArrayList<RecommendContentBean> mData, int totalCount, boolean contentSucc, String retUrl) {

    }

    @Override
    public void getRecommendListWithIdSuccData(RecommendContentBean mData, String retUrl) {
    }

    @Override
    public void getErrData(int code, String errMsg, String url) {
    }

    @Override
    public void getParserErrData(int code, String errMsg, String url) {
    }

    @Override
    public void getExceptionData(int code, String errMsg, String url) {
    }

    @Override
    public void getMyOrderSuccess(MyOrderBean myOrderBean) {

    }

    @Override
    public void getAllColumnMenuSuccess(ArrayList<AllColumnMenu> allColumnMenuList) {

    }

    @Override
    public void getRecommentSettingsSucc(RecommendSettingsBean recommendSettingsBean, String retUrl) {
    }

    @Override
    public void updateRecommentSettingsSucc(UpdateRecommendSettingsBean recommendSettingsBean, String retUrl) {
    }

    @Override
    public void uploadColumnMenuSuccess(UploadColumnMenu result) {

    }

    @Override
    public void uploadPointOfUserSuccess(UploadPointOfUser result) {

    }

    @Override
    public void parserStatus(ParserStatusBean statusBean) {
    }
}
