package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.solmevik.audio.AudioDownloadImpl;
import com.solmevik.audio.AudioFloatImpl;
import com.solmevik.audio.AudioPlayServiceImpl;
import com.solmevik.audio.ui.AlbumActivity;
//import com.solmevik.audio.ui.AudioActivity;
import com.solmevik.audio.ui.AudioActivity2;
import com.solmevik.audio.ui.OwnBuildUseAudioActivity;
import com.solmevik.audio.ui.OwnBuildUseXimaAudioActivity;
import com.solmevik.audio.ui.OwnBuildWebAudioActivity;

import java.util.Map;

/**
 * Route table for the "audio" group. Each key keeps its mixed case while the stored path is
 * lower-cased, so callers must use the key exactly as written.
 * The entries and imports marked // name classes not in the build (README, s-audio); each comes
 * back when its class is in.
 */
public class ARouter$$Group$$audio implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Every entry here passes null parameter types, priority -1 and extra Integer.MIN_VALUE.
    atlas.put("/audio/AlbumActivity", RouteMeta.build(RouteType.ACTIVITY, AlbumActivity.class, "/audio/albumactivity", "audio", null, -1, -2147483648));
    // Key and class differ: /audio/AudioPlayActivity opens the play page AudioActivity2 (AudioActivity
    // is no screen), as the "2" key does.
    atlas.put("/audio/AudioPlayActivity", RouteMeta.build(RouteType.ACTIVITY, AudioActivity2.class, "/audio/audioplayactivity", "audio", null, -1, -2147483648));
    atlas.put("/audio/AudioPlayActivity2", RouteMeta.build(RouteType.ACTIVITY, AudioActivity2.class, "/audio/audioplayactivity2", "audio", null, -1, -2147483648));
    atlas.put("/audio/OwnBuildUseAudioActivity", RouteMeta.build(RouteType.ACTIVITY, OwnBuildUseAudioActivity.class, "/audio/ownbuilduseaudioactivity", "audio", null, -1, -2147483648));
    atlas.put("/audio/OwnBuildUseXimaAudioActivity", RouteMeta.build(RouteType.ACTIVITY, OwnBuildUseXimaAudioActivity.class, "/audio/ownbuilduseximaaudioactivity", "audio", null, -1, -2147483648));
    atlas.put("/audio/OwnBuildWebAudioActivity", RouteMeta.build(RouteType.ACTIVITY, OwnBuildWebAudioActivity.class, "/audio/ownbuildwebaudioactivity", "audio", null, -1, -2147483648));
    // PROVIDER entries are resolved into service instances through the router instead of being
    // started as screens.
    atlas.put("/audio/audioDownloadService", RouteMeta.build(RouteType.PROVIDER, AudioDownloadImpl.class, "/audio/audiodownloadservice", "audio", null, -1, -2147483648));
    atlas.put("/audio/audioFloatService", RouteMeta.build(RouteType.PROVIDER, AudioFloatImpl.class, "/audio/audiofloatservice", "audio", null, -1, -2147483648));
    atlas.put("/audio/audioPlayService", RouteMeta.build(RouteType.PROVIDER, AudioPlayServiceImpl.class, "/audio/audioplayservice", "audio", null, -1, -2147483648));
  }
}
