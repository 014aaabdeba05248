/*
 * Holds one community review entry as plain fields: scores for several aspects of a course, the
 * post title and text, like and comment counts, the author's avatar and nickname, and the course
 * it refers to. It has no logic beyond getters, setters and a toString that prints every field,
 * and it is Serializable so instances can pass through Java serialization.
 */
package com.peldavan.net.bean;

import java.io.Serializable;

public class CommunityBean implements Serializable {


    /**
     * category : app
     * practical : 3
     * diffculty : 3
     * course_title : health_psychology
     * knowledge : 1
     * title : 怂人
     * elite : 2
     * comment_num : 3
     * course_design : 3
     * content : 越来越喜欢这门课了
     * course_id : 1
     * evaluate_url : https://www.icourse163.org/learn/USTC-1001895036?tid=1001978025
     * like_num : 1
     * avatar : useravatar/avatar0.png
     * teach_level : 3
     * created_time : 2017-08-01
     * progress : 66.66
     * has_liked : false
     * id : 8
     * overall_rate : 2.5
     */


    private String category;
    /**
     * The int scores practical, diffculty, knowledge, course_design and teach_level are all 3 in
     * the sample above, while overall_rate there is 2.5, which is why overall_rate is a float.
     */
    private int practical;
    /**
     * Spelled diffculty to match the sample key; the getter and setter names follow the same
     * spelling.
     */
    private int diffculty;
    private String course_title;
    private int knowledge;
    private String title;
    private int elite;
    private int comment_num;
    private int course_design;
    private String content;
    /**
     * course_id is an int here, while CourseDetailBean keeps its course_id as a String, so
     * matching the two needs a conversion.
     */
    private int course_id;
    private String evaluate_url;
    private int like_num;
    /**
     * In the sample this is a relative path such as useravatar/avatar0.png, not a full URL.
     */
    private String avatar;
    private int teach_level;
    /**
     * Kept as the raw text received; nothing here parses it into a date.
     */
    private String created_time;
    /**
     * A String although the sample value 66.66 is numeric, so parse it before doing arithmetic or
     * numeric comparison.
     */
    private String progress;
    /**
     * Starts false on a new instance and stays false unless set.
     */
    private boolean has_liked;
    /**
     * Not listed in the sample; it stays null until set, and toString then prints nickname='null'.
     */
    private String nickname;
    /**
     * The entry's own id, 8 in the sample, distinct from course_id, which is 1 there.
     */
    private int id;
    private float overall_rate;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getPractical() {
        return practical;
    }

    public void setPractical(int practical) {
        this.practical = practical;
    }

    public int getDiffculty() {
        return diffculty;
    }

    public void setDiffculty(int diffculty) {
        this.diffculty = diffculty;
    }

    public String getCourse_title() {
        return course_title;
    }

    public void setCourse_title(String course_title) {
        this.course_title = course_title;
    }

    public int getKnowledge() {
        return knowledge;
    }

    public void setKnowledge(int knowledge) {
        this.knowledge = knowledge;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getElite() {
        return elite;
    }

    public void setElite(int elite) {
        this.elite = elite;
    }

    public int getComment_num() {
        return comment_num;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public int getCourse_design() {
        return course_design;
    }

    public void setCourse_design(int course_design) {
        this.course_design = course_design;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getCourse_id() {
        return course_id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public String getEvaluate_url() {
        return evaluate_url;
    }

    public void setEvaluate_url(String evaluate_url) {
        this.evaluate_url = evaluate_url;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getTeach_level() {
        return teach_level;
    }

    public void setTeach_level(int teach_level) {
        this.teach_level = teach_level;
    }

    public String getCreated_time() {
        return created_time;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public boolean isHas_liked() {
        return has_liked;
    }

    public void setHas_liked(boolean has_liked) {
        this.has_liked = has_liked;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public float getOverall_rate() {
        return overall_rate;
    }

    public void setOverall_rate(float overall_rate) {
        this.overall_rate = overall_rate;
    }
    @Override
    public String toString() {
        // String fields are wrapped in single quotes and numbers and booleans are not, so an unset
        // title prints as title='null'.
        return "CommunityBean{" +
                "category='" + category + '\'' +
                ", practical=" + practical +
                ", diffculty=" + diffculty +
                ", course_title='" + course_title + '\'' +
                ", knowledge=" + knowledge +
                ", title='" + title + '\'' +
                ", elite=" + elite +
                ", comment_num=" + comment_num +
                ", course_design=" + course_design +
                ", content='" + content + '\'' +
                ", course_id=" + course_id +
                ", evaluate_url='" + evaluate_url + '\'' +
                ", like_num=" + like_num +
                ", avatar='" + avatar + '\'' +
                ", teach_level=" + teach_level +
                ", created_time='" + created_time + '\'' +
                ", progress='" + progress + '\'' +
                ", has_liked=" + has_liked +
                ", nickname='" + nickname + '\'' +
                ", id=" + id +
                ", overall_rate=" + overall_rate +
                '}';
    }
}
