/*
 * Carries a message string and a code string as a Parcelable, so it can travel in an Intent or
 * Bundle between Android components.
 */
package com.peldavan.net.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BeforeResourceInfo implements Parcelable {

    private String msg;
    private String code;

    /**
     * Reads msg then code, the same order writeToParcel writes them; changing either order swaps
     * the two values.
     */
    protected BeforeResourceInfo(Parcel in) {
        msg = in.readString();
        code = in.readString();
    }

    public BeforeResourceInfo(){

    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(msg);
        dest.writeString(code);
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild instances from a
     * Parcel.
     */
    public static final Creator<BeforeResourceInfo> CREATOR = new Creator<BeforeResourceInfo>() {
        @Override
        public BeforeResourceInfo createFromParcel(Parcel in) {
            return new BeforeResourceInfo(in);
        }

        @Override
        public BeforeResourceInfo[] newArray(int size) {
            return new BeforeResourceInfo[size];
        }
    };
}
