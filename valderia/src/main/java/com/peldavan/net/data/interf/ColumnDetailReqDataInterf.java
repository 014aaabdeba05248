/*
 * Callback contract receiving a ColumnDetailBean and its type, plus the inherited error callbacks.
 */
package com.peldavan.net.data.interf;

import com.peldavan.net.bean.ColumnDetailBean;

public interface ColumnDetailReqDataInterf extends BaseParserDataInterf {

    void getColumnDetailSuccData(ColumnDetailBean bean, String type);

}
