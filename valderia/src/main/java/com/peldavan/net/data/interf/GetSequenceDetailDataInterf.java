package com.peldavan.net.data.interf;

import com.peldavan.net.bean.VerticalsBean;

import java.util.ArrayList;

/**
 * The units of a course section.
 */
public interface GetSequenceDetailDataInterf extends BaseParserDataInterf {
    void getSuccData(ArrayList<VerticalsBean> verticals, String tag);
}
