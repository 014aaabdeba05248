/*
 * Declares filter-related requests that share an HttpHeader, a ShowDialogInter and an
 * AbsFilterReqData receiver.
 */
package com.peldavan.net.interf;

import com.peldavan.net.abs.AbsFilterReqData;
import com.peldavan.net.bean.ReqCategoryCourseListBean;

import netutils.http.HttpHeader;

public interface FilterReqInterf {
    /**
     * 获取筛选条件数据
     */
    public void getFilterData(HttpHeader header,ShowDialogInter showDialogInter, AbsFilterReqData absFilterReqData);
    /**
     * The course-list criteria arrive as one ReqCategoryCourseListBean rather than as separate
     * parameters.
     */
    public void getCourseListData(HttpHeader header,ShowDialogInter showDialogInter, ReqCategoryCourseListBean reqCategoryCourseListBean, AbsFilterReqData absFilterReqData);
    /**
     * This method lacks the public modifier but is still public, as every interface method is.
     */
    void getCategoryFolder(HttpHeader header, ShowDialogInter showDialogInter, AbsFilterReqData absFilterReqData);
}
