package log.engine;

import java.util.ArrayList;

/**
 * The log upload strategy the server sends (ParserLogStrategy): upload only on WiFi, the size in KB that triggers an upload, the least interval between uploads in seconds, and the
 * pages whose events are not logged.
 */
public class UploadLogStrategyBean {
    private static UploadLogStrategyBean instance;

    private boolean wifiUpload;
    private int longSize;
    private String strIntervalTime;
    private ArrayList<String> strSkipPageList = new ArrayList<>();

    public static synchronized UploadLogStrategyBean getInstance() {
        if (instance == null) {
            instance = new UploadLogStrategyBean();
        }
        return instance;
    }

    public synchronized void setUploadLogStrategyBean(boolean onLaunch, boolean wifiUpload, int size,
                                                      String intervalTime, ArrayList<String> skipPages) {
        this.wifiUpload = wifiUpload;
        this.longSize = size;
        this.strIntervalTime = intervalTime;
        this.strSkipPageList = skipPages;
    }

    public boolean isWifiUpload() {
        return wifiUpload;
    }

    public int getLongSize() {
        return longSize;
    }

    public String getStrIntervalTime() {
        return strIntervalTime;
    }

    public ArrayList<String> getStrSkipPageList() {
        return strSkipPageList;
    }
}
