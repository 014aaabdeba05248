/*
 * Holds one article record: its text, title, author, source and links, share texts and picture,
 * status and type codes, publish and modify times, page views, a score, subscription fields, and
 * an optional study plan name, id, end time and show time. Apart from toString it only stores and
 * returns values, with no checks.
 */
package com.peldavan.net.bean;

import java.io.Serializable;

/**
 * Every field is a String or a primitive, so the whole object serializes without needing any other
 * serializable types.
 */
public class ArticleBean implements Serializable{

    private String share_desc;
    /**
     * Starts at -1 rather than 0, so a new instance whose share status was never set can be told
     * apart from one set to 0. Every other int here starts at 0.
     */
    private int share_status = -1;
    private String share_picture;
    private String share_title;
    private int status;
    private String picture;
    private String publish_time;
    /**
     * favourite and enrolled start as false, and they have no separate unset state the way
     * share_status does.
     */
    private boolean favourite;
    private String source_link;
    private boolean enrolled;
    /**
     * Dates and times are kept as raw Strings with no parsing or format check, so ordering them
     * needs parsing first.
     */
    private String modify_datetime;
    private int article_type;
    private String pub_datetime;
    private String article;
    private String author;
    private int id;
    private int pv;
    private String title;
    private String url;
    private String source;
    private int other_resource_id;
    /**
     * _score is the only floating-point field, and the underscore fields keep that prefix in their
     * accessors, as in get_score and set_score.
     */
    private double _score;
    private String _subscription;
    private String _type;
    private int resource_type;

    /**
     * study_plan_name is declared apart from the other fields, and set_resource_show_time,
     * study_plan_end_time and study_plan_id are declared between methods further down. Where a
     * field is declared has no effect on behavior here.
     */
    private String study_plan_name;

    /**
     * The accessor is named getSet_resource_show_time because the field name itself begins with
     * set_.
     */
    public String getSet_resource_show_time() {
        return set_resource_show_time;
    }

    public void setSet_resource_show_time(String set_resource_show_time) {
        this.set_resource_show_time = set_resource_show_time;
    }

    private String set_resource_show_time;

    public String getStudy_plan_end_time() {
        return study_plan_end_time;
    }

    public void setStudy_plan_end_time(String study_plan_end_time) {
        this.study_plan_end_time = study_plan_end_time;
    }

    public String getStudy_plan_name() {
        return study_plan_name;
    }

    public void setStudy_plan_name(String study_plan_name) {
        this.study_plan_name = study_plan_name;
    }

    private String study_plan_end_time;
    /**
     * study_plan_id is a String, unlike id and other_resource_id, which are ints.
     */
    private String study_plan_id;

    public String getStudy_plan_id() {
        return study_plan_id;
    }

    public void setStudy_plan_id(String study_plan_id) {
        this.study_plan_id = study_plan_id;
    }

    public String getShare_desc() {
        return share_desc;
    }

    public void setShare_desc(String share_desc) {
        this.share_desc = share_desc;
    }

    public int getShare_status() {
        return share_status;
    }

    public void setShare_status(int share_status) {
        this.share_status = share_status;
    }

    public String getShare_picture() {
        return share_picture;
    }

    public void setShare_picture(String share_picture) {
        this.share_picture = share_picture;
    }

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }

    public boolean isFavourite() {
        return favourite;
    }

    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }

    public String getSource_link() {
        return source_link;
    }

    public void setSource_link(String source_link) {
        this.source_link = source_link;
    }

    public boolean isEnrolled() {
        return enrolled;
    }

    public void setEnrolled(boolean enrolled) {
        this.enrolled = enrolled;
    }

    public String getModify_datetime() {
        return modify_datetime;
    }

    public void setModify_datetime(String modify_datetime) {
        this.modify_datetime = modify_datetime;
    }

    public int getArticle_type() {
        return article_type;
    }

    public void setArticle_type(int article_type) {
        this.article_type = article_type;
    }

    public String getPub_datetime() {
        return pub_datetime;
    }

    public void setPub_datetime(String pub_datetime) {
        this.pub_datetime = pub_datetime;
    }

    public String getArticle() {
        return article;
    }

    public void setArticle(String article) {
        this.article = article;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPv() {
        return pv;
    }

    public void setPv(int pv) {
        this.pv = pv;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getOther_resource_id() {
        return other_resource_id;
    }

    public void setOther_resource_id(int other_resource_id) {
        this.other_resource_id = other_resource_id;
    }

    public double get_score() {
        return _score;
    }

    public void set_score(double _score) {
        this._score = _score;
    }

    public String get_subscription() {
        return _subscription;
    }

    public void set_subscription(String _subscription) {
        this._subscription = _subscription;
    }

    /**
     * _type is a String while article_type and resource_type are ints; the three are separate, and
     * no setter links them.
     */
    public String get_type() {
        return _type;
    }

    public void set_type(String _type) {
        this._type = _type;
    }

    public int getResource_type() {
        return resource_type;
    }

    public void setResource_type(int resource_type) {
        this.resource_type = resource_type;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    /**
     * Leaves out study_plan_name, study_plan_id, study_plan_end_time and set_resource_show_time,
     * so those four never appear in its output. String fields are quoted, while numbers and
     * booleans are not.
     */
    @Override
    public String toString() {
        // A null string field prints as 'null' in quotes, the same as the literal text null would.
        return "ArticleBean{" +
                "share_desc='" + share_desc + '\'' +
                ", share_status=" + share_status +
                ", share_picture='" + share_picture + '\'' +
                ", share_title='" + share_title + '\'' +
                ", status=" + status +
                ", picture='" + picture + '\'' +
                ", publish_time='" + publish_time + '\'' +
                ", favourite=" + favourite +
                ", source_link='" + source_link + '\'' +
                ", enrolled=" + enrolled +
                ", modify_datetime='" + modify_datetime + '\'' +
                ", article_type=" + article_type +
                ", pub_datetime='" + pub_datetime + '\'' +
                ", article='" + article + '\'' +
                ", author='" + author + '\'' +
                ", id=" + id +
                ", pv=" + pv +
                ", title='" + title + '\'' +
                ", url='" + url + '\'' +
                ", source='" + source + '\'' +
                ", other_resource_id=" + other_resource_id +
                ", _score=" + _score +
                ", _subscription='" + _subscription + '\'' +
                ", _type='" + _type + '\'' +
                ", resource_type=" + resource_type +
                '}';
    }
}
