// Stand-in for the plug-in host SDK's download request (no registry serves the SDK): fetches a
// URL through OkHttp into a file, with the headers that prepare() adds.
package request;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import http.HttpRequester;
import okhttp3.Request;
import okhttp3.Response;
import transfer.DownloadCallback;
import transfer.DownloadException;

public class DownloadRequest {
    public final String url;
    public final String path;
    public final Request.Builder builder;

    public DownloadRequest(String url, String path) {
        this.url = url;
        this.path = path;
        this.builder = new Request.Builder().url(url);
    }

    public void addHeader(String name, String value) {
        builder.addHeader(name, value);
    }

    /** Runs before the transfer; makes the target's folder. */
    public void prepare() {
        File parent = new File(path).getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
    }

    public void execute(DownloadCallback<Void> callback) {
        callback.onStart();
        prepare();
        try (Response response = HttpRequester.client.newCall(builder.build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code());
            }
            long total = response.body().contentLength();
            long done = 0;
            byte[] buf = new byte[8192];
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(path)) {
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                    done += n;
                    callback.onProgress(done, total);
                }
            }
            callback.onSuccess(null);
        } catch (IOException e) {
            new File(path).delete();
            callback.onError(new DownloadException(url, e));
        }
    }
}
