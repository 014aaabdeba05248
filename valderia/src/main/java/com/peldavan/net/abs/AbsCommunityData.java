/*
 * Gives empty bodies for the three error callbacks and parse status of CourseCommunityDataInterf.
 * Subclasses override the ones they need, and anything else is dropped.
 */
package com.peldavan.net.abs;

import com.peldavan.net.bean.ParserStatusBean;
import com.peldavan.net.data.interf.CourseCommunityDataInterf;

public abstract class AbsCommunityData implements CourseCommunityDataInterf {
    @Override
    public void getParserErrData(int resultId, String resultMsg, String httpUrl) {

    }

    @Override
    public void getErrData(int errId, String errData, String httpUrl) {

    }

    @Override
    public void getExceptionData(int resultId, String resultMsg, String httpUrl) {

    }

    @Override
    public void parserStatus(ParserStatusBean parserStatusBean) {

    }
}
