package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.solmevik.home.ui.hornowall.HonorEQActivity;

import java.util.Map;

/*
 * The entries and imports marked // name screens that still wait in solmevik/outside/ (see the
 * README); each comes back when its screen is in the build.
 */
public class ARouter$$Group$$hornor implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The path "/hornor/home" does not follow the class name, so callers reach HonorEQActivity
    // only through this key.
    atlas.put("/hornor/home", RouteMeta.build(RouteType.ACTIVITY, HonorEQActivity.class, "/hornor/home", "hornor", null, -1, Integer.MIN_VALUE));
  }
}
