/*
 * Adds one activity route to a caller-supplied map, mapping /Download/DownLoadActivity to
 * DownLoadActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zalvolio.module.download.view.DownLoadActivity;

import java.util.Map;

public class ARouter$$Group$$Download implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The RouteMeta path lowercases the whole key, so the inner capital L of DownLoad also becomes
    // lowercase.
    atlas.put("/Download/DownLoadActivity", RouteMeta.build(RouteType.ACTIVITY, DownLoadActivity.class, "/download/downloadactivity", "download", null, -1, Integer.MIN_VALUE));
  }
}
