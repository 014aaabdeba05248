// Stand-in for the Ximalaya open SDK (com.ximalaya.ting), not served by any registry:
// the albums asked for by id.
package com.ximalaya.ting.android.opensdk.model.album;

import java.util.ArrayList;
import java.util.List;

public class BatchAlbumList {
    private List<Album> albums = new ArrayList<>();

    public List<Album> getAlbums() {
        return albums;
    }
}
