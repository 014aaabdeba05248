/*
 * Fixed set of statistics events; each constant pairs the id string reported for the event with a
 * readable label, and callers read both through the two getters.
 */
package com.valderia.util;

/**
 * Events counted by Baidu statistics (Utils.baiduEven): the id and the label of each.
 */
public enum BaiduEven {
    SKIP_TO_HOME("skip_to_home", "Skip to home"),
    SWITCHT_TO_RECOMMEND("switch_to_recommend", "Recommend tab"),
    SWITCH_TO_DISCOVER("switch_to_discover", "Discover tab"),
    SWITCH_TO_STUDY("switch_to_study", "Study tab"),
    SWITCH_TO_MY("switch_to_my", "My tab"),
    SET_STUDY_HOME("set_study_home", "Set study home");

    /**
     * The id is the key the statistics call reports, while tag is only a human label shown
     * alongside it.
     */
    private final String evenID;
    private final String tag;

    BaiduEven(String evenID, String tag) {
        this.evenID = evenID;
        this.tag = tag;
    }

    public String getEvenID() {
        return evenID;
    }

    public String getTag() {
        return tag;
    }
}
