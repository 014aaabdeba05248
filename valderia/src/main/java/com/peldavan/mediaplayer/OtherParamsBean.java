/*
 * Holds six plain mutable values (three ints and three strings), each with a getter that returns
 * the stored value and a setter that replaces it, and implements Serializable so instances can be
 * written through Java serialization.
 */
package com.peldavan.mediaplayer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OtherParamsBean implements Serializable {
    /**
     * Int fields start at 0 and String fields at null until their setters are called, and the
     * getters return those defaults unchanged.
     */
    private int intIndex;
    private int intPosition;
    private int sequencePos;
    private String strSequendID;
    private String strTitle;
    private String strVideoId;
    public int getIntIndex() {
        return intIndex;
    }
    public int getIntPosition() {
        return intPosition;
    }
    public int getSequencePos() {
        return sequencePos;
    }
    public String getStrSequendID() {
        return strSequendID;
    }
    public String getStrTitle() {
        return strTitle;
    }
    public String getStrVideoId() {
        return strVideoId;
    }
    /**
     * Setters store values as given with no checks, so a negative index or a null string is kept.
     */
    public void setIntIndex(int intIndex) {
        this.intIndex = intIndex;
    }
    public void setIntPosition(int intPosition) {
        this.intPosition = intPosition;
    }
    public void setSequencePos(int sequencePos) {
        this.sequencePos = sequencePos;
    }
    public void setStrSequendID(String strSequendID) {
        this.strSequendID = strSequendID;
    }
    public void setStrTitle(String strTitle) {
        this.strTitle = strTitle;
    }
    public void setStrVideoId(String strVideoId) {
        this.strVideoId = strVideoId;
    }
}
