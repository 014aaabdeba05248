/*
 * Adds six routes of the commonBusiness group to the caller's map: one PROVIDER entry, looked up
 * for an object, and five ACTIVITY entries, opened as screens. Keys keep the mixed-case group
 * segment, while the stored path and the group argument both use the lower-cased "commonbusiness".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.solmevik.commonbusiness.dialog.ToWeixinProgramDialog;
import com.solmevik.commonbusiness.module.AppOnlineActivity;
import com.solmevik.commonbusiness.module.BigImagePreviewActivity;
import com.solmevik.commonbusiness.module.report.ReportDialogNewActivity;
import com.solmevik.commonbusiness.module.report.ShakeFeekbackDialogActivity;
import com.solmevik.commonbusiness.utils.incpoints.AddResourcePointsImpl;

import java.util.Map;

public class ARouter$$Group$$commonBusiness implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/commonBusiness/AddResourcePoints", RouteMeta.build(RouteType.PROVIDER, AddResourcePointsImpl.class, "/commonbusiness/addresourcepoints", "commonbusiness", null, -1, -2147483648));
    atlas.put("/commonBusiness/AppOnlineActivity", RouteMeta.build(RouteType.ACTIVITY, AppOnlineActivity.class, "/commonbusiness/apponlineactivity", "commonbusiness", null, -1, -2147483648));
    atlas.put("/commonBusiness/BigImagePreviewActivity", RouteMeta.build(RouteType.ACTIVITY, BigImagePreviewActivity.class, "/commonbusiness/bigimagepreviewactivity", "commonbusiness", null, -1, -2147483648));
    // Several keys differ from their classes: ReportDialogActivity opens ReportDialogNewActivity
    // and ShakeDialogActivity opens ShakeFeekbackDialogActivity, so a lookup must use the key, not
    // the class name.
    atlas.put("/commonBusiness/ReportDialogActivity", RouteMeta.build(RouteType.ACTIVITY, ReportDialogNewActivity.class, "/commonbusiness/reportdialogactivity", "commonbusiness", null, -1, -2147483648));
    atlas.put("/commonBusiness/ShakeDialogActivity", RouteMeta.build(RouteType.ACTIVITY, ShakeFeekbackDialogActivity.class, "/commonbusiness/shakedialogactivity", "commonbusiness", null, -1, -2147483648));
    // ToWeixinProgramDialog is registered as RouteType.ACTIVITY, so the router treats it as an
    // activity target whatever its class name says.
    atlas.put("/commonBusiness/ToWxProgramActivity", RouteMeta.build(RouteType.ACTIVITY, ToWeixinProgramDialog.class, "/commonbusiness/towxprogramactivity", "commonbusiness", null, -1, -2147483648));
  }
}
