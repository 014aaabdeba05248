// Stand-in for the Ximalaya open SDK (com.ximalaya.ting), which no registry serves: only the members solmevik calls.
// One sound of an album as the SDK's player takes it.
package com.ximalaya.ting.android.opensdk.model.track;

import com.ximalaya.ting.android.opensdk.model.PlayableModel;

public class Track extends PlayableModel {
    private String trackTitle;
    private String playUrl32;
    private String coverUrlMiddle;
    private long liveRoomId;
    private int duration;

    public String getTrackTitle() { return trackTitle; }

    public void setTrackTitle(String trackTitle) { this.trackTitle = trackTitle; }

    public String getPlayUrl32() { return playUrl32; }

    public void setPlayUrl32(String playUrl32) { this.playUrl32 = playUrl32; }

    public String getCoverUrlMiddle() { return coverUrlMiddle; }

    public void setCoverUrlMiddle(String coverUrlMiddle) { this.coverUrlMiddle = coverUrlMiddle; }

    public long getLiveRoomId() { return liveRoomId; }

    public void setLiveRoomId(long liveRoomId) { this.liveRoomId = liveRoomId; }

    public int getDuration() { return duration; }

    public void setDuration(int duration) { this.duration = duration; }
}
