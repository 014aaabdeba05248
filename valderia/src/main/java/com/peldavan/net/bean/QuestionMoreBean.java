package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QuestionMoreBean implements Serializable {
    private java.util.List<com.peldavan.net.bean.QuestionMoreBean.ResultsBean> results;
    public java.util.List<com.peldavan.net.bean.QuestionMoreBean.ResultsBean> getResults() {
        return results;
    }
    public static class ResultsBean implements Serializable {
    }
}
