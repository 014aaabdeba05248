/*
 * Holds a code string and a message string with getters only, so nothing here writes them.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SourceAfterBean implements Serializable {
    private String code;
    private String msg;
    public String getCode() {
        return code;
    }
    public String getMsg() {
        return msg;
    }
}
