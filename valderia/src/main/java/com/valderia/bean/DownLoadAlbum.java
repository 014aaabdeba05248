/*
 * Groups downloaded tracks under one album. The setters fill in the album fields, and addTrack
 * appends tracks in call order. downloadTrackSize is stored as given, not computed from the
 * tracks.
 */
package com.valderia.bean;

import com.ximalaya.ting.android.opensdk.model.track.Track;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * An album's group of downloaded tracks: the album's title, id and cover, the tracks and their
 * size together.
 */
public class DownLoadAlbum implements Serializable {
    private String albumTitle;
    private long albumId;
    private String coverUrlMiddle;
    private long downloadTrackSize;
    /**
     * Final and created with the object, so addTrack never meets a null list. Duplicate tracks are
     * kept.
     */
    private final List<Track> tracks = new ArrayList<>();

    public void setAlbumTitle(String albumTitle) {
        this.albumTitle = albumTitle;
    }

    public void setAlbumId(long albumId) {
        this.albumId = albumId;
    }

    public void setCoverUrlMiddle(String coverUrlMiddle) {
        this.coverUrlMiddle = coverUrlMiddle;
    }

    public long getDownloadTrackSize() {
        return downloadTrackSize;
    }

    public void setDownloadTrackSize(long downloadTrackSize) {
        this.downloadTrackSize = downloadTrackSize;
    }

    public void addTrack(Track track) {
        tracks.add(track);
    }
}
