/*
 * Immutable snapshot of network state: whether the connection is Wi-Fi, whether it is mobile, and
 * its type name, all fixed in the constructor.
 */
package com.valderia.eventbus;

public class NetStatusChangedEvent {
    private boolean isWifi;
    private boolean isMobile;
    private String typeName;

    public NetStatusChangedEvent(boolean isWifi, boolean isMobile, String typeName){
        this.isMobile=isMobile;
        this.isWifi=isWifi;
        this.typeName=typeName;
    }

    public boolean isWifi() {
        return isWifi;
    }

    public boolean isMobile() {
        return isMobile;
    }

    public String getTypeName() {
        return typeName;
    }
}
