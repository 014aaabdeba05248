package com.valderia.util;

import android.app.Activity;
import android.os.Bundle;

import com.valderia.eventbus.MenuItemEvent;

import java.util.Map;

import de.greenrobot.event.EventBus;

/**
 * Hands a link into the app to the home screen: a MenuItemEvent whose bundle holds the page's code
 * under "code" and the link's values, which HomeActivity turns into a tab or a page.
 */
public class SchemasManager {

    /**
     * isPush marks an event from a notification; sticky keeps it for a home screen that is not
     * listening yet.
     */
    public static void dispatchSchemas(SchemasData data, Activity activity, boolean isPush, boolean sticky) {
        Bundle bundle = new Bundle();
        bundle.putInt("code", data.getPage().hashCode());
        for (Map.Entry<String, String> e : data.getParams().entrySet()) {
            bundle.putString(e.getKey(), e.getValue());
        }
        MenuItemEvent event = new MenuItemEvent(bundle);
        event.setPush(isPush);
        if (sticky) {
            EventBus.getDefault().postSticky(event);
        } else {
            EventBus.getDefault().post(event);
        }
    }
}
