/*
 * Adds one activity route to a caller-supplied map, mapping /Playback/PlaybackActivity to
 * PlaybackActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zalvolio.module.playback.page.playback.PlaybackActivity;

import java.util.Map;

public class ARouter$$Group$$Playback implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Its RouteMeta carries the lowercase path /playback/playbackactivity and the group playback,
    // with the same null, -1 and Integer.MIN_VALUE as the other groups.
    atlas.put("/Playback/PlaybackActivity", RouteMeta.build(RouteType.ACTIVITY, PlaybackActivity.class, "/playback/playbackactivity", "playback", null, -1, Integer.MIN_VALUE));
  }
}
