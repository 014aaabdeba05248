/*
 * Callbacks for push, device, link-article, launch and permission requests, each passing one id,
 * flag, bean or permission string.
 */
package com.peldavan.net.data.interf;

import com.peldavan.net.bean.LaunchBean;

public interface UploadPushDataInterf extends BaseParserDataInterf {

    void getSuccData(String id);

    void postDeviceInfoSuc(boolean succ);

    void postLinkArticleSuc(boolean isRead);

    void getLunchSuc(LaunchBean bean);

    void getUserPermissionSuc(String permission);
}
