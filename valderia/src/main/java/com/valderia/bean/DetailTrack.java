package com.valderia.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DetailTrack implements Serializable {
    private long dataId;
    private String trackTitle;
    private String trackIntro;
    private String coverUrlMiddle;
    private boolean hasSample;

    public long getDataId() {
        return dataId;
    }

    public String getTrackTitle() {
        return trackTitle;
    }

    public String getTrackIntro() {
        return trackIntro;
    }

    public String getCoverUrlMiddle() {
        return coverUrlMiddle;
    }

    public void setHasSample(boolean hasSample) {
        this.hasSample = hasSample;
    }
}
