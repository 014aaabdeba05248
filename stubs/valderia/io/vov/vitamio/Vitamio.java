// Stand-in for Vitamio (io.vov.vitamio), not served by any registry:
// the library's start-up check.
package io.vov.vitamio;

import android.content.Context;

public final class Vitamio {
    private Vitamio() {
    }

    /** This stand-in plays through the platform's decoders, which need no native libraries unpacked. */
    public static boolean isInitialized(Context context) {
        return context != null;
    }
}
