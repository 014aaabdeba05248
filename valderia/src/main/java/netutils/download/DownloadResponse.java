/*
 * Holds the status code, content length and body stream of a download's answer, set through
 * setters and read back through getters.
 */
package netutils.download;

import java.io.InputStream;

/**
 * What a download's connection answered: status code, content length and the body stream.
 */
public class DownloadResponse {

    private int statusCode;
    private long contentLength;
    /**
     * This class neither reads nor closes the stream, so whoever takes it from getmImputStream has
     * to close it.
     */
    private InputStream mImputStream;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public long getContentLength() {
        return contentLength;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    public InputStream getmImputStream() {
        return mImputStream;
    }

    public void setmImputStream(InputStream mImputStream) {
        this.mImputStream = mImputStream;
    }
}
