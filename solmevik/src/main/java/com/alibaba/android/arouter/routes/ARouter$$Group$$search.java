/*
 * Registers the search group's three screen routes, each key mapped to the activity it opens under
 * group "search".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.solmevik.search.ui.SearchActivity;
import com.solmevik.search.ui.SearchListActivity;
import com.solmevik.search.ui.SearchShareBookActivity;

import java.util.Map;

/**
 * Holds no state; loadInto only puts entries into the caller's map.
 */
public class ARouter$$Group$$search implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // "/search/SearchBookActivity" opens SearchShareBookActivity and
    // "/search/searchActivity" opens the search screen. The keys stay fixed when the classes change.
    atlas.put("/search/SearchBookActivity", RouteMeta.build(RouteType.ACTIVITY, SearchShareBookActivity.class, "/search/searchbookactivity", "search", null, -1, Integer.MIN_VALUE));
    atlas.put("/search/searchActivity", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/search/searchactivity", "search", null, -1, Integer.MIN_VALUE));
    // The key "/search/searchlistActivity" has a lowercase "l" in "list", unlike the class
    // SearchListActivity; lookups compare whole strings, so "/search/searchListActivity" would not
    // match.
    atlas.put("/search/searchlistActivity", RouteMeta.build(RouteType.ACTIVITY, SearchListActivity.class, "/search/searchlistactivity", "search", null, -1, Integer.MIN_VALUE));
  }
}
