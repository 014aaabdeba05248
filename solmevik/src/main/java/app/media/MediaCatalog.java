/*
 * Keeps a process-wide, insertion-ordered catalog of media metadata keyed by media id. addMetadata
 * builds a MediaMetadataCompat and stores it. getMediaItems turns every entry into a playable
 * MediaItem in insertion order, indexOfMediaId reports an id's position in that same order, and
 * copyMetadata builds a new metadata object from a stored one. All state sits in one static map
 * with no synchronization, so callers on several threads must coordinate their calls themselves.
 */
package app.media;

import android.content.Context;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MediaCatalog {

    /**
     * Typed as HashMap but created as LinkedHashMap, so iteration follows insertion order, which
     * the item list and the indexes rely on. Adding an id again replaces its value but keeps its
     * first position.
     */
    public static final HashMap<String,MediaMetadataCompat> metadataById = new LinkedHashMap<>();

    public static void addMetadata(String mediaId,
                                   String title,
                                   String displayIconUri,
                                   String album,
                                   long genre,
                                   long duration,
                                   String mediaUri,
                                   String writer,
                                   String author,
                                   long folderType,
                                   String compilation) {
        // Genre is stored as the decimal text of the long, for example 7 becomes "7", while
        // duration and folder type stay longs.
        MediaMetadataCompat metadataCompat = new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, mediaId)
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, displayIconUri)
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, album)
                .putString(MediaMetadataCompat.METADATA_KEY_GENRE,genre+"")
                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration)
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, mediaUri)
                .putString(MediaMetadataCompat.METADATA_KEY_WRITER, writer)
                .putString(MediaMetadataCompat.METADATA_KEY_AUTHOR,author)
                .putLong(MediaMetadataCompat.METADATA_KEY_BT_FOLDER_TYPE,folderType)
                .putString(MediaMetadataCompat.METADATA_KEY_COMPILATION,compilation)
                .build();
        metadataById.put(mediaId, metadataCompat);
    }

    public static List<MediaBrowserCompat.MediaItem> getMediaItems() {
        List<MediaBrowserCompat.MediaItem> result = new ArrayList<>();
        // Each item is built from getDescription, a summary of the metadata, not the full set of
        // keys.
        for (MediaMetadataCompat metadata : metadataById.values()) {
            result.add(
                    new MediaBrowserCompat.MediaItem(metadata.getDescription(),
                            MediaBrowserCompat.MediaItem.FLAG_PLAYABLE));
        }
        return result;
    }

    /**
     * Returns a fixed package name string.
     */
    public static String getAppPackage(){
        return "com.valderia";
    }

    /**
     * Get the current index in the media metadata items based on the current media metadata's media
     * id.
     *
     * @return index
     */
    public static int indexOfMediaId(String mediaId) {
        // An empty catalog gives -1, the same result as an id that is not present.
        if (metadataById.size() == 0) {
            return -1;
        }
        Iterator<Map.Entry<String, MediaMetadataCompat>> iterator = metadataById.entrySet().iterator();
        // Counts entries in insertion order and compares each stored media id with the argument;
        // with ids a, b, c added in that order, "c" gives 2.
        for (int i = 0; iterator.hasNext(); i++) {
            Map.Entry<String, MediaMetadataCompat> entry = iterator.next();
            if (entry.getValue().getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID).equals(mediaId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Copy a media metadata with a new {@link android.support.v4.media.MediaMetadataCompat.Builder}.
     *
     * @param context not used.
     * @param mediaId media id.
     * @return MediaMetadataCompat A copy of media media or null if there is no media metadata for
     * the provided media id.
     */
    public static MediaMetadataCompat copyMetadata(Context context, String mediaId) {
        // An unknown id returns null.
        MediaMetadataCompat source = metadataById.get(mediaId);
        if (source == null) {
            return null;
        }

        String[] strAttrs = {MediaMetadataCompat.METADATA_KEY_MEDIA_ID,
                MediaMetadataCompat.METADATA_KEY_TITLE,
                MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI,
                MediaMetadataCompat.METADATA_KEY_ALBUM,
                MediaMetadataCompat.METADATA_KEY_GENRE,
                MediaMetadataCompat.METADATA_KEY_MEDIA_URI,
                MediaMetadataCompat.METADATA_KEY_WRITER,
                MediaMetadataCompat.METADATA_KEY_AUTHOR,
                MediaMetadataCompat.METADATA_KEY_COMPILATION};
        MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();
        // String keys are copied one by one; a key absent from the source reads as null.
        for (String attr : strAttrs){
            builder.putString(attr, source.getString(attr));
        }
        // Long keys need getLong, since getString reads only text values; an absent long reads as
        // 0.
        builder.putLong(MediaMetadataCompat.METADATA_KEY_BT_FOLDER_TYPE, source.getLong(MediaMetadataCompat.METADATA_KEY_BT_FOLDER_TYPE));
        builder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, source.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI));
        builder.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, source.getLong(MediaMetadataCompat.METADATA_KEY_DURATION));
        builder.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, source.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID));
        return builder.build();
    }
}
