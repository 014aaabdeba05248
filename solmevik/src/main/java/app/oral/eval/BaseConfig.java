/*
 * Shared configuration fields; context is transient, so serialization skips it.
 */
package app.oral.eval;

import android.content.Context;

public class BaseConfig {
    public String name;
    public String path;
    public String url;
    public String description;
    public String author;
    public int timeout = 15;
    public int retryCount = 0;
    public transient Context context;
    public long startTime = 0;
}
