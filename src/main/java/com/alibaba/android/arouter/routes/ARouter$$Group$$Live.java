/*
 * Adds one activity route to a caller-supplied map, mapping /Live/SingleLiveLceActivity to
 * SingleLiveLceActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zalvolio.module.live.single.SingleLiveLceActivity;

import java.util.Map;

public class ARouter$$Group$$Live implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The path stored in the RouteMeta is the key lowercased, with live as its group; the key
    // itself stays capitalised.
    atlas.put("/Live/SingleLiveLceActivity", RouteMeta.build(RouteType.ACTIVITY, SingleLiveLceActivity.class, "/live/singlelivelceactivity", "live", null, -1, Integer.MIN_VALUE));
  }
}
