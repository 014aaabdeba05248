/*
 * Static identity and loading state for one plugin. channelType is copied from AppConfig once, at
 * class initialisation, and resources and classLoader start null.
 */
package app.plugin3;

import android.content.res.Resources;

import host.AppConfig;

public class PluginConfig {
    public static String pluginId = "122037";
    public static int channelType = AppConfig.channelType;
    public static String pluginPackageName = "com.example.pluginreader.channel122037";

    public static Resources resources = null;

    public static ClassLoader classLoader = null;

}
