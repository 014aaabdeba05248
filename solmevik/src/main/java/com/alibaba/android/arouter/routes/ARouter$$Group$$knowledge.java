package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.solmevik.pelrerel.ui.PelreRelActivity;

import java.util.Map;

public class ARouter$$Group$$knowledge implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key "knowledgeMainActivity" differs from the class PelreRelActivity. Renaming the
    // class leaves this path unchanged.
    atlas.put("/knowledge/knowledgeMainActivity", RouteMeta.build(RouteType.ACTIVITY, PelreRelActivity.class, "/knowledge/knowledgemainactivity", "knowledge", null, -1, Integer.MIN_VALUE));
  }
}
