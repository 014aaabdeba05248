package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyOrderBean implements Serializable {
    private java.util.List<com.peldavan.net.bean.MyOrderBean.ResultsBean> results;
    public java.util.List<com.peldavan.net.bean.MyOrderBean.ResultsBean> getResults() {
        return results;
    }
    public static class ResultsBean implements Serializable {
    }
}
