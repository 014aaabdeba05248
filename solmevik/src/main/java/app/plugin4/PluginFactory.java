/*
 * Returns a PluginInstaller only for "plugin_ireader"; any other name, null included, gives null.
 */
package app.plugin4;

// 插件工厂
public class PluginFactory {

    public static AbstractPlugin create(String pluginName) {
        if ("plugin_ireader".equals(pluginName)) {
            return new PluginInstaller(pluginName);
        }
        return null;
    }
}
