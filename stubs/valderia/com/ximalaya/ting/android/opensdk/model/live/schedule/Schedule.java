// Stand-in for the Ximalaya open SDK (com.ximalaya.ting), not served by any registry:
// a slot of a radio's schedule.
package com.ximalaya.ting.android.opensdk.model.live.schedule;

import com.ximalaya.ting.android.opensdk.model.PlayableModel;

public class Schedule extends PlayableModel {
    private Program relatedProgram;

    public Program getRelatedProgram() {
        return relatedProgram;
    }
}
