package com.valderia.bean;

import com.ximalaya.ting.android.opensdk.model.track.Track;

import java.util.ArrayList;
import java.util.List;

/**
 * A downloaded album as the download list groups it: title, id, cover, the downloaded tracks and
 * their total size.
 */
public class DownLoadAlbum {

    private long albumId;
    private String albumTitle;
    private String coverUrlMiddle;
    private long downloadTrackSize;
    private final List<Track> tracks = new ArrayList<>();

    public long getAlbumId() {
        return albumId;
    }

    public void setAlbumId(long albumId) {
        this.albumId = albumId;
    }

    public String getAlbumTitle() {
        return albumTitle;
    }

    public void setAlbumTitle(String albumTitle) {
        this.albumTitle = albumTitle;
    }

    public String getCoverUrlMiddle() {
        return coverUrlMiddle;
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
