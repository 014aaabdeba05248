/*
 * Registers the login group's routes: one screen opened by path, and two PROVIDER entries that
 * callers resolve to service objects instead of screens.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.solmevik.login.LoginActivity;
import com.solmevik.login.LoginServiveImpl;
import com.solmevik.login.share.ShareServiceImpl;

import java.util.Map;

public class ARouter$$Group$$login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/login/loginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/login/loginactivity", "login", null, -1, Integer.MIN_VALUE));
    // Both provider keys keep their own casing, "loginservice" all lowercase and "shareService" in
    // camel case, so lookups must copy each key exactly.
    atlas.put("/login/loginservice", RouteMeta.build(RouteType.PROVIDER, LoginServiveImpl.class, "/login/loginservice", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/shareService", RouteMeta.build(RouteType.PROVIDER, ShareServiceImpl.class, "/login/shareservice", "login", null, -1, Integer.MIN_VALUE));
  }
}
