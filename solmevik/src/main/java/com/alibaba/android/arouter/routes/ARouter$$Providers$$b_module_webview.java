package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.solmevik.webview.WebServiceImp;
import com.solmevik.webview.interfaces.ShareSelectServiceImpl;

import java.util.Map;

/**
 * The web module's provider table, in the form of the other modules' ones: it lets
 * navigation(ShareSelectTextService.class) and navigation(WebService.class) find the providers of
 * routes /web/ShareSelectTextService and /web/initX5Service.
 */
public class ARouter$$Providers$$b_module_webview implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.solmevik.commonbusiness.route.routeservice.ShareSelectTextService", RouteMeta.build(RouteType.PROVIDER, ShareSelectServiceImpl.class, "/web/ShareSelectTextService", "web", null, -1, Integer.MIN_VALUE));
    providers.put("com.solmevik.commonbusiness.route.routeservice.WebService", RouteMeta.build(RouteType.PROVIDER, WebServiceImp.class, "/web/initX5Service", "web", null, -1, Integer.MIN_VALUE));
  }
}
