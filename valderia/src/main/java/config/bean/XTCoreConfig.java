package config.bean;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Fills ConfigBean once per process: the context, a uuid kept for the install in the preferences
 * file of the given name, and a new session id for this launch; starts the log upload.
 */
public class XTCoreConfig {

    public static void initConfig(Context context, String name) {
        ConfigBean config = ConfigBean.getInstance();
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        config.setContext(app);
        SharedPreferences prefs = app.getSharedPreferences(name, Context.MODE_PRIVATE);
        String uuid = prefs.getString("uuid", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            prefs.edit().putString("uuid", uuid).apply();
        }
        config.setStrUUID(uuid);
        config.setStrSession(uuid + System.currentTimeMillis());
        config.setStrUID(prefs.getString("uid", ""));
        // The log upload: its timer moves the written log into the upload folder and sends it.
        log.engine.UploadLogTimer.getInstance().sendEmptyMessage();
    }
}
