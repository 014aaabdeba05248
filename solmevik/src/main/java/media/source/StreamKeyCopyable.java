/*
 * Declares the copy-by-stream-keys method that FilteringParser calls on each parsed result.
 */
package media.source;

import com.google.android.exoplayer2.offline.StreamKey;

import java.util.List;

public interface StreamKeyCopyable<T> {
    T copy(List<StreamKey> streamKeys);
}
