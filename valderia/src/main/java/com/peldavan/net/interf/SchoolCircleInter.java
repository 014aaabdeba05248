/*
 * Declares the school-circle requests: the circle feed, a user's follow and fan lists, reminders,
 * likes, deletion, following a user, a user's own circle, like-or-dislike, and sharing. Every
 * method is void and takes an HttpHeader, a ShowDialogInter and an AbSchoolCircleData last. Any
 * result must therefore come back through that callback.
 */
package com.peldavan.net.interf;

import com.peldavan.net.abs.AbSchoolCircleData;

import netutils.http.HttpHeader;

public interface SchoolCircleInter {

    void getSchoolCircle(HttpHeader header, int type, int page, ShowDialogInter dialogInter, AbSchoolCircleData callback);

    /**
     * userId picks whose list is fetched. page comes before type here, while getSchoolCircle takes
     * type before page, so match int arguments by name.
     */
    void getFollowList(HttpHeader header, String userId, int page, int type, ShowDialogInter dialogInter, AbSchoolCircleData callback);

    void getFansList(HttpHeader header, String userId, int page, int type, ShowDialogInter dialogInter, AbSchoolCircleData callback);

    void postSchoolRemind(HttpHeader header, ShowDialogInter dialogInter, AbSchoolCircleData callback);

    void postLikeSchoolResource(HttpHeader header, String resourceId, int resourceType, ShowDialogInter dialogInter, AbSchoolCircleData callback);

    void delSchoolResource(HttpHeader header, String resourceId, ShowDialogInter dialogInter, AbSchoolCircleData callback);

    void postFollowUser(HttpHeader header, String userId, int type, ShowDialogInter dialogInter, AbSchoolCircleData callback);

    void getUserSchoolCircle(HttpHeader header, String userId, ShowDialogInter dialogInter, AbSchoolCircleData callback);

    /**
     * type is a String here, while postLikeSchoolResource takes its resourceType as an int.
     */
    void postLikeAndDis(HttpHeader header, String type, String resourceId, ShowDialogInter dialogInter, AbSchoolCircleData callback);

    void shareSchoolCircle(HttpHeader header, String type, String resourceId, String oauth, ShowDialogInter dialogInter, AbSchoolCircleData callback);
}
