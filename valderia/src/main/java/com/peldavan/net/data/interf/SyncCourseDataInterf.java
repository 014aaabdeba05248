/*
 * A single success callback that delivers a SyncMoreCourseDataBean along with an id string.
 */
package com.peldavan.net.data.interf;

import com.peldavan.net.bean.SyncMoreCourseDataBean;

public interface SyncCourseDataInterf extends BaseParserDataInterf {

    void getSuccData(SyncMoreCourseDataBean bean, String id);
}
