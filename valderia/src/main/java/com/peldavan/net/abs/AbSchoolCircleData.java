/*
 * Gives empty bodies for the error, parse-status and school-circle result callbacks of
 * SchoolCircleDataInter. A subclass overrides only the callbacks it needs, and any event it does
 * not override is dropped without effect, including errors.
 */
package com.peldavan.net.abs;

import com.peldavan.net.bean.ParserStatusBean;
import com.peldavan.net.bean.SchoolCircleBean;
import com.peldavan.net.bean.ShareSchoolCircleBean;
import com.peldavan.net.bean.UserFollowBean;
import com.peldavan.net.data.interf.SchoolCircleDataInter;

/**
 * Must be subclassed; an anonymous subclass that overrides nothing ignores every result and error.
 */
public abstract class AbSchoolCircleData implements SchoolCircleDataInter {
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
    public void getUserSchoolCircle(SchoolCircleBean schoolCircleBean) {

    }

    @Override
    public void getUserFollow(UserFollowBean userFollowBean) {

    }

    @Override
    public void shareSchoolCircle(ShareSchoolCircleBean shareSchoolCircleBean) {

    }

    @Override
    public void parserStatus(ParserStatusBean parserStatusBean) {

    }
}
