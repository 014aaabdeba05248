// Stand-in for the Ximalaya open SDK (com.ximalaya.ting), not served by any registry:
// the programme of a radio schedule slot.
package com.ximalaya.ting.android.opensdk.model.live.schedule;

public class Program {
    private String programName;
    private String backPicUrl;

    public String getProgramName() {
        return programName;
    }

    public String getBackPicUrl() {
        return backPicUrl;
    }
}
