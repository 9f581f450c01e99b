/*
 * Fills a caller-supplied map with the two album activity routes, each keyed by its capitalised
 * path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zalvolio.module.album.AlbumActivity;
import com.zalvolio.module.album.detail.AlbumDetailActivity;

import java.util.Map;

public class ARouter$$Group$$Album implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Lookup goes by the key; the lowercase path and the group album are only carried inside the
    // RouteMeta.
    atlas.put("/Album/AlbumActivity", RouteMeta.build(RouteType.ACTIVITY, AlbumActivity.class, "/album/albumactivity", "album", null, -1, Integer.MIN_VALUE));
    atlas.put("/Album/AlbumDetailActivity", RouteMeta.build(RouteType.ACTIVITY, AlbumDetailActivity.class, "/album/albumdetailactivity", "album", null, -1, Integer.MIN_VALUE));
  }
}
