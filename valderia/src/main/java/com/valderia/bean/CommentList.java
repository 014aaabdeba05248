/*
 * Models one paged comment response: a total count, the current page's comment items and
 * next/previous markers. Gson builds it either from a whole JSON string or as a list taken from
 * one named key.
 */
package com.valderia.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.peldavan.net.bean.CommentDataBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentList {

    private int count;
    ArrayList<CommentDataBean.ItemComment> results;
    /**
     * Typed as Object so Gson accepts whatever JSON value arrives here, such as a string or null.
     */
    private Object next;
    private Object previous;

    public static CommentList objectFromData(String str) {

        return new Gson().fromJson(str, CommentList.class);
    }

    public static List<CommentList> arrayCommentListFromData(String str, String jsonName) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<CommentList>>() {
            }.getType();

            return new Gson().fromJson(jsonObject.getString(jsonName), listType);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();


    }

    public ArrayList<CommentDataBean.ItemComment> getResults() {
        return results;
    }

    public void setResults(ArrayList<CommentDataBean.ItemComment> results) {
        this.results = results;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public Object getNext() {
        return next;
    }

    public void setNext(Object next) {
        this.next = next;
    }

    public Object getPrevious() {
        return previous;
    }

    public void setPrevious(Object previous) {
        this.previous = previous;
    }

}
