/*
 * Callback contract delivering an EverydayReadBean together with its type string.
 */
package com.peldavan.net.data.interf;

import com.peldavan.net.bean.EverydayReadBean;

public interface EverydayReadDataInterf extends BaseParserDataInterf {

    void getSuccData(EverydayReadBean dataBean, String type);

}
