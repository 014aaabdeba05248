/*
 * Holds a count and an ArrayList of FollowMemberBean as a Serializable object. Serializing it
 * succeeds only if those list elements are Serializable too. toString prints the list through the
 * list's own toString, or null when it is unset.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class UserFollowBean implements Serializable {
    private int count;
    private ArrayList<FollowMemberBean> data;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public ArrayList<FollowMemberBean> getData() {
        return data;
    }

    public void setData(ArrayList<FollowMemberBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "UserFollowBean{" +
                "count=" + count +
                ", data=" + data +
                '}';
    }
}
