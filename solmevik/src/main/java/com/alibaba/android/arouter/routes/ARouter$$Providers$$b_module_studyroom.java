package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.solmevik.studyroom.StudyRoomImpl;

import java.util.Map;

/**
 * The study room module's provider table (the tree holds its route group "studyroom" but not this
 * table): the study-room service that its callers ask for by its interface.
 */
public class ARouter$$Providers$$b_module_studyroom implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.solmevik.commonbusiness.route.routeservice.StudyRoomService", RouteMeta.build(RouteType.PROVIDER, StudyRoomImpl.class, "/studyroom/studyRoomService", "studyroom", null, -1, Integer.MIN_VALUE));
  }
}
