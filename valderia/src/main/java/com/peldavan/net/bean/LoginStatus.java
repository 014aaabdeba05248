/*
 * Maps a small JSON reply carrying msg, user_is_forbid and success onto a plain object with Gson,
 * either as a single object or as a list stored under a named key of an outer JSON object.
 */
package com.peldavan.net.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 后续专业请求bean
 */
public class LoginStatus {

    /**
     * 请求失败，如用户账号被禁用等
     * {"msg": "", "user_is_forbid": 0, "success": true}
     */

    private String msg;
    /**
     * Gson fills each field from the JSON key with the same name; a missing key leaves 0, false or
     * null.
     */
    private int user_is_forbid;
    private boolean success;

    public static LoginStatus objectFromData(String str) {

        return new Gson().fromJson(str, LoginStatus.class);
    }

    /**
     * Reads str as a JSON object and hands the text under key to Gson as a list. Example:
     * {"d":[{"success":true}]} with key "d" yields one item. A missing key returns an empty list,
     * while Gson parse errors reach the caller.
     */
    public static List<LoginStatus> arrayLoginStatusFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<LoginStatus>>() {
            }.getType();
            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new ArrayList<LoginStatus>();
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getUser_is_forbid() {
        return user_is_forbid;
    }

    public void setUser_is_forbid(int user_is_forbid) {
        this.user_is_forbid = user_is_forbid;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
