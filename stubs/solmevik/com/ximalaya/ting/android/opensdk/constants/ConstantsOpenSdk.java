// Stand-in for the Ximalaya open SDK (com.ximalaya.ting), which no registry serves: only the members solmevik calls.
// The SDK's debug switch.
package com.ximalaya.ting.android.opensdk.constants;

public class ConstantsOpenSdk {
    public static boolean isDebug;
}
