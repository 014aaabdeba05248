/*
 * Describes one prize record: its creation time as a long, a prize status int, and the prize
 * itself as a nested ScorePrize. All three are read through getters.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class IntegralRecordListBean implements Serializable {
    private long created_time;
    private int prize_status;
    private com.peldavan.net.bean.IntegralRecordListBean.ScorePrize score_prize;
    public long getCreated_time() {
        return created_time;
    }
    public int getPrize_status() {
        return prize_status;
    }
    public com.peldavan.net.bean.IntegralRecordListBean.ScorePrize getScore_prize() {
        return score_prize;
    }
    /**
     * Holds the prize's title, score string and prize_show int. If score_prize is never filled it
     * stays null, and getScore_prize returns null.
     */
    public static class ScorePrize implements Serializable {
        private String prize_score;
        private int prize_show;
        private String prize_title;
        public String getPrize_score() {
            return prize_score;
        }
        public int getPrize_show() {
            return prize_show;
        }
        public String getPrize_title() {
            return prize_title;
        }
    }
}
