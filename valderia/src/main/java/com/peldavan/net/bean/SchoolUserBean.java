/*
 * Holds whether the user is followed. The object can travel both through Java serialization and as
 * an Android Parcelable.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SchoolUserBean implements android.os.Parcelable, Serializable {
    private boolean user_is_follow;
    public boolean isUser_is_follow() {
        return user_is_follow;
    }
    public SchoolUserBean() {
    }
    /**
     * Reads the single byte that writeToParcel writes, treating any nonzero byte as true. If
     * fields are added, the read order must match the write order.
     */
    protected SchoolUserBean(android.os.Parcel in) {
        user_is_follow = in.readByte() != 0;
    }
    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // Stores the flag as one byte: 1 for true, 0 for false.
        dest.writeByte((byte) (user_is_follow ? 1 : 0));
    }
    @Override
    public int describeContents() {
        return 0;
    }
    /**
     * Android uses CREATOR to rebuild instances from a parcel and to allocate typed arrays of
     * them.
     */
    public static final android.os.Parcelable.Creator<SchoolUserBean> CREATOR = new android.os.Parcelable.Creator<SchoolUserBean>() {
        @Override
        public SchoolUserBean createFromParcel(android.os.Parcel in) {
            return new SchoolUserBean(in);
        }
        @Override
        public SchoolUserBean[] newArray(int size) {
            return new SchoolUserBean[size];
        }
    };
}
