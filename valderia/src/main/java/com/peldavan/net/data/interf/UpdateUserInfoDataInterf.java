/*
 * User-info callbacks: update and upload results arrive as a success flag with a code or image id.
 * User info, activity-join and share data arrive as beans.
 */
package com.peldavan.net.data.interf;

import com.peldavan.net.bean.ActivityJoinBean;
import com.peldavan.net.bean.GetAppShareDataBean;
import com.peldavan.net.bean.UserInfoBean;

public interface UpdateUserInfoDataInterf extends BaseParserDataInterf {

    void updateUserInfoSucc(boolean succ, String code);

    void getUserInfoSucc(UserInfoBean bean);

    void uploadImageCallback(boolean succ, String imageId);

    void getUserActivityJoin(ActivityJoinBean bean);

    void getAppShareData(GetAppShareDataBean bean);
}
