/*
 * Maps the fully qualified IFragmentProvider interface name to SearchFragmentProvider in a
 * caller-supplied map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.zalvolio.module.main.SearchFragmentProvider;

import java.util.Map;

public class ARouter$$Providers$$module_main implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The path /Main/SearchFragmentProvider and the group Main are capitalised, unlike the
    // lowercase copies in the main group map.
    providers.put("com.zalvolio.common.router.provider.IFragmentProvider", RouteMeta.build(RouteType.PROVIDER, SearchFragmentProvider.class, "/Main/SearchFragmentProvider", "Main", null, -1, Integer.MIN_VALUE));
  }
}
