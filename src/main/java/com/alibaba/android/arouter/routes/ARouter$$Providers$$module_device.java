/*
 * Calls put twice on a caller-supplied map, for ChannelFragmentProvider and
 * DeviceChannelRefreshFragmentProvider, each under the fully qualified IFragmentProvider interface
 * name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.zalvolio.module.device.ChannelFragmentProvider;
import com.zalvolio.module.device.channel.provider.DeviceChannelRefreshFragmentProvider;

import java.util.Map;

public class ARouter$$Providers$$module_device implements IProviderGroup {
  /**
   * The method only writes; other keys in the map are untouched.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The RouteMeta keeps a capitalised path and group, so its path equals the key
    // /Device/ChannelFragmentProvider in the device group map.
    providers.put("com.zalvolio.common.router.provider.IFragmentProvider", RouteMeta.build(RouteType.PROVIDER, ChannelFragmentProvider.class, "/Device/ChannelFragmentProvider", "Device", null, -1, Integer.MIN_VALUE));
    providers.put("com.zalvolio.common.router.provider.IFragmentProvider", RouteMeta.build(RouteType.PROVIDER, DeviceChannelRefreshFragmentProvider.class, "/Device/DeviceChannelRefreshFragmentProvider", "Device", null, -1, Integer.MIN_VALUE));
  }
}
