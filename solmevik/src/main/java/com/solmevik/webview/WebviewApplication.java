package com.solmevik.webview;

import com.solmevik.commonbusiness.base.BaseApplication;
import preference.PreferenceStore;

public class WebviewApplication extends BaseApplication {

    public static Boolean hasAgreed = false;

    /** Whether the X5 core loaded; WebServiceImp's init callback sets it. */
    public static Boolean x5InitFinish = false;

    @Override
    public void initModule() {
        // Only the stored preference is reset; the static hasAgreed flag keeps its current value.
        PreferenceStore.getInstance().putBoolean("has_agree_ment", false);
    }
}
