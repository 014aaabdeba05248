/*
 * Serializable holder for the bean_num, time_len and tip strings, each set through its setter;
 * only bean_num has a getter.
 */
package com.peldavan.mediaplayer.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HeartBeatBean implements Serializable {
    private String bean_num;
    private String time_len;
    private String tip;
    public String getBean_num() {
        return bean_num;
    }
    public void setBean_num(String bean_num) {
        this.bean_num = bean_num;
    }
    public void setTime_len(String time_len) {
        this.time_len = time_len;
    }
    public void setTip(String tip) {
        this.tip = tip;
    }
}
