// Stand-in for the plug-in host SDK's HTTP callback (no registry serves the SDK).
package http;

public interface HttpCallback {
    void onError(int status, String errMsg);

    void onResponse(String result);
}
