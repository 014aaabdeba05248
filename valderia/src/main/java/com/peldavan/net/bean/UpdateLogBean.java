package com.peldavan.net.bean;

import java.io.Serializable;

/**
 * One entry of the app's change log (GetUpdateLogBean.results); its fields are not read by the
 * app, which shows the change log as a web page.
 */
public class UpdateLogBean implements Serializable {
}
