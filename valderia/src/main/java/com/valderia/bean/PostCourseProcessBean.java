/*
 * Holds a success flag and a message. Gson builds it either from a whole JSON string or as a list
 * read from one named key of an enclosing JSON object.
 */
package com.valderia.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PostCourseProcessBean {

    /**
     * False when the JSON has no success key, since the field keeps its default.
     */
    private boolean success;
    private String msg;

    public static PostCourseProcessBean objectFromData(String str) {

        return new Gson().fromJson(str, PostCourseProcessBean.class);
    }

    public static List<PostCourseProcessBean> arrayPostCourseProcessBeanFromData(String str, String jsonName) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<PostCourseProcessBean>>() {
            }.getType();

            return new Gson().fromJson(jsonObject.getString(jsonName), listType);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();


    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

}
