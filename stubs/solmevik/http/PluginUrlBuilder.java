// Stand-in for the plug-in host SDK's update URL builder (no registry serves the SDK). The server
// is a setting that points at this machine.
package http;

import app.plugin3.PluginConfig;

public class PluginUrlBuilder {
    public static String baseUrl = "http://127.0.0.1:8080/";

    public static String buildUpdateUrl(int version, String transId) {
        return baseUrl + "plugin/update?plugin_id=" + PluginConfig.pluginId + "&version=" + version
                + "&trans_id=" + transId;
    }
}
