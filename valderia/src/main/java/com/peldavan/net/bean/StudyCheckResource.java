/*
 * A plain record linking a user, a check-in source and a study plan by integer id, with creation
 * and update times kept as strings, exactly as received. Unlike the neighboring beans, it is
 * neither Serializable nor Parcelable, so it cannot be put into an Intent as it stands.
 */
package com.peldavan.net.bean;

public class StudyCheckResource {

    private int id;
    /**
     * Stored as text with no parsing, so any format is accepted and nothing is checked.
     */
    private String created_time;
    private String updated_time;
    private int user;
    private int checkin_source;
    private int study_plan;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCreated_time() {
        return created_time;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public String getUpdated_time() {
        return updated_time;
    }

    public void setUpdated_time(String updated_time) {
        this.updated_time = updated_time;
    }

    public int getUser() {
        return user;
    }

    public void setUser(int user) {
        this.user = user;
    }

    public int getCheckin_source() {
        return checkin_source;
    }

    public void setCheckin_source(int checkin_source) {
        this.checkin_source = checkin_source;
    }

    public int getStudy_plan() {
        return study_plan;
    }

    public void setStudy_plan(int study_plan) {
        this.study_plan = study_plan;
    }

    /**
     * Wraps the string fields in single quotes, so a null prints as 'null'.
     */
    @Override
    public String toString() {
        return "StudyCheckResource{" +
                "id=" + id +
                ", created_time='" + created_time + '\'' +
                ", updated_time='" + updated_time + '\'' +
                ", user=" + user +
                ", checkin_source=" + checkin_source +
                ", study_plan=" + study_plan +
                '}';
    }
}
