/*
 * Callback contract delivering an ActivityInfoBean, plus the inherited error and status callbacks.
 */
package com.peldavan.net.data.interf;

import com.peldavan.net.bean.ActivityInfoBean;

public interface ActivityDataInter extends BaseParserDataInterf {

    void getActivityInfo(ActivityInfoBean bean);

}
