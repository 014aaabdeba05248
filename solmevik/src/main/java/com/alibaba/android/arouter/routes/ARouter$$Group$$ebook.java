/*
 * Adds the ebook group's routes to the caller's map: two detail screens as ACTIVITY entries and
 * EbookServiceImpl as a PROVIDER, each stored under its key with the key lower-cased as the path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.solmevik.ebook.EBookDetailActivity;
import com.solmevik.ebook.EBookDetailJGActivity;
import com.solmevik.ebook.EbookServiceImpl;

import java.util.Map;

public class ARouter$$Group$$ebook implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/ebook/ebookDetailActivity", RouteMeta.build(RouteType.ACTIVITY, EBookDetailActivity.class, "/ebook/ebookdetailactivity", "ebook", null, -1, -2147483648));
    atlas.put("/ebook/ebookDetailJGActivity", RouteMeta.build(RouteType.ACTIVITY, EBookDetailJGActivity.class, "/ebook/ebookdetailjgactivity", "ebook", null, -1, -2147483648));
    // This key is looked up to get the service object rather than to open a screen.
    atlas.put("/ebook/ebookService", RouteMeta.build(RouteType.PROVIDER, EbookServiceImpl.class, "/ebook/ebookservice", "ebook", null, -1, -2147483648));
  }
}
