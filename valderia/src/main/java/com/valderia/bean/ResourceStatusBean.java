/*
 * Holds one string, is_complate, behind a getter only; no code here ever assigns it.
 */
package com.valderia.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ResourceStatusBean implements Serializable {
    private String is_complate;
    public String getIs_complate() {
        return is_complate;
    }
}
