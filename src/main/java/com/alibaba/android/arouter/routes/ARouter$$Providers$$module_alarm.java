/*
 * Calls put on a caller-supplied map three times, once for each alarm provider class, each time
 * under the fully qualified IFragmentProvider interface name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.zalvolio.module.alarm.InfoMsgRefreshFragmentProvider;
import com.zalvolio.module.alarm.InformationFragmentProvider;
import com.zalvolio.module.alarm.search.SearchRefreshFragmentProvider;

import java.util.Map;

public class ARouter$$Providers$$module_alarm implements IProviderGroup {
  /**
   * Nothing is read from or removed from the map; only puts are made.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // Path and group stay capitalised, matching keys such as /Alarm/InfoMsgRefreshFragmentProvider
    // used in the alarm group map.
    providers.put("com.zalvolio.common.router.provider.IFragmentProvider", RouteMeta.build(RouteType.PROVIDER, InfoMsgRefreshFragmentProvider.class, "/Alarm/InfoMsgRefreshFragmentProvider", "Alarm", null, -1, Integer.MIN_VALUE));
    providers.put("com.zalvolio.common.router.provider.IFragmentProvider", RouteMeta.build(RouteType.PROVIDER, InformationFragmentProvider.class, "/Alarm/InformationFragmentProvider", "Alarm", null, -1, Integer.MIN_VALUE));
    providers.put("com.zalvolio.common.router.provider.IFragmentProvider", RouteMeta.build(RouteType.PROVIDER, SearchRefreshFragmentProvider.class, "/Alarm/SearchRefreshFragmentProvider", "Alarm", null, -1, Integer.MIN_VALUE));
  }
}
