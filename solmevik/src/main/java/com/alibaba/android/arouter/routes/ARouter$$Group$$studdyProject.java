/*
 * Registers the studdyProject group's ten screen routes. Keys use the camel-case segment
 * "studdyProject", while every entry passes the group name "studdyproject" and, except for the
 * last entry, the key lowercased as the path argument.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.solmevik.lorrovio.ui.BetPointActivity;
import com.solmevik.lorrovio.ui.CommentListActivity;
import com.solmevik.lorrovio.ui.FollowUpActivity;
import com.solmevik.lorrovio.ui.FollowUpNewActivity;
import com.solmevik.lorrovio.ui.NominationActivity;
import com.solmevik.lorrovio.ui.NoticeMoreListActivity;
import com.solmevik.lorrovio.ui.PublishingDynamicsCommentActivity;
import com.solmevik.lorrovio.ui.ResSimpleIntroActivity;
import com.solmevik.lorrovio.ui.ShowMedalActivity;
import com.solmevik.lorrovio.ui.LorroVioActivity;

import java.util.Map;

/**
 * No fields; each loadInto call writes the same ten entries into the map it is given.
 */
public class ARouter$$Group$$studdyProject implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/studdyProject/BetPointActivity", RouteMeta.build(RouteType.ACTIVITY, BetPointActivity.class, "/studdyproject/betpointactivity", "studdyproject", null, -1, Integer.MIN_VALUE));
    atlas.put("/studdyProject/CommentListActivity", RouteMeta.build(RouteType.ACTIVITY, CommentListActivity.class, "/studdyproject/commentlistactivity", "studdyproject", null, -1, Integer.MIN_VALUE));
    // The two follow-up keys cross over: "/studdyProject/FollowUpActivity" opens
    // FollowUpNewActivity, and "/studdyProject/FollowUpNewActivity" on the next line opens
    // FollowUpActivity. Changing either line changes which screen existing callers of that key
    // get.
    atlas.put("/studdyProject/FollowUpActivity", RouteMeta.build(RouteType.ACTIVITY, FollowUpNewActivity.class, "/studdyproject/followupactivity", "studdyproject", null, -1, Integer.MIN_VALUE));
    atlas.put("/studdyProject/FollowUpNewActivity", RouteMeta.build(RouteType.ACTIVITY, FollowUpActivity.class, "/studdyproject/followupnewactivity", "studdyproject", null, -1, Integer.MIN_VALUE));
    atlas.put("/studdyProject/NominationActivity", RouteMeta.build(RouteType.ACTIVITY, NominationActivity.class, "/studdyproject/nominationactivity", "studdyproject", null, -1, Integer.MIN_VALUE));
    // The key's word order "NoticeListMore" differs from the class NoticeMoreListActivity.
    atlas.put("/studdyProject/NoticeListMoreActivity", RouteMeta.build(RouteType.ACTIVITY, NoticeMoreListActivity.class, "/studdyproject/noticelistmoreactivity", "studdyproject", null, -1, Integer.MIN_VALUE));
    atlas.put("/studdyProject/PublishingDynamicsCommentActivity", RouteMeta.build(RouteType.ACTIVITY, PublishingDynamicsCommentActivity.class, "/studdyproject/publishingdynamicscommentactivity", "studdyproject", null, -1, Integer.MIN_VALUE));
    atlas.put("/studdyProject/ShowMedalActivity", RouteMeta.build(RouteType.ACTIVITY, ShowMedalActivity.class, "/studdyproject/showmedalactivity", "studdyproject", null, -1, Integer.MIN_VALUE));
    // This key starts "res" in lowercase, unlike the class ResSimpleIntroActivity, so callers must
    // use the key form.
    atlas.put("/studdyProject/resSimpleIntroActivity", RouteMeta.build(RouteType.ACTIVITY, ResSimpleIntroActivity.class, "/studdyproject/ressimpleintroactivity", "studdyproject", null, -1, Integer.MIN_VALUE));
    // The key "/studdyProject/lorroVioActivity" opens LorroVioActivity, but its path argument is
    // "/studdyproject/studyprojectactivity", not the lowercased key; it is the only entry in this
    // group where the two differ in wording.
    atlas.put("/studdyProject/lorroVioActivity", RouteMeta.build(RouteType.ACTIVITY, LorroVioActivity.class, "/studdyproject/studyprojectactivity", "studdyproject", null, -1, Integer.MIN_VALUE));
  }
}
