package log.engine.interf;

/**
 * The uploads of the event log: the zipped log file, the device's description, and the download
 * of the upload strategy.
 */
public interface UploadLogInterf {
    void uploadZipLogFile(String url, UploadCallBackInterf callBack);

    void uploadUUID(String url, UploadCallBackInterf callBack);

    void downLogStrategy(String url, UploadCallBackInterf callBack);
}
