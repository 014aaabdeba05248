/*
 * Provides a no-op adapter for user-profile callbacks covering info fetch and update, image
 * upload, activity participation, app share data and errors. Subclasses override only the results
 * they request.
 */
package com.peldavan.net.abs;

import com.peldavan.net.bean.ActivityJoinBean;
import com.peldavan.net.bean.GetAppShareDataBean;
import com.peldavan.net.bean.ParserStatusBean;
import com.peldavan.net.bean.UserInfoBean;
import com.peldavan.net.data.interf.UpdateUserInfoDataInterf;

public abstract class AbsUpdateUserInfoData implements UpdateUserInfoDataInterf {

    @Override
    public void getUserInfoSucc(UserInfoBean data) {

    }

    @Override
    public void updateUserInfoSucc(boolean isSucc, String msg) {

    }

    @Override
    public void uploadImageCallback(boolean isSucc, String msg) {

    }

    @Override
    public void getUserActivityJoin(ActivityJoinBean data) {

    }

    @Override
    public void getAppShareData(GetAppShareDataBean data) {

    }

    @Override
    public void getErrData(int code, String errMsg, String url) {

    }

    @Override
    public void getParserErrData(int code, String errMsg, String url) {

    }

    @Override
    public void getExceptionData(int code, String errMsg, String url) {

    }

    @Override
    public void parserStatus(ParserStatusBean statusBean) {

    }
}
