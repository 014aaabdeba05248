/*
 * Holds a success flag and a msg string, with Gson helpers that read one object from JSON or a
 * list from a named array inside a JSON object.
 */
package com.peldavan.net.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadPointOfUser {


    private boolean success;
    private String msg;

    public static UploadPointOfUser objectFromData(String str) {

        return new Gson().fromJson(str, UploadPointOfUser.class);
    }

    /**
     * The named value is read back as text with getString and handed to Gson. When str cannot be
     * parsed or lacks that key, the JSONException is printed and an empty list is returned.
     */
    public static List<UploadPointOfUser> arrayUploadPointOfUserFromData(String str, String jsonArrayName) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<UploadPointOfUser>>() {
            }.getType();

            return new Gson().fromJson(jsonObject.getString(jsonArrayName), listType);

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
