package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FeedBackBean implements Serializable {
    /** The kinds of feedback the user picks from. */
    private ArrayList<FeedTypeBean> results;
    public ArrayList<FeedTypeBean> getResults() {
        return results;
    }
}
