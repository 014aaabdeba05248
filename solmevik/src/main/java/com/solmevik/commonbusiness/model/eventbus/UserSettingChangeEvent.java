package com.solmevik.commonbusiness.model.eventbus;

import com.solmevik.commonbusiness.model.setting.UserSettingBean;

/** Posted when the user's settings changed; flag says which (1 and 2: the recommendation switches). */
public class UserSettingChangeEvent {
    private final UserSettingBean userSettingBean;
    private final int flag;

    public UserSettingChangeEvent(UserSettingBean userSettingBean, int flag) {
        this.userSettingBean = userSettingBean;
        this.flag = flag;
    }

    public UserSettingBean getUserSettingBean() {
        return userSettingBean;
    }

    public int getFlag() {
        return flag;
    }
}
