/*
 * Declares one column-detail request keyed by a String columnId, with a ShowDialogInter and an
 * AbsColumnDetailReqData receiver.
 */
package com.peldavan.net.interf;

import com.peldavan.net.abs.AbsColumnDetailReqData;

import netutils.http.HttpHeader;

public interface ColumnDetailReqInterf {

    public void getColumnDetail(HttpHeader header, String columnId, ShowDialogInter showDialogInter, AbsColumnDetailReqData absColumnDetailReqData);

}
