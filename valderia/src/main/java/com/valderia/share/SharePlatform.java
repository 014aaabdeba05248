package com.valderia.share;

import sdk.bean.SHARE_MEDIA;

/**
 * The platforms of the share panel and the SDK platform each shares to.
 */
public enum SharePlatform {
    WECHAT(SHARE_MEDIA.WEIXIN), CIRCLE(SHARE_MEDIA.WEIXIN_CIRCLE), QQ(SHARE_MEDIA.QQ),
    QZONE(SHARE_MEDIA.QZONE), WEIBO(SHARE_MEDIA.SINA), SMS(SHARE_MEDIA.SMS);

    private final SHARE_MEDIA shareMedia;

    SharePlatform(SHARE_MEDIA shareMedia) {
        this.shareMedia = shareMedia;
    }

    public SHARE_MEDIA getShareMedia() {
        return shareMedia;
    }
}
