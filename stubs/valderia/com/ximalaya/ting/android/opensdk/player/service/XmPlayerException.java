// Stand-in for the Ximalaya open SDK (com.ximalaya.ting), not served by any registry:
// a playback failure, with the platform player's codes in its message.
package com.ximalaya.ting.android.opensdk.player.service;

public class XmPlayerException extends Exception {
    public XmPlayerException(int what, int extra) {
        super("player error " + what + "/" + extra);
    }
}
