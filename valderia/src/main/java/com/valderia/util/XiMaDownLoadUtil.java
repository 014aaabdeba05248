/*
 * Wraps the XmDownloadManager singleton: listener registration, track downloads and lookups pass
 * straight through. getAlbums groups downloaded tracks into DownLoadAlbum entries, and it and
 * getXiMaAlbums both leave a total downloaded size in albumSize. That total is shared instance
 * state, reset and rebuilt by each of those calls, so getAlbumSize reflects whichever ran last.
 */
package com.valderia.util;

import com.valderia.bean.DownLoadAlbum;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.sdkdownloader.XmDownloadManager;
import com.ximalaya.ting.android.sdkdownloader.downloadutil.IDoSomethingProgress;
import com.ximalaya.ting.android.sdkdownloader.downloadutil.IXmDownloadTrackCallBack;
import com.ximalaya.ting.android.sdkdownloader.exception.AddDownloadException;
import com.ximalaya.ting.android.sdkdownloader.model.XmDownloadAlbum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 下载
 */

public class XiMaDownLoadUtil {

    XmDownloadManager xmDownloadManager;
    /**
     * Running total of downloaded size; 0 until getAlbums or getXiMaAlbums runs.
     */
    int albumSize = 0;
    public static XiMaDownLoadUtil xiMaDownLoadUtil;

    /**
     * Lazily creates the shared instance, re-checking under the lock on XiMaUtile.class so that a
     * caller that waited does not create a second instance.
     */
    public static XiMaDownLoadUtil getInstance() {
        if (xiMaDownLoadUtil == null) {
            synchronized (XiMaUtile.class) {
                if (xiMaDownLoadUtil == null)
                    xiMaDownLoadUtil = new XiMaDownLoadUtil();
            }

        }
        return xiMaDownLoadUtil;
    }

    public XiMaDownLoadUtil() {
        xmDownloadManager = XmDownloadManager.getInstance();
    }


    public void addDownloadStatueListener(IXmDownloadTrackCallBack iXmDownloadTrackCallBack) {
        xmDownloadManager.addDownloadStatueListener(iXmDownloadTrackCallBack);
    }

    public void downloadTracks(List<Long> tracks, IDoSomethingProgress<AddDownloadException> callback) {

        xmDownloadManager.downloadTracks(tracks, callback);
    }

    /**
     * 移除下载状态变化监听
     */
    public void removeDownloadStatueListener(IXmDownloadTrackCallBack listener) {
        xmDownloadManager.removeDownloadStatueListener(listener);
    }

    public List<Track> getDownLoadTrackInAlbums(long albumId, boolean b) {
        return xmDownloadManager.getDownloadTrackInAlbum(albumId, b);
    }

    /**
     * 获取已下载的声音,并按专辑分组
     */
    public List<DownLoadAlbum> getAlbums() {
        // Reset first because the loop below adds every track's downloaded size to it.
        albumSize = 0;
        List<DownLoadAlbum> albums = new ArrayList<>();
        List<Track> tracks = XmDownloadManager.getInstance().getDownloadTracks(true);
        // Sorting by album id puts tracks of one album next to each other, which the loop needs
        // because it compares each track only with the one before it.
        Collections.sort(tracks, new Comparator<Track>() {

            @Override
            public int compare(Track track1, Track track2) {
                return Long.compare(track1.getAlbum().getAlbumId(), track2.getAlbum().getAlbumId());
            }
        });
        for (int i = 0; i < tracks.size(); i++) {
            Track track = tracks.get(i);
            // The first track always opens a group, since it has no predecessor to compare with.
            if (i == 0) {
                DownLoadAlbum album = new DownLoadAlbum();
                album.setAlbumTitle(track.getAlbum().getAlbumTitle());
                album.setAlbumId(track.getAlbum().getAlbumId());
                album.setCoverUrlMiddle(track.getAlbum().getCoverUrlMiddle());
                album.setDownloadTrackSize(track.getDownloadedSize());
                album.addTrack(track);
                albums.add(album);
                albumSize += track.getDownloadedSize();
                continue;
            }
            // Same album as the previous track: its size is added to the last group's total and
            // the track appended. Example: album ids 7, 3, 7 with sizes 10, 20, 30 sort to 3, 7, 7
            // and give groups 3 (20) and 7 (10+30=40), with albumSize 60.
            if (tracks.get(i-1).getAlbum().getAlbumId() == track.getAlbum().getAlbumId()) {
                long size = albums.get(albums.size() - 1).getDownloadTrackSize() + track.getDownloadedSize();
                albums.get(albums.size() - 1).setDownloadTrackSize(size);
                albums.get(albums.size() - 1).addTrack(track);
                albumSize += track.getDownloadedSize();

            } else {
                // A new album id starts a fresh group seeded with this track's album title, id,
                // cover and size.
                DownLoadAlbum album = new DownLoadAlbum();
                album.setAlbumTitle(track.getAlbum().getAlbumTitle());
                album.setAlbumId(track.getAlbum().getAlbumId());
                album.setCoverUrlMiddle(track.getAlbum().getCoverUrlMiddle());
                album.setDownloadTrackSize(track.getDownloadedSize());
                album.addTrack(track);
                albums.add(album);
                albumSize += track.getDownloadedSize();
            }

        }
        // An empty download list gives an empty result and leaves albumSize at 0.
        return albums;
    }

    /**
     * 获取已下载分组
     */
    public List<XmDownloadAlbum> getXiMaAlbums() {
        // Here the total comes from each SDK album's own downloaded size rather than from
        // individual tracks.
        albumSize = 0;
        List<XmDownloadAlbum> albums = XmDownloadManager.getInstance().getDownloadAlbums(true);
        for (XmDownloadAlbum album : albums) {

            albumSize += album.getDownloadTrackSize();
        }
        return albums;
    }

    public int getAlbumSize() {
        return albumSize;
    }

    /**
     * Overwrites the cached total; the next getAlbums or getXiMaAlbums call replaces it again.
     */
    public void setAlbumSize(int albumSize) {
        this.albumSize = albumSize;
    }
}
