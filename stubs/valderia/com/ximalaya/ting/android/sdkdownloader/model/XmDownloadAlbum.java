// Stand-in for the Ximalaya open SDK (com.ximalaya.ting), not served by any registry:
// an album with downloaded tracks.
package com.ximalaya.ting.android.sdkdownloader.model;

public class XmDownloadAlbum {
    private final long albumId;
    private final String albumTitle;
    private final String coverUrlMiddle;
    private long trackCount;
    private long downloadTrackSize;

    public XmDownloadAlbum(long albumId, String albumTitle, String coverUrlMiddle) {
        this.albumId = albumId;
        this.albumTitle = albumTitle;
        this.coverUrlMiddle = coverUrlMiddle;
    }

    public long getAlbumId() {
        return albumId;
    }

    public String getAlbumTitle() {
        return albumTitle;
    }

    public String getCoverUrlMiddle() {
        return coverUrlMiddle;
    }

    /** How many of its tracks are downloaded. */
    public long getTrackCount() {
        return trackCount;
    }

    /** Bytes of its downloaded tracks. */
    public long getDownloadTrackSize() {
        return downloadTrackSize;
    }

    public void add(long bytes) {
        trackCount++;
        downloadTrackSize += bytes;
    }
}
