/*
 * Wraps a single list of StorageBean items behind one getter and one setter.
 */
package com.valderia.bean;

import java.util.ArrayList;

/**
 * 存储一个列表里面包含很多小Bean
 */
public class StorageAll {
    /**
     * Null until setStorageBeans is called.
     */
    ArrayList<StorageBean> storageBeans;

    public ArrayList<StorageBean> getStorageBeans() {
        return storageBeans;
    }

    public void setStorageBeans(ArrayList<StorageBean> storageBeans) {
        this.storageBeans = storageBeans;
    }
}
