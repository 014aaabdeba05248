// Stand-in for the Ximalaya open SDK (com.ximalaya.ting), not served by any registry.
package com.ximalaya.ting.android.sdkdownloader.downloadutil;

import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.sdkdownloader.task.Callback;

/** The states of each track download, on the main thread. */
public interface IXmDownloadTrackCallBack {
    void onWaiting(Track track);

    void onStarted(Track track);

    void onProgress(Track track, long total, long current);

    void onSuccess(Track track);

    void onError(Track track, Throwable ex);

    void onCancelled(Track track, Callback.CancelledException cex);

    void onRemoved();
}
