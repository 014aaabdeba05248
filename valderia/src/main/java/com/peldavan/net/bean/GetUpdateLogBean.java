/*
 * Holds a count and an ArrayList of UpdateLogBean results, set separately, so count is not derived
 * from results.size() and the two may differ. With no explicit serialVersionUID, Java computes one
 * from the class shape.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class GetUpdateLogBean implements Serializable{
    private int count;
    private ArrayList<UpdateLogBean> results;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public ArrayList<UpdateLogBean> getResults() {
        return results;
    }

    public void setResults(ArrayList<UpdateLogBean> results) {
        this.results = results;
    }

    @Override
    public String toString() {
        return "GetUpdateLogBean{" +
                "count=" + count +
                ", results=" + results +
                '}';
    }
}
