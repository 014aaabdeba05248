// Stand-in for the Ximalaya open SDK (com.ximalaya.ting), not served by any registry:
// the newest track of an album.
package com.ximalaya.ting.android.opensdk.model.album;

public class LastUpTrack {
    private String trackTitle;

    public String getTrackTitle() {
        return trackTitle;
    }
}
