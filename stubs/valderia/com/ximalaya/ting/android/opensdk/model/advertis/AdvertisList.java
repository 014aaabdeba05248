// Stand-in for the Ximalaya open SDK (com.ximalaya.ting), not served by any registry:
// the ads before a track; this stand-in plays none.
package com.ximalaya.ting.android.opensdk.model.advertis;

import java.util.List;

public class AdvertisList {
    private List<Advertis> advertisList;

    /** The ads to play before the track. */
    public List<Advertis> getAdvertisList() {
        return advertisList;
    }
}
