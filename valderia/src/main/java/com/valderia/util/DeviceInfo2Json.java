/*
 * Gathers device and app facts into a map keyed by snake_case names and turns that map into a JSON
 * object. getDeviceJson calls getDeviceInfoMap and copies each entry, so both forms carry the same
 * facts. Facts that need a Context are added only when ConfigBean holds one.
 */
package com.valderia.util;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Locale;
import java.util.TimeZone;

import config.bean.ConfigBean;
import gallanix.utils.SystemUtils;

/**
 * The device facts the app reports to the server once per install (uploadDeviceInfo).
 */
public class DeviceInfo2Json {

    /** Model, system, screen, app version, uuid, language and time zone; withNet adds the network. */
    public static HashMap<String, Object> getDeviceInfoMap(boolean withNet) {
        Context context = ConfigBean.getInstance().getContext();
        HashMap<String, Object> map = new HashMap<>();
        map.put("uuid", ConfigBean.getInstance().getStrUUID());
        map.put("platform", "android");
        map.put("brand", Build.BRAND);
        map.put("model", SystemUtils.getDeviceModel());
        map.put("os_version", Build.VERSION.RELEASE);
        map.put("sdk_int", Build.VERSION.SDK_INT);
        map.put("app_version", SystemUtils.getVersionName());
        map.put("language", Locale.getDefault().toString());
        map.put("time_zone", TimeZone.getDefault().getID());
        // Without a context, screen, density, network and operator are left out even when withNet
        // is true, while the keys above are always put.
        if (context != null) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            // For example, a 1080 by 2340 pixel display gives "1080x2340".
            map.put("screen", dm.widthPixels + "x" + dm.heightPixels);
            map.put("density", dm.densityDpi);
            if (withNet) {
                map.put("network", NetUtils.checkNet(context));
                map.put("operator", SystemUtils.getOperatorName());
            }
        }
        return map;
    }

    /** The same facts as JSON text. */
    public static String getDeviceJson(boolean withNet) throws JSONException {
        JSONObject json = new JSONObject();
        // HashMap keeps no order, so key order in the JSON can vary. JSONObject.put with a null
        // value removes the key, so a null uuid is absent from the text.
        for (Map.Entry<String, Object> e : getDeviceInfoMap(withNet).entrySet()) {
            json.put(e.getKey(), e.getValue());
        }
        return json.toString();
    }
}
