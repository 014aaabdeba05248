/*
 * Holds a string code and message behind getters only; no code here ever assigns either field.
 */
package com.valderia.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ResultMsgBean implements Serializable {
    private String code;
    private String message;
    public String getCode() {
        return code;
    }
    public String getMessage() {
        return message;
    }
}
