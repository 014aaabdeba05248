// Stand-in for the Ximalaya open SDK (com.ximalaya.ting), not served by any registry:
// the play list's modes.
package com.ximalaya.ting.android.opensdk.player.service;

public final class XmPlayListControl {
    private XmPlayListControl() {
    }

    public enum PlayMode {
        /** Play the list in order and stop after the last. */
        PLAY_MODEL_LIST,
        /** Play the chosen sound and stop after it. */
        PLAY_MODEL_SINGLE
    }
}
