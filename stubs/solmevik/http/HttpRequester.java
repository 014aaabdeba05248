// Stand-in for the plug-in host SDK's HTTP requester (no registry serves the SDK): a GET through
// OkHttp, answered on OkHttp's thread.
package http;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpRequester {
    public static OkHttpClient client = new OkHttpClient();

    public void request(String url, final HttpCallback callback) {
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError(-1, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body() == null ? "" : response.body().string();
                if (response.isSuccessful()) {
                    callback.onResponse(body);
                } else {
                    callback.onError(response.code(), response.message());
                }
            }
        });
    }
}
