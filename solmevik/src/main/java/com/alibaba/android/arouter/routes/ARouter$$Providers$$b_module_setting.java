package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.solmevik.setting.UpdateServiceImpl;

import java.util.Map;

/**
 * The settings module's provider table (the tree holds its route group "set" but not this table):
 * the update check that HomeActivity2 asks for by its interface.
 */
public class ARouter$$Providers$$b_module_setting implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.solmevik.commonbusiness.route.routeservice.ApkUpdateService", RouteMeta.build(RouteType.PROVIDER, UpdateServiceImpl.class, "/set/ApkUpdate", "set", null, -1, Integer.MIN_VALUE));
  }
}
