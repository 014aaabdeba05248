/*
 * Registers the periodical group's single screen route, mapping
 * "/periodical/publicationDetailActivity", with its lowercase leading "p", to
 * PublicationDetailactivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.solmevik.periodical.ui.PublicationDetailactivity;

import java.util.Map;

public class ARouter$$Group$$periodical implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key's casing differs from the class name's, so callers must use the key exactly as
    // written here.
    atlas.put("/periodical/publicationDetailActivity", RouteMeta.build(RouteType.ACTIVITY, PublicationDetailactivity.class, "/periodical/publicationdetailactivity", "periodical", null, -1, Integer.MIN_VALUE));
  }
}
