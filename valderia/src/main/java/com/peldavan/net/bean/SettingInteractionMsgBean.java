/*
 * Holds an allow_interaction flag together with a read-only msg string. The flag can be changed
 * through setAllow_interaction and is false by default.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SettingInteractionMsgBean implements Serializable {
    private boolean allow_interaction;
    private String msg;
    public String getMsg() {
        return msg;
    }
    public boolean isAllow_interaction() {
        return allow_interaction;
    }
    public void setAllow_interaction(boolean allow_interaction) {
        this.allow_interaction = allow_interaction;
    }
}
