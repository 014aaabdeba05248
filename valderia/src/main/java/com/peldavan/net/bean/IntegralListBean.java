/*
 * Describes one prize offer: id, title, a score string, start and end times as longs, and an
 * is_expire int, all read-only through getters.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class IntegralListBean implements Serializable {
    private int id;
    private int is_expire;
    /**
     * Returned as received; nothing here checks these times against is_expire.
     */
    private long prize_end_time;
    private String prize_score;
    private long prize_start_time;
    private String prize_title;
    public int getId() {
        return id;
    }
    public int getIs_expire() {
        return is_expire;
    }
    public long getPrize_end_time() {
        return prize_end_time;
    }
    public String getPrize_score() {
        return prize_score;
    }
    public long getPrize_start_time() {
        return prize_start_time;
    }
    public String getPrize_title() {
        return prize_title;
    }
}
