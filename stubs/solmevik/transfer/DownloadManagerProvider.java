// Stand-in for the plug-in host SDK's download manager provider (no registry serves the SDK).
package transfer;

public class DownloadManagerProvider {
    private static DownloadManager manager;

    public static synchronized DownloadManager get() {
        if (manager == null) {
            manager = new DownloadManager();
        }
        return manager;
    }
}
