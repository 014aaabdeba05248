package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.solmevik.statistics.StatisticsServiceImpl;

import java.util.Map;

/**
 * The statistics module's provider table, in the form of the other modules' ones: it lets
 * navigation(StatisticsService.class) find the provider of route /statistics/log.
 */
public class ARouter$$Providers$$b_module_statistics implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.solmevik.commonbusiness.route.routeservice.StatisticsService", RouteMeta.build(RouteType.PROVIDER, StatisticsServiceImpl.class, "/statistics/log", "statistics", null, -1, Integer.MIN_VALUE));
  }
}
