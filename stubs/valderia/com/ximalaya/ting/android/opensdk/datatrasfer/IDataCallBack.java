// Stand-in for the Ximalaya open SDK (com.ximalaya.ting), not served by any registry.
package com.ximalaya.ting.android.opensdk.datatrasfer;

/** The answer of a request, on the main thread. */
public interface IDataCallBack<T> {
    void onSuccess(T object);

    void onError(int code, String message);
}
