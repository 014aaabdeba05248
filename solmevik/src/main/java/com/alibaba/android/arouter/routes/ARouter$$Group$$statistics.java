/*
 * Registers a single PROVIDER route, "/statistics/log", which callers resolve to a
 * StatisticsServiceImpl object rather than a screen.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.solmevik.statistics.StatisticsServiceImpl;

import java.util.Map;

public class ARouter$$Group$$statistics implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Here the key is already lowercase, so it equals the path argument.
    atlas.put("/statistics/log", RouteMeta.build(RouteType.PROVIDER, StatisticsServiceImpl.class, "/statistics/log", "statistics", null, -1, Integer.MIN_VALUE));
  }
}
