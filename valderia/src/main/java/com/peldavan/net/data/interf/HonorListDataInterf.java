/*
 * Callback contract delivering a page of honor entries with its page number and message.
 */
package com.peldavan.net.data.interf;

import com.peldavan.net.bean.HonorDataBean;

import java.util.ArrayList;

public interface HonorListDataInterf extends BaseParserDataInterf {

    void getSuccData(int page, ArrayList<HonorDataBean> honorList, String errMag);

}
