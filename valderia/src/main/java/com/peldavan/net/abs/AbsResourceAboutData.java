/*
 * Provides a no-op adapter for resource-related callbacks covering article descriptions, search
 * counts and records, resource data, personal descriptions and generic success. Each method
 * declared here has an empty body, so a subclass overrides the ones its request triggers.
 */
package com.peldavan.net.abs;

import com.peldavan.net.bean.ArticleDesBean;
import com.peldavan.net.bean.LearnRecordBean;
import com.peldavan.net.bean.ParserStatusBean;
import com.peldavan.net.bean.ResDataBean;
import com.peldavan.net.data.interf.ResourceAboutReqDataInter;

import java.util.ArrayList;

public abstract class AbsResourceAboutData implements ResourceAboutReqDataInter {

    @Override
    public void getDesArticleSuc(ArticleDesBean bean) {

    }

    @Override
    public void getSearchTotalCount(int totalCount) {

    }

    @Override
    public void getSearRecordJson(int totalCount, ArrayList<LearnRecordBean> data) {

    }

    @Override
    public void getResDataSuc(ResDataBean resDataBean) {

    }

    @Override
    public void getPerDesc(boolean isSuc, String desc) {

    }

    @Override
    public void getSuccData(boolean isSuccess, String msg) {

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
    public void parserStatus(ParserStatusBean statusBean) {

    }
}
