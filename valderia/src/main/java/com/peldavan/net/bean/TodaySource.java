/*
 * Holds several score figures and a resource count. today_score and resource_num are ints that
 * read 0 when absent, while the check-in, every-day, report-resource and share scores are Strings
 * that stay null and must be parsed before being added to an int.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TodaySource implements Serializable {
    private String checkin_score;
    private String every_day_score;
    private String report_resource_score;
    private int resource_num;
    private String share_score;
    private int today_score;
    public String getCheckin_score() {
        return checkin_score;
    }
    public String getEvery_day_score() {
        return every_day_score;
    }
    public String getReport_resource_score() {
        return report_resource_score;
    }
    public int getResource_num() {
        return resource_num;
    }
    public String getShare_score() {
        return share_score;
    }
    public int getToday_score() {
        return today_score;
    }
}
