/*
 * Holds one course entry (picture, title, org, progress values and a canDel flag) and makes it
 * Parcelable so it can be passed between Android components. The Parcel constructor reads the
 * twelve fields in exactly the order writeToParcel writes them. CREATOR is the hook Android calls
 * to rebuild instances.
 */
package com.peldavan.net.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UserCourseStudyBean implements Parcelable{
    private int id;
    private String picture;
    private String title;
    private String org;
    private String platform_zh;
    private boolean is_free;
    private double learned_process;
    /**
     * These defaults apply only to objects made with the no-arg constructor; the Parcel
     * constructor overwrites them with whatever was written, null included.
     */
    private String exercise_process = "0/0";
    private String score = "0";
    private boolean canDel = false;
    private String staff;
    private String course_start_time;

    /**
     * staff and course_start_time have getters but no setters, so within this class only the
     * Parcel constructor assigns them.
     */
    public String getStaff() {
        return staff;
    }

    public String getCourse_start_time() {
        return course_start_time;
    }


    public boolean isCanDel() {
        return canDel;
    }

    public void setCanDel(boolean canDel) {
        this.canDel = canDel;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getExercise_process() {
        return exercise_process;
    }

    public void setExercise_process(String exercise_process) {
        this.exercise_process = exercise_process;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOrg() {
        return org;
    }

    public void setOrg(String org) {
        this.org = org;
    }

    public String getPlatform_zh() {
        return platform_zh;
    }

    public void setPlatform_zh(String platform_zh) {
        this.platform_zh = platform_zh;
    }

    public boolean isIs_free() {
        return is_free;
    }

    public void setIs_free(boolean is_free) {
        this.is_free = is_free;
    }

    public double getLearned_process() {
        return learned_process;
    }

    public void setLearned_process(double learned_process) {
        this.learned_process = learned_process;
    }

    public UserCourseStudyBean() {
    }

    /**
     * The reading order must match writeToParcel field for field, because a Parcel stores values
     * by position and not by name. Swapping two readString calls would silently put one field's
     * text into another.
     */
    protected UserCourseStudyBean(Parcel in) {
        id = in.readInt();
        picture = in.readString();
        title = in.readString();
        org = in.readString();
        platform_zh = in.readString();
        // Booleans travel as one byte, 1 for true and 0 for false; any nonzero byte reads back as
        // true.
        is_free = in.readByte() != 0;
        learned_process = in.readDouble();
        exercise_process = in.readString();
        score = in.readString();
        canDel = in.readByte() !=0;
        staff = in.readString();
        course_start_time = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(picture);
        dest.writeString(title);
        dest.writeString(org);
        dest.writeString(platform_zh);
        dest.writeByte((byte) (is_free ? 1 : 0));
        dest.writeDouble(learned_process);
        dest.writeString(exercise_process);
        dest.writeString(score);
        dest.writeByte((byte)(canDel ? 1: 0));
        dest.writeString(staff);
        dest.writeString(course_start_time);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserCourseStudyBean> CREATOR = new Creator<UserCourseStudyBean>() {
        @Override
        public UserCourseStudyBean createFromParcel(Parcel in) {
            return new UserCourseStudyBean(in);
        }

        // Returns an array of nulls with the requested length, as Parcelable.Creator expects.
        @Override
        public UserCourseStudyBean[] newArray(int size) {
            return new UserCourseStudyBean[size];
        }
    };
}
