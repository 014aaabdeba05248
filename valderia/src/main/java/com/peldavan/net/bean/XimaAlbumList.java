/*
 * Wraps one AlbumBean, which holds a count, a more-pages flag and a list of Ximalaya SDK Album
 * objects. Both the outer and the nested class are Serializable, so the page is serialized as one
 * graph.
 */
package com.peldavan.net.bean;

import com.ximalaya.ting.android.opensdk.model.album.Album;

import java.io.Serializable;
import java.util.List;

/**
 * One page of Ximalaya search results: the "album" block with its count, has_more and items.
 */
public class XimaAlbumList implements Serializable {

    private AlbumBean album;

    public AlbumBean getAlbum() {
        return album;
    }

    public void setAlbum(AlbumBean album) {
        this.album = album;
    }

    /**
     * This is a static nested class, so it can be created without an outer XimaAlbumList. setItems
     * stores the given list itself, not a copy.
     */
    public static class AlbumBean implements Serializable {
        private int count;
        private boolean has_more;
        private List<Album> items;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public boolean isHas_more() {
            return has_more;
        }

        public void setHas_more(boolean has_more) {
            this.has_more = has_more;
        }

        public List<Album> getItems() {
            return items;
        }

        public void setItems(List<Album> items) {
            this.items = items;
        }
    }
}
