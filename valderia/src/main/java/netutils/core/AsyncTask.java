package netutils.core;

/**
 * The task base of the download handlers: the platform's AsyncTask (background work, progress and
 * result handed to the main thread, cancel, executeOnExecutor with a given executor).
 */
public abstract class AsyncTask<Params, Progress, Result>
        extends android.os.AsyncTask<Params, Progress, Result> {
}
