package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of recommended resources (newly online, or guessed for the user): the result list.
 */
public class NewOnLineBean implements Serializable {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }
}
