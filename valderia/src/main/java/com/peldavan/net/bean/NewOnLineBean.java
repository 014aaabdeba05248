package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of recommended resources (newly online, or guessed for the user): the result list.
 */
public class NewOnLineBean implements Serializable {

    private List<ResultBean> result;
    private int total;

    public List<ResultBean> getResult() {
        return result;
    }

    public int getTotal() {
        return total;
    }
}
