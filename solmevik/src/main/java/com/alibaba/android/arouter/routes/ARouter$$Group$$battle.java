/*
 * Registers the nine screens of the battle group into a route map supplied by the caller. Each key
 * is a route path, and each value is a RouteMeta that names the activity class to open, a stored
 * path equal to the key lower-cased, and the group name "battle". Entries are added in ASCII order
 * of key, capitals before lower case, and no entry depends on another.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.solmevik.battle.ui.activity.BeginSkillActivity;
import com.solmevik.battle.ui.activity.GameMainActivity;
import com.solmevik.battle.ui.activity.SkillAnswerActivity;
import com.solmevik.battle.ui.activity.SkillCreateActivity;
import com.solmevik.battle.ui.activity.SkillListActivity;
import com.solmevik.battle.ui.activity.SkillMainActivity;
import com.solmevik.battle.ui.activity.SkillRankActivity;
import com.solmevik.battle.ui.activity.SkillResultActivity;
import com.solmevik.battle.ui.activity.SkillReviewActivity;

import java.util.Map;

public class ARouter$$Group$$battle implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // All nine entries pass null, -1 and -2147483648 as their last three arguments, so a new entry
    // keeps the same values as its neighbours.
    atlas.put("/battle/SkillRankActivity", RouteMeta.build(RouteType.ACTIVITY, SkillRankActivity.class, "/battle/skillrankactivity", "battle", null, -1, -2147483648));
    atlas.put("/battle/SkillReviewActivity", RouteMeta.build(RouteType.ACTIVITY, SkillReviewActivity.class, "/battle/skillreviewactivity", "battle", null, -1, -2147483648));
    // The key and the class differ here: /battle/battleMainActivity opens GameMainActivity, so
    // callers must use this key, not one built from the class name.
    atlas.put("/battle/battleMainActivity", RouteMeta.build(RouteType.ACTIVITY, GameMainActivity.class, "/battle/battlemainactivity", "battle", null, -1, -2147483648));
    atlas.put("/battle/beginSkillActivity", RouteMeta.build(RouteType.ACTIVITY, BeginSkillActivity.class, "/battle/beginskillactivity", "battle", null, -1, -2147483648));
    atlas.put("/battle/createSkillActivity", RouteMeta.build(RouteType.ACTIVITY, SkillCreateActivity.class, "/battle/createskillactivity", "battle", null, -1, -2147483648));
    atlas.put("/battle/skillAnswerActivity", RouteMeta.build(RouteType.ACTIVITY, SkillAnswerActivity.class, "/battle/skillansweractivity", "battle", null, -1, -2147483648));
    atlas.put("/battle/skillListActivity", RouteMeta.build(RouteType.ACTIVITY, SkillListActivity.class, "/battle/skilllistactivity", "battle", null, -1, -2147483648));
    atlas.put("/battle/skillMainActivity", RouteMeta.build(RouteType.ACTIVITY, SkillMainActivity.class, "/battle/skillmainactivity", "battle", null, -1, -2147483648));
    atlas.put("/battle/skillResultActivity", RouteMeta.build(RouteType.ACTIVITY, SkillResultActivity.class, "/battle/skillresultactivity", "battle", null, -1, -2147483648));
  }
}
