package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EventTaskBean implements Serializable {
    private String apply_end_time;
    private String apply_start_time;
    private String end_time;
    private String start_time;
    public String getApply_end_time() {
        return apply_end_time;
    }
    public String getApply_start_time() {
        return apply_start_time;
    }
    public String getEnd_time() {
        return end_time;
    }
    public String getStart_time() {
        return start_time;
    }
}
