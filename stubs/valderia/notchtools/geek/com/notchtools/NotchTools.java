// Stand-in for NotchTools (notchtools.geek.com), not served by Maven Central: tells whether the
// screen has a cutout (notch), from the platform's display cutout (API 28+).
package notchtools.geek.com.notchtools;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

public final class NotchTools {
    private static final NotchTools FULL_SCREEN_TOOLS = new NotchTools();

    private NotchTools() {
    }

    public static NotchTools getFullScreenTools() {
        return FULL_SCREEN_TOOLS;
    }

    public boolean isNotchScreen(Window window) {
        if (Build.VERSION.SDK_INT < 28 || window == null) {
            return false;
        }
        View decor = window.getDecorView();
        WindowInsets insets = decor.getRootWindowInsets();
        return insets != null && insets.getDisplayCutout() != null;
    }
}
