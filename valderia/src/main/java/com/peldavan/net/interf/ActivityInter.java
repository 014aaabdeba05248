/*
 * Declares one activity-info request contract taking an HttpHeader, a ShowDialogInter and an
 * AbsActivityData receiver.
 */
package com.peldavan.net.interf;

import com.peldavan.net.abs.AbsActivityData;

import netutils.http.HttpHeader;

public interface ActivityInter {

    public void getActivityInfo(HttpHeader header, ShowDialogInter showDialogInter, AbsActivityData absActivityData);
}
