package config.bean;

import android.content.Context;

/**
 * Values that the logs and H5 pages send with each event: the application context, the device's
 * uuid, the session of this launch, the user's uid and a running event number.
 */
public class ConfigBean {
    private static ConfigBean instance;

    private Context context;
    private String strUUID = "";
    private String strSession = "";
    private String strUID = "";
    private int seqId;

    public static synchronized ConfigBean getInstance() {
        if (instance == null) {
            instance = new ConfigBean();
        }
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public String getStrUUID() {
        return strUUID;
    }

    public void setStrUUID(String strUUID) {
        this.strUUID = strUUID;
    }

    public String getStrSession() {
        return strSession;
    }

    public void setStrSession(String strSession) {
        this.strSession = strSession;
    }

    public String getStrUID() {
        return strUID;
    }

    public void setStrUID(String strUID) {
        this.strUID = strUID;
    }

    /** The next event number of this launch: 1, 2, 3, ... */
    public synchronized int getSeqId() {
        return ++seqId;
    }
}
