// Stand-in for android-downloader (com.ixuea.android.downloader), not served by Maven Central:
// the downloader's settings.
package com.ixuea.android.downloader.config;

public class Config {
    private int downloadThread = 2;
    private int eachDownloadThread = 1;
    private int connectTimeout = 10000;
    private int readTimeout = 10000;

    /** How many downloads run at once. */
    public void setDownloadThread(int downloadThread) {
        this.downloadThread = downloadThread;
    }

    public int getDownloadThread() {
        return downloadThread;
    }

    /** Threads for one download; this stand-in reads each file in one stream. */
    public void setEachDownloadThread(int eachDownloadThread) {
        this.eachDownloadThread = eachDownloadThread;
    }

    public int getEachDownloadThread() {
        return eachDownloadThread;
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }
}
