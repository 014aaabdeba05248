// Stand-in for the Ximalaya open SDK (com.ximalaya.ting), not served by any registry:
// a page of albums found by a search.
package com.ximalaya.ting.android.opensdk.model.album;

import java.util.ArrayList;
import java.util.List;

public class SearchAlbumList {
    private List<Album> albums = new ArrayList<>();
    private int totalCount;

    public List<Album> getAlbums() {
        return albums;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
