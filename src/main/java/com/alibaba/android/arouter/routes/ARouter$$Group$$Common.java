/*
 * Adds one route to a caller-supplied map, sending the path /Common/CommonWebActivity to the
 * CommonWebActivity class as an activity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zalvolio.common.webview.CommonWebActivity;

import java.util.Map;

public class ARouter$$Group$$Common implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A second call puts the same key again, replacing the entry with an equal one.
    atlas.put("/Common/CommonWebActivity", RouteMeta.build(RouteType.ACTIVITY, CommonWebActivity.class, "/common/commonwebactivity", "common", null, -1, Integer.MIN_VALUE));
  }
}
