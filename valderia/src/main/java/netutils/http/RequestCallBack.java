package netutils.http;

/**
 * Callbacks of a download run by HttpHandler, all on the main thread: onStart, then onLoading as
 * bytes arrive, then onSuccess with the result or onFailure.
 */
public abstract class RequestCallBack<T> {

    public void onStart() {
    }

    public void onLoading(long count, long current) {
    }

    public void onSuccess(T t) {
    }

    public void onFailure(Throwable t, int errorNo, String strMsg) {
    }
}
