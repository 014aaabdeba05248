// Stand-in for the Ximalaya open SDK (com.ximalaya.ting), which no registry serves: only the members solmevik calls.
// What the player plays: an id and a kind ("track", "radio", ...).
package com.ximalaya.ting.android.opensdk.model;

public class PlayableModel {
    private long dataId;
    private String kind;

    public long getDataId() { return dataId; }

    public void setDataId(long dataId) { this.dataId = dataId; }

    public String getKind() { return kind; }

    public void setKind(String kind) { this.kind = kind; }
}
