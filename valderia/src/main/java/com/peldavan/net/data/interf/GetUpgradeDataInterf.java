/*
 * Upgrade callbacks: upgrade data arrives with a message string, and the update log arrives
 * separately.
 */
package com.peldavan.net.data.interf;

import com.peldavan.net.bean.GetUpdateLogBean;
import com.peldavan.net.bean.GetUpgradeDataBean;

public interface GetUpgradeDataInterf extends BaseParserDataInterf {

    void getSuccData(GetUpgradeDataBean upgradeDataBean, String errMsg);

    void getUpdateLogData(GetUpdateLogBean updateLogBean);

}
