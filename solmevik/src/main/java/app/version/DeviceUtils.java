/*
 * Reads device and app facts: the channel meta-data value, the device model, the SIM operator name
 * and the version name. The static initializer fills appContext once from
 * AppUtils.INSTANCE.findApplication(). The operator and version methods read appContext, while
 * getChannel uses the Context it is given.
 */
package app.version;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import app.context.AppUtils;

/**
 * 获取硬件信息
 */

public class DeviceUtils {
    public static Context appContext;

    static {
        appContext = AppUtils.INSTANCE.findApplication();
    }

    /**
     * 获得当前应用的渠道名称
     *
     * @return 渠道名称
     */
    public static String getChannel(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            Bundle bundle = appInfo.metaData;
            if (bundle != null) {
                // When meta-data exists but has no APP_CHANNEL key, getString returns null rather
                // than the fallback below.
                return bundle.getString("APP_CHANNEL");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The fallback is reached only when metaData is null or a lookup throws.
        return "ExampleChannel";
    }

    /**
     * 获取设备型号
     *
     * @return 类似 HUAWEI Che2-TL00的东西
     */
    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * 获得网络运营商名称
     *
     * @return 中国移动 or 中国联通
     */
    public static String getSimOperatorName2() {
        // A null appContext gives null here rather than a NullPointerException.
        if (appContext == null) {
            return null;
        }
        try {
            TelephonyManager telManager = (TelephonyManager) appContext.getSystemService(
                    Context.TELEPHONY_SERVICE);
            return telManager.getSimOperatorName();
        } catch (Exception ignore) {
        }
        return null;
    }

    public static String getAppVersionName() {
        PackageInfo pkg;
        try {
            pkg = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package name gives an empty string rather than null.
            return "";
        }
        return pkg.versionName;
    }
}
