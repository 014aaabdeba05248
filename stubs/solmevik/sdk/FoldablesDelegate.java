// Stand-in for the SDK start helper that the audio service's init hands the application to (not
// served by any registry): it keeps the application for the SDK's later calls.
package sdk;

import android.app.Application;

public class FoldablesDelegate {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }
}
