/*
 * One page of prize entries: a count and an ArrayList of IntegralListBean items, both getter-only.
 * The count is stored separately and is not derived from the list size.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class IntegralBean implements Serializable {
    private int count;
    private java.util.ArrayList<com.peldavan.net.bean.IntegralListBean> results;
    public int getCount() {
        return count;
    }
    public java.util.ArrayList<com.peldavan.net.bean.IntegralListBean> getResults() {
        return results;
    }
}
