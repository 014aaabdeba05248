/*
 * Holds a msg string and an int code, with Gson helpers that parse one object or a list found
 * under a named key of a JSON object.
 */
package com.peldavan.net.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadColumnMenu {


    private String msg;
    private int code;

    public static UploadColumnMenu objectFromData(String str) {

        return new Gson().fromJson(str, UploadColumnMenu.class);
    }

    /**
     * Only JSONException is caught, so a bad str or a missing key gives an empty list. A value
     * that Gson cannot map to the list type, such as a plain number, makes Gson throw to the
     * caller.
     */
    public static List<UploadColumnMenu> arrayUploadColumnMenuFromData(String str, String jsonArrayName) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<UploadColumnMenu>>() {
            }.getType();

            return new Gson().fromJson(jsonObject.getString(jsonArrayName), listType);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();

    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
