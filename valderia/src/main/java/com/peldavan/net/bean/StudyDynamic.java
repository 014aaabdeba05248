/*
 * Holds one study-circle feed entry as plain mutable state, each private field read and written
 * through its own getter and setter, with no method checking ranges or linking one field to
 * another. Many fields are integer codes explained beside them, and several only apply for certain
 * activity_type values, so readers should branch on activity_type before relying on them. Two
 * fields start with non-zero defaults, playState and isShowLookMore, and keep them until a setter
 * changes them. Because the class is Serializable, serializing an instance whose user is not null
 * also requires DynamicUser to be serializable.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @Description:  我的学习圈动态Bean
 * @Note: 获取学习圈动态列表
 */


public class StudyDynamic implements Serializable{

    private int id;
    private int study_plan;
    /**
     * Author object of the entry; it starts as null, and toString prints it through its own
     * toString or as null.
     */
    private DynamicUser user;
    /**
     * Kept as text and never parsed or compared here, so any ordering by publish time has to
     * happen in the code that reads it.
     */
    private String publish_time;
    private String publish_content;
    /**
     * A single image string kept beside publish_img_list; nothing in this class keeps the two in
     * step or picks one over the other.
     */
    private String publish_img;
    /**
     * Plain counters set from outside; nothing here raises or lowers them when is_like or the
     * comments change.
     */
    private int like_num;
    private int comment_num;
    private String activity_resource_time;

    private int publish_state; //内容发布状态  0: 待审核 1:通过  2:未通过

    private boolean is_like; //是否点赞  默认false

    private int activity_type; //动态类型  0:带图片的发布(包含只有图片和文字) 5:淘宝活动(弃用) 6:外部跳转的动态 11:有结束时间的弹出入口  12:新人报道activity 13:固定时长打卡 14:打卡操作动态  15:带跳转的推广活动(图1) 16:跳转活动详情(固定) 17:邀请好友活动(图2) 18:邀请好友成功 19:分享文章任务 20:导入电子书RSS订阅  22:会议活动 23: 在线学习课程跳转 30:综合文章素材(文章+音频+视频) 元素为null时可以不展示

    private String activity_content_long; // activity_type为6、19时 跳转的地址

    private int activity_checkin_type; // activity_type为14除去分享外动态的打卡类型 确认是否可点赞   1:直播（可以点赞） 2:回放（可以点赞） 3:直播回放（不可以点赞） 4:分享文章  5:RSS-书籍  6:系统-分享文章奖励44卡币判断 8 硬删除 9:本周卡币点赞排行  10:好友卡币点赞排行 11:月卡币点赞排行 12：专栏订阅  13：公开课  14:听书精选  15:自选听书  18:打卡（旧版）

    private int review_status; // activity_type为14时打卡动态的审核状态  0:待审核 2:未通过 1:通过

    private int is_review; // activity_type为14时 打卡动态审核状态 0:已审核 1:未审核

    private int checkin_source_id; // activity_type为14时 打卡动态来源ID

    private String source_title; // activity_type为14时 打卡动态来源标题

    private int is_activity_user; //活动用户标记 0:非活动用户 1:活动用户

    private int is_time_out; //活动是否已过期 0：未过期（可点击） 1:活动已过期（不可点击）

    private int playState=21; //播放类型 默认21  19-正在播放 20-暂停 21-未播放

    private int is_top; //是否置顶权限 1：无 2：有

    private List<String> publish_img_list; //发布动态图片

    private boolean is_studyplan_start_user; //学习圈角色 true：小主  false：普通用户

    private int activity_num; //互动数字 开课日期（活动开始时间仅针对打卡 删除到时候） 打卡次数 邀请好友数量（大于0才展示）

    private boolean isShowLookMore=true; //学习圈列表显示查看全部，默认显示

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStudy_plan() {
        return study_plan;
    }

    public void setStudy_plan(int study_plan) {
        this.study_plan = study_plan;
    }

    public DynamicUser getUser() {
        return user;
    }

    public void setUser(DynamicUser user) {
        this.user = user;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }

    public String getPublish_content() {
        return publish_content;
    }

    public List<String> getPublish_img_list() {
        return publish_img_list;
    }

    public void setPublish_img_list(List<String> publish_img_list) {
        this.publish_img_list = publish_img_list;
    }

    public void setPublish_content(String publish_content) {
        this.publish_content = publish_content;
    }

    public String getPublish_img() {
        return publish_img;
    }

    public void setPublish_img(String publish_img) {
        this.publish_img = publish_img;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public int getComment_num() {
        return comment_num;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public String getActivity_resource_time() {
        return activity_resource_time;
    }

    public void setActivity_resource_time(String activity_resource_time) {
        this.activity_resource_time = activity_resource_time;
    }

    public int getPublish_state() {
        return publish_state;
    }

    public void setPublish_state(int publish_state) {
        this.publish_state = publish_state;
    }

    /**
     * Named after the field itself rather than in the isIs_ form used by
     * isIs_studyplan_start_user, so tools that pair accessors with properties by the JavaBeans
     * is/get/set prefixes treat the two booleans differently.
     */
    public boolean is_like() {
        return is_like;
    }

    /**
     * Changes only the like flag; like_num is left as it was, so code that toggles a like must
     * update the count as well.
     */
    public void setIs_like(boolean is_like) {
        this.is_like = is_like;
    }

    public int getActivity_type() {
        return activity_type;
    }

    public void setActivity_type(int activity_type) {
        this.activity_type = activity_type;
    }

    public String getActivity_content_long() {
        return activity_content_long;
    }

    public void setActivity_content_long(String activity_content_long) {
        this.activity_content_long = activity_content_long;
    }

    public int getActivity_checkin_type() {
        return activity_checkin_type;
    }

    public void setActivity_checkin_type(int activity_checkin_type) {
        this.activity_checkin_type = activity_checkin_type;
    }

    public int getReview_status() {
        return review_status;
    }

    public void setReview_status(int review_status) {
        this.review_status = review_status;
    }

    public int getIs_review() {
        return is_review;
    }

    public void setIs_review(int is_review) {
        this.is_review = is_review;
    }

    public int getCheckin_source_id() {
        return checkin_source_id;
    }

    public void setCheckin_source_id(int checkin_source_id) {
        this.checkin_source_id = checkin_source_id;
    }

    public String getSource_title() {
        return source_title;
    }

    public void setSource_title(String source_title) {
        this.source_title = source_title;
    }

    public int getIs_activity_user() {
        return is_activity_user;
    }

    public void setIs_activity_user(int is_activity_user) {
        this.is_activity_user = is_activity_user;
    }

    public boolean isShowLookMore() {
        return isShowLookMore;
    }

    /**
     * The parameter name differs from the field, so the assignment needs no this prefix; the
     * accessor pair exposes the flag under the property name showLookMore.
     */
    public void setShowLookMore(boolean showLookMore) {
        isShowLookMore = showLookMore;
    }

    public int getPlayState() {
        return playState;
    }

    public void setPlayState(int playState) {
        this.playState = playState;
    }

    public int getIs_time_out() {
        return is_time_out;
    }

    public void setIs_time_out(int is_time_out) {
        this.is_time_out = is_time_out;
    }

    public int getIs_top() {
        return is_top;
    }

    public void setIs_top(int is_top) {
        this.is_top = is_top;
    }

    public boolean isIs_studyplan_start_user() {
        return is_studyplan_start_user;
    }

    public void setIs_studyplan_start_user(boolean is_studyplan_start_user) {
        this.is_studyplan_start_user = is_studyplan_start_user;
    }

    public int getActivity_num() {
        return activity_num;
    }

    public void setActivity_num(int activity_num) {
        this.activity_num = activity_num;
    }

    @Override
    public String toString() {
        // Prints all twenty-six fields, though not in declaration order, with nested user and
        // publish_img_list through their own toString; string fields are wrapped in single quotes,
        // so a null string shows as 'null' and cannot be told apart from the text null.
        return "StudyDynamic{" +
                "id=" + id +
                ", study_plan=" + study_plan +
                ", user=" + user +
                ", publish_time='" + publish_time + '\'' +
                ", publish_content='" + publish_content + '\'' +
                ", publish_img='" + publish_img + '\'' +
                ", like_num=" + like_num +
                ", comment_num=" + comment_num +
                ", publish_state=" + publish_state +
                ", is_like=" + is_like +
                ", activity_type=" + activity_type +
                ", activity_content_long='" + activity_content_long + '\'' +
                ", activity_checkin_type=" + activity_checkin_type +
                ", review_status=" + review_status +
                ", is_review=" + is_review +
                ", checkin_source_id=" + checkin_source_id +
                ", source_title='" + source_title + '\'' +
                ", is_activity_user=" + is_activity_user +
                ", is_time_out=" + is_time_out +
                ", playState=" + playState +
                ", is_top=" + is_top +
                ", publish_img_list=" + publish_img_list +
                ", is_studyplan_start_user=" + is_studyplan_start_user +
                ", activity_resource_time='" + activity_resource_time + '\'' +
                ", isShowLookMore=" + isShowLookMore +
                ", activity_num=" + activity_num +
                '}';
    }
}
