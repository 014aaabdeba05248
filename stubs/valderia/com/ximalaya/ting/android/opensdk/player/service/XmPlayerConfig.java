// Stand-in for the Ximalaya open SDK (com.ximalaya.ting), not served by any registry:
// player settings.
package com.ximalaya.ting.android.opensdk.player.service;

import android.content.Context;

public final class XmPlayerConfig {
    private static XmPlayerConfig instance;
    private boolean useSystemLockScreen;

    private XmPlayerConfig() {
    }

    public static synchronized XmPlayerConfig getInstance(Context context) {
        if (instance == null) {
            instance = new XmPlayerConfig();
        }
        return instance;
    }

    /** Whether the system lock screen shows the playing sound (through the player's notification). */
    public void setUseSystemLockScreen(boolean use) {
        useSystemLockScreen = use;
    }
}
