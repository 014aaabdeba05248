// Stand-in for the Ximalaya open SDK (com.ximalaya.ting), not served by any registry:
// what the player plays: an id and a kind ("track", "radio", "schedule").
package com.ximalaya.ting.android.opensdk.model;

import com.google.gson.annotations.SerializedName;

public class PlayableModel {
    @SerializedName("id")
    private long dataId;
    private String kind;

    public long getDataId() {
        return dataId;
    }

    public void setDataId(long dataId) {
        this.dataId = dataId;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PlayableModel && o.getClass() == getClass()
                && ((PlayableModel) o).dataId == dataId;
    }

    @Override
    public int hashCode() {
        return (int) (dataId ^ (dataId >>> 32));
    }
}
