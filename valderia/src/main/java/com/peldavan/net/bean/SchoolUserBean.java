package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SchoolUserBean implements Serializable {
    private boolean user_is_follow;
    public boolean isUser_is_follow() {
        return user_is_follow;
    }
}
