// Stand-in for android-downloader (com.ixuea.android.downloader), not served by Maven Central:
// the app's record of a download (id, name, cover, url) that it keeps in its own database.
package com.ixuea.android.downloader.domain;

public class MyBusinessInfLocal {
    private final String id;
    private final String name;
    private final String cover;
    private final String url;

    public MyBusinessInfLocal(String id, String name, String cover, String url) {
        this.id = id;
        this.name = name;
        this.cover = cover;
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public String getUrl() {
        return url;
    }
}
