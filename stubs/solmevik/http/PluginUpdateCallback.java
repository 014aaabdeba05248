// Stand-in for the plug-in host SDK's update-check callback (no registry serves the SDK).
package http;

public interface PluginUpdateCallback<T> {
    void onFailure(int errCode, String errMsg);

    void onSuccess(T data);
}
