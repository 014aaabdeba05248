// Stand-in for the plug-in host SDK's download callback (no registry serves the SDK).
package transfer;

public interface DownloadCallback<T> {
    void onSuccess(T result);

    void onCancel();

    void onStart();

    void onError(DownloadException e);

    void onProgress(long done, long total);
}
