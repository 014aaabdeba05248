/*
 * Wraps a media-browser connection to MusicService as a lazily created singleton that other code
 * drives playback through. The constructor builds a PlayerBrowserHelper and connects at once. The
 * helper sets `connected` when its controller is ready. On each children load it copies the
 * controller into this player's field, queues every item and prepares. Commands go through the
 * helper's transport controls: pause2, play2 and seekTo2 skip when the helper or its controller is
 * null, while playMedia, setSpeed and clearMusics have no such check. The LiveData holders and
 * cover are static, so they are shared by the class rather than tied to one instance.
 */
package music.playback;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.context.AppUtils;
import app.media.MediaCatalog;

import com.solmevik.music.client.MediaBrowserHelper;
import com.solmevik.music.model.MusicData;
import com.solmevik.music.service.MusicService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class MusicPlayer {

    /**
     * Volatile so that, with the double-checked locking in getInstance, another thread never sees
     * a partly constructed player.
     */
    public static volatile MusicPlayer instance;
    public MediaControllerCompat controller;
    public MediaMetadataCompat metadata;
    /**
     * Only set to true, by onControllerReady; volatile so reads on other threads see that write.
     */
    public volatile boolean connected = false;
    public static Bitmap cover;
    public MediaBrowserHelper helper;
    public static MutableLiveData<MediaMetadataCompat> metadataData = new MutableLiveData<>();
    public static MutableLiveData<MusicData> musicData = new MutableLiveData<>();
    public static MutableLiveData<Boolean> loadingData = new MutableLiveData<>();
    public static MutableLiveData<PlaybackStateCompat> playbackStateData = new MutableLiveData<>();

    public MusicPlayer(Context context) {
        this.helper = new PlayerBrowserHelper(context);
        connect();
    }

    /**
     * The first null check skips the lock once a player exists. The second, inside the lock, stops
     * two threads that both saw null from each building a player, and so each opening a
     * connection.
     */
    public static MusicPlayer getInstance() {
        if (null == instance) {
            synchronized (MusicPlayer.class) {
                if (null == instance) {
                    // Constructing here also starts the connection, because the constructor calls
                    // connect.
                    instance = new MusicPlayer(AppUtils.INSTANCE.findApplication());
                }
            }
        }
        return instance;
    }

    /**
     * Builds a fresh list on every call from MediaCatalog.metadataById, flagging each item
     * playable; an empty catalog gives an empty list, and order follows the map's values()
     * iteration.
     */
    public static List<MediaBrowserCompat.MediaItem> getAllMediaItems() {
        List<MediaBrowserCompat.MediaItem> list = new ArrayList<>();
        Collection<MediaMetadataCompat> metadatas = MediaCatalog.metadataById.values();
        for (MediaMetadataCompat item : metadatas) {
            list.add(new MediaBrowserCompat.MediaItem(item.getDescription(), MediaBrowserCompat.MediaItem.FLAG_PLAYABLE));
        }
        return list;
    }

    /**
     * Any exception thrown while sending the custom action is swallowed, so a failed clear returns
     * silently.
     */
    public void clearMusics() {
        try {
            helper.getTransportControls().sendCustomAction("data_clear_musics", null);
        } catch (Exception e) {}
    }
    public MediaControllerCompat getController() {
        return controller;
    }
    public MediaMetadataCompat getMetadata() {
        return metadata;
    }

    /**
     * Being final, the call made from the constructor always runs this body, not a subclass
     * override that could run before the subclass's fields are set.
     */
    public final void connect() {
        helper.connect2();
    }


    /**
     * Does nothing while the helper or its controller is null, e.g. before the connection
     * completes; play2 and seekTo2 use the same guard.
     */
    public void pause2() {
        if (helper != null && helper.getController() != null) {
            helper.getTransportControls().pause();
        }
    }

    public void play2() {
        if (helper != null && helper.getController() != null) {
            helper.getTransportControls().play();
        }
    }

    public void playMedia(String id) {
        // The id is looked up in the catalog before playback is requested, and `id + ""` turns a
        // null id into the string "null" rather than passing null.
        metadata = MediaCatalog.copyMetadata(AppUtils.INSTANCE.findApplication(), id + "");
        helper.getTransportControls().playFromMediaId(id, null);
    }

    public void seekTo2(long pos) {
        if (helper != null && helper.getController() != null) {
            helper.getTransportControls().seekTo(pos);
        }
    }


    /**
     * The speed travels as a float extra keyed by the action's own name, e.g. 1.5f is sent as
     * "data_set_speed_music" → 1.5 under the action "data_set_speed_music".
     */
    public void setSpeed(float speed) {
        Bundle b = new Bundle();
        b.putFloat("data_set_speed_music", speed);
        helper.getTransportControls().sendCustomAction("data_set_speed_music", b);
    }

    /**
     * An inner, non-static class, so its callbacks can write the enclosing player's connected and
     * controller fields.
     */
    public class PlayerBrowserHelper extends MediaBrowserHelper {

        public PlayerBrowserHelper(Context context) {
            super(context, MusicService.class);
        }

        @Override
        public void onControllerReady(MediaControllerCompat controller) {
            connected = true;
        }

        @Override
        public void onChildrenLoaded2(@NonNull String parentId, @NonNull List<MediaBrowserCompat.MediaItem> children) {
            // The base implementation runs before any item is queued.
            super.onChildrenLoaded2(parentId, children);
            // Every children load appends all items to the queue and then prepares, so a repeated
            // load adds the same descriptions again. The player's own field, not the helper's
            // field of that name, takes the controller (syncQueue reads it).
            MusicPlayer.this.controller = requireController();
            for (MediaBrowserCompat.MediaItem child : children) {
                controller.addQueueItem(child.getDescription());
            }
            // Prepare is requested only after the whole batch is queued.
            controller.getTransportControls().prepare();
        }

    }

    /**
     * The first four callbacks take the same types as the four static LiveData holders; the last
     * reports a plain playing flag.
     */
    public static interface PlayerListener {
        void onMetadataChanged(MediaMetadataCompat metadata);
        void onPlaybackStateChanged(PlaybackStateCompat state);
        void onMusicChanged(MusicData music);
        void onLoadingChanged(Boolean isLoading);
        void onPlayStateChanged(boolean isPlaying);
    }

}
