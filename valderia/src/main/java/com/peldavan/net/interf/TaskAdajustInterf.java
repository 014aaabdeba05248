/*
 * Declares reading the task adajust list and posting back one
 * TaskAdajustData.DataBean.SpecialStatusBean, a type nested in TaskAdajustData.
 */
package com.peldavan.net.interf;

import com.peldavan.net.abs.AbsTaskAdajustData;
import com.peldavan.net.bean.TaskAdajustData;

import netutils.http.HttpHeader;

public interface TaskAdajustInterf {

    void getTaskAdajustList(HttpHeader header, ShowDialogInter dialogInter, AbsTaskAdajustData callback);

    void postTaskAdajustList(HttpHeader header, TaskAdajustData.DataBean.SpecialStatusBean specialStatus, ShowDialogInter dialogInter, AbsTaskAdajustData callback);
}
