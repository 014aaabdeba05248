/*
 * Wraps another ExoPlayer ParsingLoadable parser and, when stream keys are given, replaces each
 * parsed result with the copy its own copy method makes for those keys.
 */
package media.source;

import android.net.Uri;

import com.google.android.exoplayer2.offline.StreamKey;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import com.google.android.exoplayer2.upstream.ParsingLoadable;

public final class FilteringParser<T extends StreamKeyCopyable<T>> implements ParsingLoadable.Parser<T> {

    public final ParsingLoadable.Parser<? extends T> parser;
    public final List<StreamKey> streamKeys;

    public FilteringParser(ParsingLoadable.Parser<? extends T> parser, List<StreamKey> streamKeys) {
        this.parser = parser;
        this.streamKeys = streamKeys;
    }

    @Override
    public T parse(Uri uri, InputStream inputStream) throws IOException {
        T playlist = parser.parse(uri, inputStream);
        // Null or empty keys return the parsed object as it is; IOExceptions from the inner parser
        // propagate before this check is reached.
        if (streamKeys != null && !streamKeys.isEmpty()) {
            return playlist.copy(streamKeys);
        }
        return playlist;
    }
}
