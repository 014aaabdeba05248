/*
 * Wraps one TrackBean holding a count, a more-pages flag and a list of Ximalaya SDK Track objects.
 * All values are set and read through plain accessors with no checks.
 */
package com.peldavan.net.bean;

import com.ximalaya.ting.android.opensdk.model.track.Track;

import java.io.Serializable;
import java.util.List;

/**
 * One page of Ximalaya search results: the "track" block with its count, has_more and items.
 */
public class XimaTrackList implements Serializable {

    private TrackBean track;

    public TrackBean getTrack() {
        return track;
    }

    public void setTrack(TrackBean track) {
        this.track = track;
    }

    /**
     * This is a static nested class, so it needs no enclosing XimaTrackList instance. getItems
     * returns the stored list itself, and it is null until setItems runs.
     */
    public static class TrackBean implements Serializable {
        private int count;
        private boolean has_more;
        private List<Track> items;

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

        public List<Track> getItems() {
            return items;
        }

        public void setItems(List<Track> items) {
            this.items = items;
        }
    }
}
