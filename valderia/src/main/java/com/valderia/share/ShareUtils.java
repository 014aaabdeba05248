/*
 * Maps a share platform to the package name of its client app and asks the package manager whether
 * that package is installed. getNoClientMsg builds the text to show when it is not.
 */
package com.valderia.share;

import android.content.Context;
import android.content.pm.PackageManager;

import com.valderia.R;

import sdk.bean.SHARE_MEDIA;

/**
 * Whether the client app of a platform is installed, and the message when it is not.
 */
public class ShareUtils {

    /**
     * Both WEIXIN kinds share one package, QQ and QZONE share another, and SINA has its own. Every
     * other platform maps to null.
     */
    private static String packageOf(SHARE_MEDIA platform) {
        switch (platform) {
            case WEIXIN:
            case WEIXIN_CIRCLE:
                return "com.tencent.mm";
            case QQ:
            case QZONE:
                return "com.tencent.mobileqq";
            case SINA:
                return "com.sina.weibo";
            default:
                return null;
        }
    }

    public static boolean isClientInstalled(SHARE_MEDIA platform, Context context) {
        String pkg = packageOf(platform);
        // A platform with no known package counts as installed, so this check never blocks sharing
        // to it.
        if (pkg == null) {
            return true;
        }
        try {
            // getPackageInfo throws NameNotFoundException for an absent package, so returning
            // normally means the package is present.
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static String getNoClientMsg(SHARE_MEDIA platform) {
        // The text comes from the platform's toString followed by a fixed English suffix.
        return platform + " is not installed";
    }
}
