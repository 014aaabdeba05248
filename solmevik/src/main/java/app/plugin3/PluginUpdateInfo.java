/*
 * Keeps plugin update records as JSON text in TempStorage. Each plugin has a version and diff flag
 * under the key from getUpdateKey, and a shared daily download counter is stored under
 * "download_info". Readers treat text that fails to parse as absent, print the stack trace, and
 * fall back to version 0, no diff and no limit reached. incrementDownloadTimes and
 * isDownloadLimitReached share the date and times fields, so the count only applies to the day
 * stored with it.
 */
package app.plugin3;

import org.json.JSONException;
import org.json.JSONObject;

import app.plugin.PluginManager;
import app.util3.LogUtil;
import app.util3.TempStorage;

public class PluginUpdateInfo {

    public static int getPluginVersion(String pluginId) {
        String pluginInfo = TempStorage.getInstance().read(getUpdateKey(pluginId));
        JSONObject json = null;
        try {
            json = new JSONObject(pluginInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        int version = 0;
        if (json != null) {
            // A record without a version field also reads as 0.
            version = json.optInt("version", 0);
        }
        return version;
    }

    /**
     * Replaces the whole record, so afterwards the stored JSON holds just these two fields.
     */
    public static void savePluginVersion(String pluginId, int version, boolean isDiff) {
        JSONObject json = new JSONObject();
        try {
            json.put("version", version);
            json.put("is_diff", isDiff);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        String key = getUpdateKey(pluginId);
        TempStorage.getInstance().write(key, json.toString());
    }

    public static boolean isDownloadLimitReached() {
        String downloadInfo = TempStorage.getInstance().read("download_info");
        JSONObject json = null;
        try {
            json = new JSONObject(downloadInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (json == null) {
            return false;
        }
        int curDate = PluginUtils.getCurrentDate();
        int savedDate = json.optInt("date", 0);
        LogUtil.logInfo("plugin2 isPluginDownloadTimesOver curDate: " + curDate + " savedDate: " + savedDate);
        if (savedDate == curDate) {
            int times = json.optInt("times", 0);
            LogUtil.logInfo("plugin2 isPluginDownloadTimesOver times: " + times + " max: " + PluginManager.retryCount);
            // Example: if retryCount were 3, a stored times of 3 for today returns true; a count
            // from an earlier day never does.
            if (times >= PluginManager.retryCount) {
                return true;
            }

        }
        return false;
    }

    public static void incrementDownloadTimes() {
        String downloadInfo = TempStorage.getInstance().read("download_info");
        JSONObject json = null;
        try {
            json = new JSONObject(downloadInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (json == null) {
            json = new JSONObject();
        }
        int curDate = PluginUtils.getCurrentDate();
        int savedDate = json.optInt("date", 0);
        int times = 0;

        // On the same day the count goes up, e.g. 2 becomes 3; any other stored date, including
        // the default 0, restarts it at 1.
        if (curDate == savedDate) {
            times = json.optInt("times", 0);
            times++;
        }
        else {
            times = 1;
        }
        try {
            // Other fields of the parsed object are kept, and only date and times are overwritten.
            json.put("date", curDate);
            json.put("times", times);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TempStorage.getInstance().write("download_info", json.toString());
        LogUtil.log("iReaderPro-plugin", "pluginDownloadTimesAdd curDate: " + curDate + " times: " + times);
    }

    public static boolean isDiffPlugin(String pluginId) {
        String pluginInfo = TempStorage.getInstance().read(getUpdateKey(pluginId));
        JSONObject json = null;
        try {
            json = new JSONObject(pluginInfo);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        if (json != null) {
            return json.optBoolean("is_diff", false);
        }
        return false;
    }

    /**
     * Example: id "abc" gives the key "abc_update".
     */
    public static String getUpdateKey(String id) {
        return id + "_update";
    }


}
