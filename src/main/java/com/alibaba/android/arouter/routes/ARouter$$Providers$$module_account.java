/*
 * Maps the fully qualified IFragmentProvider interface name to MineFragmentProvider in a
 * caller-supplied map, so a lookup by that name finds this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.zalvolio.module.account.ext.MineFragmentProvider;

import java.util.Map;

public class ARouter$$Providers$$module_account implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // Path and group stay capitalised here, matching the key /Account/MineFragmentProvider in the
    // account group map.
    providers.put("com.zalvolio.common.router.provider.IFragmentProvider", RouteMeta.build(RouteType.PROVIDER, MineFragmentProvider.class, "/Account/MineFragmentProvider", "Account", null, -1, Integer.MIN_VALUE));
  }
}
