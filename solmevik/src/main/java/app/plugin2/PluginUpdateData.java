/*
 * Holds one plugin update response filled from JSON by parseFromJson, which returns false only for
 * null input. Missing keys fall back to optX defaults: false, 0, empty string, and 0 for
 * update_type, which keeps notSilentUpdate true.
 */
package app.plugin2;

import org.json.JSONObject;

public class PluginUpdateData {
    public boolean needUpdate;
    public int version;
    public String downloadUrl;
    public String diffDownloadUrl; //差分包下载链接
    public boolean forcedUpdate;
    // update_type 不为 1 时为 true；为 false 时不使用差分包
    public boolean notSilentUpdate = true;

    public boolean parseFromJson(JSONObject json) {
        if (json == null) {
            return false;
        }
        needUpdate = json.optBoolean("need_update");
        version = json.optInt("version");
        downloadUrl = json.optString("download_url");
        diffDownloadUrl = json.optString("diff_download_url");
        forcedUpdate = json.optInt("forced") == 1;
       notSilentUpdate = json.optInt("update_type") != 1;
        return true;
    }
}
