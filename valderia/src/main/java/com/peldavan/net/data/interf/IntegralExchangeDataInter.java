/*
 * Points exchange callbacks: prize lists and prize record lists each arrive with an int type, and
 * an exchange result arrives as an ExchangePointBean.
 */
package com.peldavan.net.data.interf;

import com.peldavan.net.bean.ExchangePointBean;
import com.peldavan.net.bean.IntegralListBean;
import com.peldavan.net.bean.IntegralRecordListBean;

import java.util.ArrayList;

public interface IntegralExchangeDataInter extends BaseParserDataInterf {

    void getPrizeList(ArrayList<IntegralListBean> bean, int type);
    void getPrizeRecordList(ArrayList<IntegralRecordListBean> bean, int type);
    void exchangePointSuc(ExchangePointBean bean);
}
