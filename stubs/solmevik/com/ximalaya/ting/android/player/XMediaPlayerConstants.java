// Stand-in for the Ximalaya open SDK (com.ximalaya.ting), which no registry serves: only the members solmevik calls.
// The player's debug switch.
package com.ximalaya.ting.android.player;

public class XMediaPlayerConstants {
    public static boolean isDebug;
}
