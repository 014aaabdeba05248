/*
 * Resource callbacks for article descriptions, search counts, resource data and paged learning
 * records. getSuccData(boolean, String) has the same signature as in CourseEnrollDataInterf, so a
 * class implementing both satisfies both with one method.
 */
package com.peldavan.net.data.interf;

import com.peldavan.net.bean.ArticleDesBean;
import com.peldavan.net.bean.LearnRecordBean;
import com.peldavan.net.bean.ResDataBean;

import java.util.ArrayList;

public interface ResourceAboutReqDataInter extends BaseParserDataInterf {

    void getDesArticleSuc(ArticleDesBean bean);
    void getPerDesc(boolean isSuccess, String type);
    void getSearchTotalCount(int count);
    void getResDataSuc(ResDataBean bean);
    void getSuccData(boolean isSignin, String type);
    void getSearRecordJson(int page, ArrayList<LearnRecordBean> list);

}
