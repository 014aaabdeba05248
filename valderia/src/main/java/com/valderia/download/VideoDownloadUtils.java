/*
 * Holds download error codes and picks a download quality value.
 */
package com.valderia.download;

import android.content.Context;

import com.valderia.base.BaseApplication;
import com.valderia.util.Utils;

import gallanix.utils.PreferenceUtils;

public class VideoDownloadUtils {

    /**
     * The codes run consecutively from 1024 through 1029.
     */
    public static int USER_STOP = 1024;
    public static int DELETE_STOP = USER_STOP + 1;
    public static int GET_URL_ERROR = USER_STOP + 2;
    public static int RES_ERROR = USER_STOP + 3;
    public static int NOSPACE_ERROR = USER_STOP + 4;
    public static int PERMISSION_ERROR = USER_STOP + 5;

    public static String getTargetPath(String id, String resolution) {
        return Utils.getDownloadPath(resolution, id, ".mp4");
    }

    /**
     * 10 and 20 pass through unchanged; any other value falls back to the boolean preference
     * "quality", giving 20 when true and 10 when false or unset, e.g. 0 with no stored preference
     * returns 10.
     */
    static public int getDownloadQuality(int quality, Context context) {
        if (quality == 10 || quality == 20) {
            return quality;
        } else {
            if (PreferenceUtils.getPrefBoolean(context, "quality", false)) {
                return 20;
            } else {
                return 10;
            }
        }
    }

    static public int getDownloadQuality(int quality) {
        return getDownloadQuality(quality, BaseApplication.mContext);
    }
}
