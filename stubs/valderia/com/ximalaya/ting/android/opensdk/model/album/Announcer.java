// Stand-in for the Ximalaya open SDK (com.ximalaya.ting), not served by any registry:
// the person who reads an album or track.
package com.ximalaya.ting.android.opensdk.model.album;

public class Announcer {
    private String nickname;

    public String getNickname() {
        return nickname;
    }
}
