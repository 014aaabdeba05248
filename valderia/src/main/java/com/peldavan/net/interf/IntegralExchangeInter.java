/*
 * Declares prize-list, exchange and exchange-record requests, all with a ShowDialogInter and an
 * AbsIntegralExchangeData receiver.
 */
package com.peldavan.net.interf;

import com.peldavan.net.abs.AbsIntegralExchangeData;

import netutils.http.HttpHeader;

public interface IntegralExchangeInter {

    /**
     * Pages by currentPage and page_sie.
     */
    public void getPrizeList(HttpHeader header, int currentPage, int page_sie, ShowDialogInter showDialogInter, AbsIntegralExchangeData absIntegralExchangeData);

    /**
     * Identifies the item to exchange by an int productId.
     */
    public void exchangePoint(HttpHeader header, int productId, ShowDialogInter showDialogInter, AbsIntegralExchangeData absIntegralExchangeData);

    /**
     * Pages the same way as getPrizeList.
     */
    public void getPrizeRecordList(HttpHeader header, int currentPage, int page_sie, ShowDialogInter showDialogInter, AbsIntegralExchangeData absIntegralExchangeData);

}
