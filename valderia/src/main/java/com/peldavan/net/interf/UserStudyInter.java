/*
 * Declares one paged request for user study data, answered through AbsUserStudyData.
 */
package com.peldavan.net.interf;

import com.peldavan.net.abs.AbsUserStudyData;

import netutils.http.HttpHeader;

public interface UserStudyInter {

    void getUserStudyData(HttpHeader header, int page, ShowDialogInter dialogInter, AbsUserStudyData callback);
}
