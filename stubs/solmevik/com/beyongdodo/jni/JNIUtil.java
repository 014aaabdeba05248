// Stand-in for the plug-in host SDK's native helper (no registry serves the SDK): reads the ABI
// from the platform instead of from native code.
package com.beyongdodo.jni;

import android.os.Build;

public class JNIUtil {
    public static boolean isArm64V8a() {
        return Build.SUPPORTED_64_BIT_ABIS.length > 0 && "arm64-v8a".equals(Build.SUPPORTED_64_BIT_ABIS[0]);
    }
}
