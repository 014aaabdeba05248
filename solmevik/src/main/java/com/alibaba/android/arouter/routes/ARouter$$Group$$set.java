/*
 * Registers the set group: eleven screen routes plus one PROVIDER route, "/set/ApkUpdate", that
 * resolves to UpdateServiceImpl. All entries use group "set", no parameter types, priority -1 and
 * extra flags Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.solmevik.setting.UpdateServiceImpl;
import com.solmevik.setting.ui.AboutActivity;
import com.solmevik.setting.ui.ApkUpdateActivity;
import com.solmevik.setting.ui.ChooseTestAccountActivity;
import com.solmevik.setting.ui.ControllerActivity;
import com.solmevik.setting.ui.DownloadPathSelectDialogActivity;
import com.solmevik.setting.ui.PrivacyActivity;
import com.solmevik.setting.ui.QrCodeDownloadActivity;
import com.solmevik.setting.ui.ResourceTurnTestActivity;
import com.solmevik.setting.ui.SettingActivity;
import com.solmevik.setting.ui.SettingMsgActivity;
import com.solmevik.setting.ui.UpdateLogActivity;

import java.util.Map;

/**
 * Each call adds the same entries again, replacing any already stored under the same keys.
 */
public class ARouter$$Group$$set implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/set/AboutActivity", RouteMeta.build(RouteType.ACTIVITY, AboutActivity.class, "/set/aboutactivity", "set", null, -1, Integer.MIN_VALUE));
    // The provider key "/set/ApkUpdate" and the screen key "/set/ApkUpdateActivity" below are
    // separate entries; navigating to the first yields an UpdateServiceImpl object, not a screen.
    atlas.put("/set/ApkUpdate", RouteMeta.build(RouteType.PROVIDER, UpdateServiceImpl.class, "/set/apkupdate", "set", null, -1, Integer.MIN_VALUE));
    atlas.put("/set/ApkUpdateActivity", RouteMeta.build(RouteType.ACTIVITY, ApkUpdateActivity.class, "/set/apkupdateactivity", "set", null, -1, Integer.MIN_VALUE));
    atlas.put("/set/ControllerActivity", RouteMeta.build(RouteType.ACTIVITY, ControllerActivity.class, "/set/controlleractivity", "set", null, -1, Integer.MIN_VALUE));
    // Keys in the Controller family do not follow their classes: "ControllerTestAccountActivity"
    // opens ChooseTestAccountActivity and, on the next line, "ControllerTestResourceActivity"
    // opens ResourceTurnTestActivity.
    atlas.put("/set/ControllerTestAccountActivity", RouteMeta.build(RouteType.ACTIVITY, ChooseTestAccountActivity.class, "/set/controllertestaccountactivity", "set", null, -1, Integer.MIN_VALUE));
    atlas.put("/set/ControllerTestResourceActivity", RouteMeta.build(RouteType.ACTIVITY, ResourceTurnTestActivity.class, "/set/controllertestresourceactivity", "set", null, -1, Integer.MIN_VALUE));
    // The key names a "Choose" activity while the class is DownloadPathSelectDialogActivity;
    // renaming the class needs only this line, and the key stays fixed for callers.
    atlas.put("/set/DownloadPathChooseActivity", RouteMeta.build(RouteType.ACTIVITY, DownloadPathSelectDialogActivity.class, "/set/downloadpathchooseactivity", "set", null, -1, Integer.MIN_VALUE));
    atlas.put("/set/PrivacyActivity", RouteMeta.build(RouteType.ACTIVITY, PrivacyActivity.class, "/set/privacyactivity", "set", null, -1, Integer.MIN_VALUE));
    atlas.put("/set/QrCodeDownloadActivity", RouteMeta.build(RouteType.ACTIVITY, QrCodeDownloadActivity.class, "/set/qrcodedownloadactivity", "set", null, -1, Integer.MIN_VALUE));
    // SettingActivity and SettingMsgActivity are distinct keys; a put under a repeated key would
    // replace the earlier entry, so each key here must stay unique.
    atlas.put("/set/SettingActivity", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/set/settingactivity", "set", null, -1, Integer.MIN_VALUE));
    atlas.put("/set/SettingMsgActivity", RouteMeta.build(RouteType.ACTIVITY, SettingMsgActivity.class, "/set/settingmsgactivity", "set", null, -1, Integer.MIN_VALUE));
    atlas.put("/set/UpdateLogActivity", RouteMeta.build(RouteType.ACTIVITY, UpdateLogActivity.class, "/set/updatelogactivity", "set", null, -1, Integer.MIN_VALUE));
  }
}
