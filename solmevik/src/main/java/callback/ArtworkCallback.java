package callback;

/**
 * Told once the cover of the playing track is ready (MusicPlayer.cover).
 */
public interface ArtworkCallback {
    void onArtworkLoaded();
}
