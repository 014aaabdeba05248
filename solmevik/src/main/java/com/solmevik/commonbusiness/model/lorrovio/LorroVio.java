/*
 * Study plan as the discover lists show it, exposed through ResourceInfo2 as resource type 20. The
 * resource id is id as decimal text, the status comes from ResourceInfoDefaults, and the extra map
 * carries plan_name as params_title.
 */
package com.solmevik.commonbusiness.model.lorrovio;

import com.solmevik.commonbusiness.interfaces.ResourceInfo2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A study plan ("read together" project) as the discover lists show it (resource type 20).
 * Times: plan_starttime/plan_endtime and the join window as text, plan_endtime_ts and
 * compute_time in seconds.
 */
public class LorroVio implements ResourceInfo2 {
    private int id;
    /**
     * The text fields start as "" so their getters return "" rather than null when nothing sets
     * them.
     */
    private String plan_name = "";
    private String plan_img = "";
    private int plan_num;
    private String plan_starttime = "";
    private String plan_endtime = "";
    private String join_start_time = "";
    private String join_end_time = "";
    private int time_mode;
    private long plan_endtime_ts;
    private long compute_time;
    private List<DynamicUser> plan_start_users = new ArrayList<>();

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getPlan_name() { return plan_name; }
    public void setPlan_name(String plan_name) { this.plan_name = plan_name; }
    public String getPlan_img() { return plan_img; }
    public int getPlan_num() { return plan_num; }
    public String getPlan_starttime() { return plan_starttime; }
    public String getPlan_endtime() { return plan_endtime; }
    public String getJoin_start_time() { return join_start_time; }
    public String getJoin_end_time() { return join_end_time; }
    public int getTime_mode() { return time_mode; }
    public long getPlan_endtime_ts() { return plan_endtime_ts; }
    public long getCompute_time() { return compute_time; }
    public List<DynamicUser> getPlan_start_users() {
        // A null list yields a new empty list that is not stored, so callers can iterate without a
        // null check, but adding to it leaves the plan unchanged.
        return plan_start_users == null ? new ArrayList<>() : plan_start_users;
    }

    @Override
    public String get_resourceId() { return String.valueOf(id); }

    @Override
    public int get_resourceType() { return 20; }

    @Override
    public int get_resourceStatus() { return ResourceInfoDefaults.defaultValue(this); }

    @Override
    public Map<String, String> get_other() { return Collections.singletonMap("params_title", plan_name); }
}
