/*
 * Adds to the SDK's Track one has_permission value, kept as a String, with a getter and setter.
 */
package com.peldavan.net.bean;

import com.ximalaya.ting.android.opensdk.model.track.Track;

public class TrackSelfBean extends Track {
    private String has_permission;

    public String getHas_permission() {
        return has_permission;
    }

    public void setHas_permission(String has_permission) {
        this.has_permission = has_permission;
    }
}
