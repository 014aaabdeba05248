package download;

/**
 * One download record: the row of the downloadinfo table (see app.learn.data.DownloadInfoDao_Impl).
 */
public class DownloadEntity {
    public Long id;
    public int state;
    public long downloadSize;
    public long size;
    public String downloadUrl;
    public String downloadPath;
    public String fileName;
}
