/*
 * Holds an app URL and a version code, both strings read through getters; the version is not
 * parsed here.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetUpgradeDataBean implements Serializable {
    private String app_url;
    private String version_code;
    public String getApp_url() {
        return app_url;
    }
    public String getVersion_code() {
        return version_code;
    }
}
