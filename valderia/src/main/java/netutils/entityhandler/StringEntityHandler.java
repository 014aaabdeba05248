/*
 * Buffers a whole response body in memory in 1 KB reads and decodes it to a string. After each
 * read the callback gets a report it may thin out, and after the last read it gets one final
 * report it must deliver.
 */
package netutils.entityhandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import netutils.download.DownloadResponse;

/**
 * Reads a response body into a string in the given charset (UTF-8 when none is given), telling the
 * callback of the progress.
 */
public class StringEntityHandler {

    public Object handleEntity(DownloadResponse entity, EntityCallBack callback, String charset)
            throws IOException {
        // A missing response or stream gives null, and no callback is made.
        if (entity == null || entity.getmImputStream() == null) {
            return null;
        }
        InputStream in = entity.getmImputStream();
        long count = entity.getContentLength();
        long current = 0;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
            current += len;
            if (callback != null) {
                callback.callBack(count, current, false);
            }
        }
        if (callback != null) {
            callback.callBack(count, current, true);
        }
        // A null or empty charset both fall back to UTF-8. An unknown charset name throws
        // UnsupportedEncodingException, which is an IOException.
        return out.toString(charset == null || charset.isEmpty() ? "UTF-8" : charset);
    }
}
