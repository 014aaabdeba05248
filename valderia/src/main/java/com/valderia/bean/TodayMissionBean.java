/*
 * Holds one row of a today-mission list, combining study plan, check-in, score and pre-loaded
 * resource fields filled from the server or by the caller. It implements MultiItemEntity from
 * BaseRecyclerViewAdapterHelper, so a multi-type adapter reads getItemType to choose each row's
 * layout. The caller must set itemType to one of the TYPE_ constants before the list is shown. The
 * three time getters convert stored seconds to milliseconds on every read, while their setters
 * store the value unchanged.
 */
package com.valderia.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.peldavan.net.bean.BeforeResourceInfo;

public class TodayMissionBean implements MultiItemEntity {

    /**
     * The item type codes are not contiguous (9 to 38, then 229), so layouts are keyed by these
     * exact values rather than by a range.
     */
    public static final int TYPE_CHECkIN = 9;  //打卡
    public static final int TYPE_COLUMN = 10;  //专栏
    public static final int TYPE_PLAN = 11;  //学习计划
    public static final int TYPE_SPECION = 12;  //特别通知
    public static final int TYPE_MOST_HOT = 13;  //最热
    public static final int TYPE_PLAN_TITLE = 14;  //学习章节标题
    public static final int TYPE_COLUMN_TITLE = 15;  //专栏标题
    public static final int TYPE_PLAN_ARTICLE_TITLE = 16;  //学习计划文章标题
    public static final int TYPE_COLUMN__ARTICLE_TITLE = 17;  //专栏文章标题
    public static final int TYPE_SPECION_TITLE = 18;  //特别通知标题
    public static final int TYPE_SPECION_ARTICLE_TITLE = 19;  //特别通知的文章标题
    public static final int TYPE_TF_TOP_TITLE = 23;  //预估工作量
    public static final int TYPE_TF_CHECKIN_TITLE = 24;  //已打卡
    public static final int TYPE_TF_CONTENT = 27;  //文章内容
    public static final int TYPE_TF_COLUMN_CONTENT = 28;  //专栏文章内容
    public static final int TYPE_TF_PLAN_TITLE = 29;  //空的 学习计划标题
    public static final int TYPE_TF_S_COLUMN_TITLE = 30;  //空的 专栏标题
    public static final int TYPE_TF_S_SPECIAL_TITLE = 31;  //空的 最新发布文章标题
    public static final int TYPE_TF_S_HOT_TITLE = 32;  //空的 最热标题
    public static final int TYPE_TF_S_PLAN_TITLE = 33;  //空的 数据
    public static final int TYPE_NULL = 34;  //空
    public static final int TYPE_TF_SPECIAL_TITLE = 35;  //最新发布的文章标题
    public static final int TYPE_COURSE_TITLE = 36;  //课程标题
    public static final int TYPE_TF_COLUMN_TITLE = 37;  //专栏文章标题
    public static final int TYPE_COURSE = 38;  //课程
    public static final int TYPE_MOST_HOT_TITLE = 229;  //最热标题


    /**
     * Starts at 1, so an object whose field is never set reads as needing score.
     */
    private int need_score_status = 1; //1需要，0不需要
    private int is_review_checkin; //1是,0否
    private int study_plan_id;//id
    private int num_activity_limit;  //活动数量,
    private int need_score;  //获得积分数,
    private int total_score;  //总积分
    private int plan_user_do;  //用户是否已经打卡了
    private long plan_starttime;  //	开始时间
    private int resource_id;
    private int taskType;
    /**
     * Package-private, untyped payload; whoever reads it through getObject must know what was
     * stored and cast it.
     */
    Object object;
    private long plan_endtime;  //结束时间
    private int study_plan;  //学习计划天数
    private String plan_name; //学习计划名
    private String plan_img;  //学习计划图片
    /**
     * The field name is capitalised, and the setter's parameter resourceType differs only in case,
     * which is why its assignment needs no this.
     */
    private int ResourceType; //是否已经预加载,1:已预加载
    private int plan_resource_num;  //资源数量
    private String before_resource_check_status;  //是否通过审核
    private BeforeResourceInfo before_resource_info;  //预加载资源信息


    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    /**
     * Holds seconds; getSet_resource_end_time returns it times 1000, so a stored 86400 reads back
     * as 86400000.
     */
    private long set_resource_end_time;  //	 预加载结束时间（时间戳）

    public long getSet_resource_end_time() {
        return set_resource_end_time * 1000;
    }

    public void setSet_resource_end_time(long set_resource_end_time) {
        this.set_resource_end_time = set_resource_end_time;
    }

    public int getNeed_score_status() {
        return need_score_status;
    }

    public void setNeed_score_status(int need_score_status) {
        this.need_score_status = need_score_status;
    }

    public int getIs_review_checkin() {
        return is_review_checkin;
    }

    public void setIs_review_checkin(int is_review_checkin) {
        this.is_review_checkin = is_review_checkin;
    }

    public int getStudy_plan_id() {
        return study_plan_id;
    }

    public void setStudy_plan_id(int study_plan_id) {
        this.study_plan_id = study_plan_id;
    }

    public int getNum_activity_limit() {
        return num_activity_limit;
    }

    public void setNum_activity_limit(int num_activity_limit) {
        this.num_activity_limit = num_activity_limit;
    }

    public int getNeed_score() {
        return need_score;
    }

    public void setNeed_score(int need_score) {
        this.need_score = need_score;
    }

    public int getTotal_score() {
        return total_score;
    }

    public void setTotal_score(int total_score) {
        this.total_score = total_score;
    }

    public int getPlan_user_do() {
        return plan_user_do;
    }

    public void setPlan_user_do(int plan_user_do) {
        this.plan_user_do = plan_user_do;
    }

    public long getPlan_starttime() {
        // The long times int product is computed as long, so large second values do not overflow
        // int. Setters expect seconds; passing this millisecond result back into setPlan_starttime
        // would make the next read 1000 times larger.
        return plan_starttime * 1000;
    }

    public int getResource_id() {
        return resource_id;
    }

    public void setResource_id(int resource_id) {
        this.resource_id = resource_id;
    }

    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public void setPlan_starttime(long plan_starttime) {
        this.plan_starttime = plan_starttime;
    }

    public long getPlan_endtime() {
        // Uses the same seconds-to-milliseconds conversion as the start time, so subtracting the
        // two returned values gives a duration in milliseconds.
        return plan_endtime * 1000;
    }

    public int getStudy_plan() {
        return study_plan;
    }

    public void setStudy_plan(int study_plan) {
        this.study_plan = study_plan;
    }

    public void setPlan_endtime(long plan_endtime) {
        this.plan_endtime = plan_endtime;
    }

    public String getPlan_name() {
        return plan_name;
    }

    public void setPlan_name(String plan_name) {
        this.plan_name = plan_name;
    }

    public String getPlan_img() {
        return plan_img;
    }

    public void setPlan_img(String plan_img) {
        this.plan_img = plan_img;
    }

    public int getPlan_resource_num() {
        return plan_resource_num;
    }

    public void setPlan_resource_num(int plan_resource_num) {
        this.plan_resource_num = plan_resource_num;
    }

    /**
     * Package-private and defaulting to 0, which matches none of the TYPE_ constants, so
     * setItemType is needed before the adapter uses the object.
     */
    int itemType;


    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getBefore_resource_check_status() {
        return before_resource_check_status;
    }

    public void setBefore_resource_check_status(String before_resource_check_status) {
        this.before_resource_check_status = before_resource_check_status;
    }

    public BeforeResourceInfo getBefore_resource_info() {
        return before_resource_info;
    }

    public void setBefore_resource_info(BeforeResourceInfo before_resource_info) {
        this.before_resource_info = before_resource_info;
    }

    public int getResourceType() {
        return ResourceType;
    }

    public void setResourceType(int resourceType) {
        ResourceType = resourceType;
    }

    /**
     * The adapter calls this for each position to pick a view type; it returns whatever
     * setItemType stored, with no check against the constants.
     */
    @Override
    public int getItemType() {
        // 返回对应的typeID
        return itemType;
    }
}
