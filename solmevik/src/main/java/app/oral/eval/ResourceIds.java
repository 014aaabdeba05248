/*
 * Exposes two string resource ids as static fields; the private constructor prevents instances.
 */
package app.oral.eval;

import com.solmevik.R;

public final class ResourceIds {
    public static int app_name = R.string.app_name;
    public static int network_error = R.string.network_error;
    
    private ResourceIds() {
    }
}
