package log.engine.interf;

/**
 * Outcome of a log upload.
 */
public interface UploadCallBackInterf {
    void succ();

    void failure(int code, String msg);
}
