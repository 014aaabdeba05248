/*
 * Pairs a result list with a separate total; setTotal changes the count without touching the list.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HotBean implements Serializable {
    private java.util.List<com.peldavan.net.bean.ResultBean> result;
    private int total;
    public java.util.List<com.peldavan.net.bean.ResultBean> getResult() {
        return result;
    }
    public int getTotal() {
        return total;
    }
    public void setTotal(int total) {
        this.total = total;
    }
    /**
     * Declares no fields, so each result entry carries no data of its own.
     */
    public static class ResultBean implements Serializable {
    }
}
