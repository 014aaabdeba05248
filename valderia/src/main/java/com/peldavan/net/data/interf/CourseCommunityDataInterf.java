/*
 * Callback contract delivering one page of CommunityBean results together with its page number and
 * type string.
 */
package com.peldavan.net.data.interf;

import com.peldavan.net.bean.CommunityBean;

import java.util.ArrayList;

public interface CourseCommunityDataInterf extends BaseParserDataInterf {

    void getSuccData(ArrayList<CommunityBean> dataList, int page, String type);

}
