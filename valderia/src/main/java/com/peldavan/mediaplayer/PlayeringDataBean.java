/*
 * A serializable record of what the player is playing: a video index, the strCCID and strVideoID
 * strings, a play position and a time value. Screens fill it through the setters and read it back
 * through the getters, and no value is checked.
 */
package com.peldavan.mediaplayer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PlayeringDataBean implements Serializable {
    private int intVideoPosition;
    private String strCCID;
    private String strVideoID;
    private int strVideoPlayeringPosition;
    /**
     * Declared as Object, so the setter stores a value of any type as given.
     */
    private Object strVideoPlayeringTime;
    public int getIntVideoPosition() {
        return intVideoPosition;
    }
    public String getStrCCID() {
        return strCCID;
    }
    public String getStrVideoID() {
        return strVideoID;
    }
    public int getStrVideoPlayeringPosition() {
        return strVideoPlayeringPosition;
    }
    public void setIntVideoPosition(int intVideoPosition) {
        this.intVideoPosition = intVideoPosition;
    }
    public void setStrCCID(String strCCID) {
        this.strCCID = strCCID;
    }
    public void setStrVideoID(String strVideoID) {
        this.strVideoID = strVideoID;
    }
    public void setStrVideoPlayeringTime(Object strVideoPlayeringTime) {
        this.strVideoPlayeringTime = strVideoPlayeringTime;
    }
}
