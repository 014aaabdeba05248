/*
 * Registers the splash group's one screen route, mapping "/splash/guideActivity" to GuideActivity
 * under group "splash".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.solmevik.splash.ui.GuideActivity;

import java.util.Map;

public class ARouter$$Group$$splash implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key starts "guide" in lowercase, so callers must pass it exactly as written.
    atlas.put("/splash/guideActivity", RouteMeta.build(RouteType.ACTIVITY, GuideActivity.class, "/splash/guideactivity", "splash", null, -1, Integer.MIN_VALUE));
  }
}
