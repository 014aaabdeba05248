/*
 * Models one paged course response: a total count, a next link, a previous marker and the page's
 * UserCourseStudyBean results. Static factories build it with Gson, either from a whole JSON
 * string or as a list read from one named key. The nested ResultsBean repeats the same factory
 * pattern for a flatter per-course record holding progress, score, picture, title, org and a free
 * flag.
 */
package com.valderia.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.peldavan.net.bean.UserCourseStudyBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StudyRoomCourseBean {

    private int count;
    /**
     * next is a String while previous stays Object, so Gson keeps next as a JSON string and
     * accepts whatever value arrives for previous.
     */
    private String next;
    private Object previous;
    /**
     * Declared with UserCourseStudyBean, so Gson fills it with that type, and ResultsBean below
     * plays no part in it.
     */
    private List<UserCourseStudyBean> results;

    public static StudyRoomCourseBean objectFromData(String str) {

        return new Gson().fromJson(str, StudyRoomCourseBean.class);
    }

    /**
     * With str {"data":[...]} and jsonName "data", the value under data is read as text and Gson
     * turns it into the list. A missing key is printed and yields an empty list.
     */
    public static List<StudyRoomCourseBean> arrayStudyRoomCourseBeanFromData(String str, String jsonName) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<StudyRoomCourseBean>>() {
            }.getType();

            return new Gson().fromJson(jsonObject.getString(jsonName), listType);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();


    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getNext() {
        return next;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public Object getPrevious() {
        return previous;
    }

    public void setPrevious(Object previous) {
        this.previous = previous;
    }

    public List<UserCourseStudyBean> getResults() {
        return results;
    }

    public void setResults(List<UserCourseStudyBean> results) {
        this.results = results;
    }

    public static class ResultsBean {
        /**
         * The progress values and the score are Strings, so a JSON number such as 80 arrives as
         * the text "80" and must be parsed before doing arithmetic.
         */
        private String exercise_process;
        private String score;
        private String learned_process;
        private int id;
        private String picture;
        private String title;
        private String org;
        private String platform_zh;
        /**
         * False when the key is absent, and read through isIs_free.
         */
        private boolean is_free;

        public static ResultsBean objectFromData(String str) {

            return new Gson().fromJson(str, ResultsBean.class);
        }

        /**
         * Follows the same flow as the outer factory: a JSONException is printed and an empty list
         * is returned. Gson parse errors are not caught here.
         */
        public static List<ResultsBean> arrayResultsBeanFromData(String str, String jsonName) {

            try {
                JSONObject jsonObject = new JSONObject(str);
                Type listType = new TypeToken<ArrayList<ResultsBean>>() {
                }.getType();

                return new Gson().fromJson(jsonObject.getString(jsonName), listType);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            return new ArrayList<>();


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

        public String getLearned_process() {
            return learned_process;
        }

        public void setLearned_process(String learned_process) {
            this.learned_process = learned_process;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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
    }
}
