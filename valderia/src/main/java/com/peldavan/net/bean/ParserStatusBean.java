/*
 * Carries a code and a message, both strings, which can only be read. The class assigns neither
 * field itself.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ParserStatusBean implements Serializable {
    private String code;
    private String message;
    public String getCode() {
        return code;
    }
    public String getMessage() {
        return message;
    }
}
