// Stand-in for the Ximalaya open SDK (com.ximalaya.ting), not served by any registry:
// a sound ad; this stand-in plays none.
package com.ximalaya.ting.android.opensdk.model.advertis;

public class Advertis {
}
