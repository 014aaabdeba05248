/*
 * Serializable base bean holding a single canDel flag that starts false, with getter and setter.
 */
package com.peldavan.net.bean;

import java.io.Serializable;

public class BaseParserBean implements Serializable {
    boolean canDel = false;

    public boolean isCanDel() {
        return canDel;
    }

    public void setCanDel(boolean canDel) {
        this.canDel = canDel;
    }
}
