/*
 * Pairs a count with an ArrayList of InteractionMsgBean results, set independently. The getter
 * returns the stored list itself, and toString prints both, with the list printing each element
 * through its own toString.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class InteractionListMsgBean implements Serializable {

    private int count;
    private ArrayList<InteractionMsgBean> results;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public ArrayList<InteractionMsgBean> getResults() {
        return results;
    }

    public void setResults(ArrayList<InteractionMsgBean> results) {
        this.results = results;
    }

    @Override
    public String toString() {
        return "InteractionListMsgBean{" +
                "count=" + count +
                ", results=" + results +
                '}';
    }
}
