// Stand-in for the Ximalaya open SDK (com.ximalaya.ting), not served by any registry:
// a page of an album's tracks.
package com.ximalaya.ting.android.opensdk.model.track;

import java.util.ArrayList;
import java.util.List;

public class TrackList {
    private List<Track> tracks = new ArrayList<>();
    private int totalCount;

    public List<Track> getTracks() {
        return tracks;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
