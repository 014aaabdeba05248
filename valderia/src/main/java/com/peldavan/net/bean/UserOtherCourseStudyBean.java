package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserOtherCourseStudyBean implements Serializable {
    public static String CREATOR;
}
