/*
 * Holds one remind_status int, with Gson helpers that build one instance from a JSON object or a
 * list from a named array inside one.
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
 * 类说明：提醒列表中的一个闹钟事件
 */

public class TodayRemind {


    private int remind_status;


    public static TodayRemind objectFromData(String str) {

        return new Gson().fromJson(str, TodayRemind.class);
    }

    /**
     * Returns an empty list when str is not a JSON object or has no jsonArrayName key. For
     * {"list":[{"remind_status":1}]} with the name list, it returns one item whose remind_status
     * is 1.
     */
    public static List<TodayRemind> arrayTodayRemindFromData(String str, String jsonArrayName) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<TodayRemind>>() {
            }.getType();

            return new Gson().fromJson(jsonObject.getString(jsonArrayName), listType);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();

    }

    public int getRemind_status() {
        return remind_status;
    }

    public void setRemind_status(int remind_status) {
        this.remind_status = remind_status;
    }
}
