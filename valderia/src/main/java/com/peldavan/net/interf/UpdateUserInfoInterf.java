/*
 * Declares requests that change or read the user's profile: head image upload, signature,
 * nickname, study-room card, activity join status and app share data. Every method takes a
 * ShowDialogInter and answers through AbsUpdateUserInfoData.
 */
package com.peldavan.net.interf;

import com.peldavan.net.abs.AbsUpdateUserInfoData;

import java.io.File;

import netutils.http.HttpHeader;

public interface UpdateUserInfoInterf {

    /**
     * The only method here that sends a File, together with mUserNum.
     */
    void uploadHeadImage(HttpHeader header, String mUserNum, File file, ShowDialogInter dialogInter, AbsUpdateUserInfoData callback);

    void updateUserSign(HttpHeader header, String str_desc, ShowDialogInter dialogInter, AbsUpdateUserInfoData callback);

    void updateUserNickname(HttpHeader header, String str_name, ShowDialogInter dialogInter, AbsUpdateUserInfoData callback);

    void getUserInfoData(HttpHeader header, ShowDialogInter dialogInter, AbsUpdateUserInfoData callback);

    /**
     * big_card is a boolean choice sent as the whole request body argument.
     */
    void updateStudyRoom2HomePage(HttpHeader header, boolean big_card, ShowDialogInter dialogInter, AbsUpdateUserInfoData callback);

    void getActivityUserJoin(HttpHeader header, ShowDialogInter dialogInter, AbsUpdateUserInfoData callback);

    void getAppShareData(HttpHeader header, ShowDialogInter dialogInter, AbsUpdateUserInfoData callback);
}
