/*
 * Adds the course group's routes to the caller's map: eight ACTIVITY entries for course screens
 * and two PROVIDER entries, CourseDownloadServiceImp and VideoPointServiceImp, which are looked up
 * for an object instead of opened. Every stored path is its key lower-cased, the group is
 * "course", and each entry ends with null, -1 and -2147483648.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.solmevik.course.CourseDownloadServiceImp;
import com.solmevik.course.service.VideoPointServiceImp;
import com.solmevik.course.ui.activity.CourseApplyVerifyActivity;
import com.solmevik.course.ui.activity.CourseChoseUserActivity;
import com.solmevik.course.ui.activity.CourseDetailActivity;
import com.solmevik.course.ui.activity.CourseMarkActivity;
import com.solmevik.course.ui.activity.CoursePlayActivity;
import com.solmevik.course.ui.activity.NewXtCourseDownloadActivity;
import com.solmevik.course.ui.activity.ZHSCourseDownloadActivity;
import com.solmevik.course.ui.activity.ZHSCoursePlayActivity;

import java.util.Map;

public class ARouter$$Group$$course implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/course/CourseApplyVerifyActivity", RouteMeta.build(RouteType.ACTIVITY, CourseApplyVerifyActivity.class, "/course/courseapplyverifyactivity", "course", null, -1, -2147483648));
    // The key spells Choose while the class is CourseChoseUserActivity; callers must use the key
    // as written, /course/CourseChooseUserActivity.
    atlas.put("/course/CourseChooseUserActivity", RouteMeta.build(RouteType.ACTIVITY, CourseChoseUserActivity.class, "/course/coursechooseuseractivity", "course", null, -1, -2147483648));
    atlas.put("/course/CourseDetailActivity", RouteMeta.build(RouteType.ACTIVITY, CourseDetailActivity.class, "/course/coursedetailactivity", "course", null, -1, -2147483648));
    atlas.put("/course/CourseDownloadService", RouteMeta.build(RouteType.PROVIDER, CourseDownloadServiceImp.class, "/course/coursedownloadservice", "course", null, -1, -2147483648));
    atlas.put("/course/CourseMarkActivity", RouteMeta.build(RouteType.ACTIVITY, CourseMarkActivity.class, "/course/coursemarkactivity", "course", null, -1, -2147483648));
    atlas.put("/course/CoursePlayActivity", RouteMeta.build(RouteType.ACTIVITY, CoursePlayActivity.class, "/course/courseplayactivity", "course", null, -1, -2147483648));
    // The key names a video action service but the class is VideoPointServiceImp; a lookup of
    // /course/CourseVideoActionService resolves to this provider.
    atlas.put("/course/CourseVideoActionService", RouteMeta.build(RouteType.PROVIDER, VideoPointServiceImp.class, "/course/coursevideoactionservice", "course", null, -1, -2147483648));
    // NewXtCourseDownloadActivity and the two ZHS routes below are separate keys with separate
    // classes, so renaming one class only touches its import and this entry.
    atlas.put("/course/NewXtCourseDownloadActivity", RouteMeta.build(RouteType.ACTIVITY, NewXtCourseDownloadActivity.class, "/course/newxtcoursedownloadactivity", "course", null, -1, -2147483648));
    atlas.put("/course/ZHSCourseDownloadActivity", RouteMeta.build(RouteType.ACTIVITY, ZHSCourseDownloadActivity.class, "/course/zhscoursedownloadactivity", "course", null, -1, -2147483648));
    atlas.put("/course/ZHSCoursePlayActivity", RouteMeta.build(RouteType.ACTIVITY, ZHSCoursePlayActivity.class, "/course/zhscourseplayactivity", "course", null, -1, -2147483648));
  }
}
