/*
 * Reads package facts through PackageManager: the SHA1 of the first signing certificate as
 * uppercase hex, a PackageInfo, the names of installed non-system packages, and the version code
 * and name. getSignatureSha1 takes a Context. The others get one from
 * AppUtils.INSTANCE.findApplication() and return null, an empty list or -1 when it is null.
 * getVersionCode and getVersionName both call getPackageInfo2 with a null name, which falls back
 * to the app's own package.
 */
package app.version;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;

import app.context.AppUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

/**
 * 包签名相关工具类
 *
 */

public class PackageUtils {

    /**
     * 获取应用签名的 SHA1 值
     *
     * @param context context
     * @return 签名信息
     */
    public static String getSignatureSha1(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = packageInfo.signatures;
            if (signatures == null) {
                return "";
            }
            // Only the first signature is hashed; an empty array falls through to the empty-string
            // result.
            if (signatures.length > 0) {
                Signature sig = signatures[0];
                MessageDigest md = MessageDigest.getInstance("SHA1");
                md.update(sig.toByteArray());
                byte[] digest = md.digest();
                // A 20-byte SHA1 digest yields 40 uppercase hex characters.
                return bytesToHex(digest).toUpperCase();
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * byte[] to hex
     *
     * @param bytes bytes
     * @return hex
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        if (bytes == null || bytes.length <= 0) {
            return "";
        }
        for (byte b : bytes) {
            // Masking with 0xff maps a negative byte into 0 to 255; for example, byte -1 becomes
            // 255, printed as ff.
            String str = Integer.toHexString(b & 0xff);
            // A single hex digit is padded, so byte 10 gives 0a and every byte adds exactly two
            // characters.
            if (str.length() < 2) {
                sb.append(0);
            }
            sb.append(str);
        }
        return sb.toString();
    }

    /**
     * 获取应用版本信息的对象类型PackageInfo
     *
     * @param packageName 包类型信息
     * @return 应用版本信息对象类型
     */
    public static PackageInfo getPackageInfo2(String packageName) {
        Context context = AppUtils.INSTANCE.findApplication();
        if (context == null) {
            return null;
        }
        // A null or empty name means the calling app's own package.
        if (TextUtils.isEmpty(packageName)) {
            packageName = context.getPackageName();
        }
        PackageInfo packageInfo = null;
        PackageManager packageManager = context.getPackageManager();
        try {
            // If the package isn't found, the exception is ignored and null is returned.
            packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return packageInfo;
    }

    /**
     * 获取已安装的应用程序
     *
     * @return 安装的应用程序
     */
    public static List<String> getInstalledUserPackages() {
        List<String> result = new ArrayList<>();
        Context context = AppUtils.INSTANCE.findApplication();
        if (context == null) {
            return result;
        }
        final List<PackageInfo> infos = context.getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < infos.size(); i++) {
            PackageInfo info = infos.get(i);
            // Any text after the first colon in the package name is dropped.
            String name = info.packageName.split(":")[0];
            // A package is kept only when none of three flag bits is set: system app, updated
            // system app, and the 0x200000 bit.
            if ((info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0
                    && (info.applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0
                    && (info.applicationInfo.flags & 0x200000) == 0) {
                result.add(name);
            }
        }
        return result;
    }

    /**
     * 获取应用版本号
     *
     * @return 非法返回{@code -1}
     */
    public static int getVersionCode() {
        // -1 marks that no PackageInfo could be obtained.
        int versionCode = -1;
        PackageInfo bean = getPackageInfo2(null);
        if (bean != null) {
            versionCode = bean.versionCode;
        }
        return versionCode;
    }

    /**
     * 获取版本名称
     *
     * @return 错误的返回null
     */
    public static String getVersionName() {
        String versionName = null;
        PackageInfo bean = getPackageInfo2(null);
        if (bean != null) {
            versionName = bean.versionName;
        }
        return versionName;
    }
}
