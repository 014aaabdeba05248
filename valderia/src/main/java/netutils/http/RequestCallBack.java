package netutils.http;

/**
 * Callbacks of a download run by HttpHandler, all on the main thread: onStart, then onLoading as
 * bytes arrive, then onSuccess with the result or onFailure.
 */
public abstract class RequestCallBack<T> {
    private final boolean progress = true;
    private final int rate = 1000;
    private boolean delete;
    private boolean userStop;

    /** Whether onLoading is wanted. */
    public boolean isProgress() {
        return progress;
    }

    /** The least time between two onLoading calls, in ms. */
    public int getRate() {
        return rate;
    }

    /** Set when the download was stopped because it is being deleted. */
    public void setDelete(boolean delete) {
        this.delete = delete;
    }

    public boolean isDelete() {
        return delete;
    }

    /** Set when the user stopped the download. */
    public void setUserStop(boolean userStop) {
        this.userStop = userStop;
    }

    public boolean isUserStop() {
        return userStop;
    }

    public void onStart() {
    }

    public void onLoading(long count, long current) {
    }

    public void onSuccess(T t) {
    }

    public void onFailure(Throwable t, int errorNo, String strMsg) {
    }
}
