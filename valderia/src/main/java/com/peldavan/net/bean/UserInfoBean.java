/*
 * A read-only set of ten profile values that is Java-serializable. It has getters only, so no code
 * here assigns the fields after construction.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserInfoBean implements Serializable {
    private String avatar;
    private String check_name_result;
    private String id;
    /**
     * The boolean getters are isIs_checkin and isStudy_index, built from the field names as they
     * stand.
     */
    private boolean is_checkin;
    private String name;
    private String nickname;
    private String shuoshuo;
    private boolean study_index;
    /**
     * Both follow counts are ints and stay 0 when nothing assigns them.
     */
    private int user_be_followed_count;
    private int user_follow_count;
    public String getAvatar() {
        return avatar;
    }
    public String getCheck_name_result() {
        return check_name_result;
    }
    public String getId() {
        return id;
    }
    public String getName() {
        return name;
    }
    public String getNickname() {
        return nickname;
    }
    public String getShuoshuo() {
        return shuoshuo;
    }
    public int getUser_be_followed_count() {
        return user_be_followed_count;
    }
    public int getUser_follow_count() {
        return user_follow_count;
    }
    public boolean isIs_checkin() {
        return is_checkin;
    }
    public boolean isStudy_index() {
        return study_index;
    }
}
