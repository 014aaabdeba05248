/*
 * Serializable event holding a Bundle fixed at construction plus a push flag, which is false until
 * setPush is called.
 */
package com.valderia.eventbus;

import android.os.Bundle;

import java.io.Serializable;

public class MenuItemEvent implements Serializable{

    private boolean isPush;
    private Bundle bundle;

    public boolean isPush() {
        return isPush;
    }

    public void setPush(boolean push) {
        isPush = push;
    }

    public MenuItemEvent(Bundle bundle){
          this.bundle=bundle;
    }

    public Bundle getBundle(){
        return bundle;
    }
}
