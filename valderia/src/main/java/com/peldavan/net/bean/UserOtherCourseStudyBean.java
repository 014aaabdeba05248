/*
 * A Parcelable and Serializable type with no fields. writeToParcel writes nothing and the Parcel
 * constructor reads nothing, so an instance rebuilt through CREATOR matches a new one.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserOtherCourseStudyBean implements android.os.Parcelable, Serializable {
    public UserOtherCourseStudyBean() {
    }
    /**
     * Any field added must be read here in the same order writeToParcel writes it, or later reads
     * shift.
     */
    protected UserOtherCourseStudyBean(android.os.Parcel in) {
    }
    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
    }
    @Override
    public int describeContents() {
        return 0;
    }
    public static final android.os.Parcelable.Creator<UserOtherCourseStudyBean> CREATOR = new android.os.Parcelable.Creator<UserOtherCourseStudyBean>() {
        @Override
        public UserOtherCourseStudyBean createFromParcel(android.os.Parcel in) {
            return new UserOtherCourseStudyBean(in);
        }
        @Override
        public UserOtherCourseStudyBean[] newArray(int size) {
            return new UserOtherCourseStudyBean[size];
        }
    };
}
