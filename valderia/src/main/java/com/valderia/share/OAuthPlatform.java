/*
 * Maps a share platform to the short name passed on with OAuth results: WEIXIN to weixin, QQ to
 * qq, SINA to weibo, anything else default.
 */
package com.valderia.share;

import sdk.bean.SHARE_MEDIA;

public class OAuthPlatform {
    public static String getPlatform(SHARE_MEDIA platform) {
        String oauthPlatform = "default";
        if (platform == SHARE_MEDIA.WEIXIN) {
            oauthPlatform = "weixin";
        } else if (platform == SHARE_MEDIA.QQ) {
            oauthPlatform = "qq";
        } else if (platform == SHARE_MEDIA.SINA) {
            oauthPlatform = "weibo";
        }
        return oauthPlatform;
    }
}
