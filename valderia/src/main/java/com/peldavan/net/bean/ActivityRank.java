/*
 * Pairs a count with a list of ActivityRankBean entries. The setters keep the two independent, so
 * count need not equal the list size.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Java serialization of this object also writes the list, so ActivityRankBean must be serializable
 * for it to succeed.
 */
public class ActivityRank implements Serializable{

    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public ArrayList<ActivityRankBean> getActivity() {
        return activity;
    }

    public void setActivity(ArrayList<ActivityRankBean> activity) {
        this.activity = activity;
    }

    private ArrayList<ActivityRankBean> activity;

    @Override
    public String toString() {
        return "ActivityRank{" +
                "count=" + count +
                ", activity=" + activity +
                '}';
    }
}
