/*
 * Connects a client to a MediaBrowserServiceCompat and relays its session events. The constructor
 * creates the browser and starts connecting. Once connected, it builds a controller from the
 * session token and registers the shared controllerCallback on it. It then replays the current
 * metadata and playback state at once, runs onControllerReady, and subscribes the browser to its
 * root so that loaded children reach onChildrenLoaded2. controllerCallback forwards each event to
 * every non-null entry in callbacks, and a destroyed session sends a null playback state before
 * onDisconnected runs. Subclasses hook in by overriding onControllerReady, onChildrenLoaded2 and
 * onDisconnected.
 */
package com.solmevik.music.client;

import android.content.ComponentName;
import android.content.Context;
import android.os.RemoteException;
import android.util.Log;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.annotation.NonNull;
import androidx.media.MediaBrowserServiceCompat;

import java.util.ArrayList;
import java.util.List;

public class MediaBrowserHelper {

    public static final String TAG = MediaBrowserHelper.class.getSimpleName();

    public final Context context;
    public final ConnectionCallback connectionCallback;
    public final MediaBrowserSubscriptionCallback subscriptionCallback;
    public final ControllerCallback controllerCallback;
    public final Class<? extends MediaBrowserServiceCompat> serviceClass;
    /**
     * Listeners that receive each forwarded controller event; null entries are skipped.
     */
    public final List<MediaControllerCompat.Callback> callbacks = new ArrayList<>();

    public MediaBrowserCompat browser;
    /**
     * Null until onConnected builds it from the session token.
     */
    public MediaControllerCompat controller;

    public MediaBrowserHelper(Context context, Class<? extends MediaBrowserServiceCompat> serviceClass) {
        this.context = context;
        this.serviceClass = serviceClass;

        connectionCallback = new ConnectionCallback();
        controllerCallback = new ControllerCallback();
        subscriptionCallback = new MediaBrowserSubscriptionCallback();

        // Connecting starts in the constructor, but the controller is unavailable until
        // onConnected runs later.
        connect2();
    }

    /**
     * Throws IllegalStateException instead of returning null when called before the connection has
     * produced a controller.
     */
    @NonNull
    public final MediaControllerCompat requireController() {
        if (controller == null) {
            throw new IllegalStateException("MediaController is null!");
        }
        return controller;
    }

    public MediaControllerCompat.TransportControls getTransportControls() {
        if (controller == null) {
            throw new IllegalStateException("MediaController is null!");
        }
        return controller.getTransportControls();
    }

    /**
     * May return null before connection; callers that can't handle null should use
     * requireController.
     */
    public MediaControllerCompat getController() {
        return controller;
    }

    /**
     * Creates and connects the browser only once; later calls do nothing while browser is set.
     */
    public final void connect2() {
        if (browser == null) {
            browser = new MediaBrowserCompat(
                    context,
                    new ComponentName(context, serviceClass),
                    connectionCallback, null
            );
            browser.connect();
        }
    }

    /**
     * Hook for the root subscription's loaded children; the base implementation does nothing.
     */
    public void onChildrenLoaded2(String parentId, List<MediaBrowserCompat.MediaItem> children) {

    }

    public void onDisconnected() {

    }

    public class ConnectionCallback extends MediaBrowserCompat.ConnectionCallback {
        @Override
        public void onConnected() {
            try {
                // The token comes from the service's setSessionToken, so it is only available once
                // connected.
                controller = new MediaControllerCompat(context, browser.getSessionToken());

                controller.registerCallback(controllerCallback);
                // Replaying the current metadata and state lets listeners show values immediately
                // instead of waiting for the next change.
                controllerCallback.onMetadataChanged(controller.getMetadata());
                controllerCallback.onPlaybackStateChanged(controller.getPlaybackState());

                onControllerReady(controller);

            } catch (RuntimeException e) {
                // Any RuntimeException during setup is logged, including the one thrown by the
                // base onControllerReady, and the subscription below still runs.
                Log.e(TAG, String.format("onConnected: Problem: %s", e.toString()), e);
            }

            // This call sits outside the try, so children are requested even if controller setup
            // failed.
            browser.subscribe(browser.getRoot(), subscriptionCallback);
        }
    }

    /**
     * Subclasses must override this; the base throws a NullPointerException, which onConnected
     * catches and logs.
     */
    public void onControllerReady(MediaControllerCompat mediaController) {
        // The base implementation is not meant to be reached.
        throw null;
    }

    public class ControllerCallback extends MediaControllerCompat.Callback {

        @Override
        public void onMetadataChanged(final MediaMetadataCompat metadata) {
            MediaBrowserHelper.this.invokeCallbacks(new CallbackInvoker() {
                @Override
                public void invoke(MediaControllerCompat.Callback callback) {
                    callback.onMetadataChanged(metadata);
                }
            });
        }

        @Override
        public void onPlaybackStateChanged(final PlaybackStateCompat state) {
            MediaBrowserHelper.this.invokeCallbacks(new CallbackInvoker() {
                @Override
                public void invoke(MediaControllerCompat.Callback callback) {
                    callback.onPlaybackStateChanged(state);
                }
            });
        }

        @Override
        public void onSessionDestroyed() {
            // notifyDisconnected and the following call each deliver a null playback state to
            // every callback before the subclass hook runs.
            MediaBrowserHelper.this.notifyDisconnected();
            onPlaybackStateChanged(null);
            MediaBrowserHelper.this.onDisconnected();
        }
    }

    public class MediaBrowserSubscriptionCallback extends MediaBrowserCompat.SubscriptionCallback {

        @Override
        public void onChildrenLoaded(String parentId, List<MediaBrowserCompat.MediaItem> children) {
            MediaBrowserHelper.this.onChildrenLoaded2(parentId, children);
        }
    }

    public final void notifyDisconnected() {
        invokeCallbacks(new CallbackInvoker() {
            @Override
            public void invoke(MediaControllerCompat.Callback callback) {
                callback.onPlaybackStateChanged(null);
            }
        });
    }

    /**
     * Runs the invoker synchronously on the caller's thread, in list order.
     */
    public final void invokeCallbacks(CallbackInvoker invoker) {
        for (MediaControllerCompat.Callback callback : callbacks) {
            if (callback != null) {
                invoker.invoke(callback);
            }
        }
    }

    public interface CallbackInvoker {
        void invoke(MediaControllerCompat.Callback callback);
    }
}
