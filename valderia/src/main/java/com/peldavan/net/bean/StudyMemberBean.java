package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The members of a study plan's resource, as the server answers.
 */
public class StudyMemberBean implements Serializable {
    private ArrayList<MemberListBean> result;

    public ArrayList<MemberListBean> getResult() {
        return result;
    }
}
