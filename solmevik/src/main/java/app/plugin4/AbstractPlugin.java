/*
 * Declares what a plugin must do to verify, update, load and remove its files, plus a cache key
 * that is looked up once by plugin name and then reused.
 */
package app.plugin4;

import android.content.Context;
import android.text.TextUtils;

/** Generic contract every plugin implementation must satisfy. */
public abstract class AbstractPlugin {
    public String pluginName;

    public String cacheKey = "";

    public AbstractPlugin(String pluginName) {
        this.pluginName = pluginName;
    }

    /**
     * Memoized, but an empty result from PluginUtil.readPathInfo is not kept, so the lookup runs
     * again on the next call.
     */
    public String getCacheKey() {
        if (!TextUtils.isEmpty(cacheKey)) {
            return cacheKey;
        }
        cacheKey = PluginUtil.readPathInfo(pluginName);
        return cacheKey;
    }

    public abstract boolean checkFiles(double m, boolean verifyMD5);

    public abstract boolean hasUpdate();

    public abstract boolean needsUpdate(int downloadVersion);

    public abstract void loadPlugin(Context context);

    public abstract boolean isLoadable();

    public abstract int getRequiredHostVersion();

    public abstract int getInstalledVersion(Context context);

    public abstract boolean clean();
}
