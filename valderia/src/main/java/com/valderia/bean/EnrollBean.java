/*
 * Holds one enrollment flag, kept as a String rather than a boolean.
 */
package com.valderia.bean;

public class EnrollBean {
    private String is_enrolled;

    public String getIs_enrolled() {
        return is_enrolled;
    }

    public void setIs_enrolled(String is_enrolled) {
        this.is_enrolled = is_enrolled;
    }
}
