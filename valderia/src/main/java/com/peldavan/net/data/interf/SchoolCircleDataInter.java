/*
 * Callback contract for school circle data, user follow data and sharing, each delivered as a
 * single bean.
 */
package com.peldavan.net.data.interf;

import com.peldavan.net.bean.SchoolCircleBean;
import com.peldavan.net.bean.ShareSchoolCircleBean;
import com.peldavan.net.bean.UserFollowBean;

public interface SchoolCircleDataInter extends BaseParserDataInterf {

    void getUserSchoolCircle(SchoolCircleBean bean);
    void getUserFollow(UserFollowBean bean);
    void shareSchoolCircle(ShareSchoolCircleBean bean);
}
