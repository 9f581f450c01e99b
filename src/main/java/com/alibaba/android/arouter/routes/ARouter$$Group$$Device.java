/*
 * Fills a caller-supplied map with the twenty device routes: seventeen activities, one fragment
 * and two providers. A path lookup returns a RouteMeta naming the target class and its kind. Every
 * RouteMeta gets the key lowercased as its path and device as its group, along with the same null,
 * -1 and Integer.MIN_VALUE trailing values.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zalvolio.module.device.ChannelFragmentProvider;
import com.zalvolio.module.device.channel.ChannelFragment;
import com.zalvolio.module.device.channel.choice.multiple.group.MultipleIpcChoiceGroupActivity;
import com.zalvolio.module.device.channel.choice.multiple.list.MultipleIpcChoiceListActivity;
import com.zalvolio.module.device.channel.choice.single.group.SingleIpcChoiceGroupActivity;
import com.zalvolio.module.device.channel.choice.single.list.SingleIpcChoiceListActivity;
import com.zalvolio.module.device.channel.provider.DeviceChannelRefreshFragmentProvider;
import com.zalvolio.module.device.channel.search.ChannelSearchActivity;
import com.zalvolio.module.device.collection.IpcCollectionActivity;
import com.zalvolio.module.device.device.DeviceManagementActivity;
import com.zalvolio.module.device.device.add.AddManuallyActivity;
import com.zalvolio.module.device.device.info.DeviceInfoActivity;
import com.zalvolio.module.device.device.scan.ScanCodeActivity;
import com.zalvolio.module.device.device.search.DeviceSearchActivity;
import com.zalvolio.module.device.device.setting.DeviceSettingActivity;
import com.zalvolio.module.device.site.SiteManagementActivity;
import com.zalvolio.module.device.site.choice.site.SiteChoiceActivity;
import com.zalvolio.module.device.site.choice.type.SiteTypeActivity;
import com.zalvolio.module.device.site.manage.SiteInfoActivity;
import com.zalvolio.module.device.upgrade.CloudUpgradeActivity;

import java.util.Map;

public class ARouter$$Group$$Device implements IRouteGroup {
  /**
   * The method only writes into the map it is given; it neither reads nor clears existing entries,
   * so keys from other groups stay and any equal key is overwritten.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Worked example: the key /Device/AddManuallyActivity yields path /device/addmanuallyactivity
    // and group device, the first path segment in lowercase.
    atlas.put("/Device/AddManuallyActivity", RouteMeta.build(RouteType.ACTIVITY, AddManuallyActivity.class, "/device/addmanuallyactivity", "device", null, -1, Integer.MIN_VALUE));
    // This is the only fragment route here; its class comes from the channel package, while its
    // provider on the next line comes from the module's root package.
    atlas.put("/Device/ChannelFragment", RouteMeta.build(RouteType.FRAGMENT, ChannelFragment.class, "/device/channelfragment", "device", null, -1, Integer.MIN_VALUE));
    atlas.put("/Device/ChannelFragmentProvider", RouteMeta.build(RouteType.PROVIDER, ChannelFragmentProvider.class, "/device/channelfragmentprovider", "device", null, -1, Integer.MIN_VALUE));
    atlas.put("/Device/ChannelSearchActivity", RouteMeta.build(RouteType.ACTIVITY, ChannelSearchActivity.class, "/device/channelsearchactivity", "device", null, -1, Integer.MIN_VALUE));
    atlas.put("/Device/CloudUpgradeActivity", RouteMeta.build(RouteType.ACTIVITY, CloudUpgradeActivity.class, "/device/cloudupgradeactivity", "device", null, -1, Integer.MIN_VALUE));
    // This second provider route's class lives under channel.provider; its key is separate from
    // ChannelFragmentProvider, so both resolve independently.
    atlas.put("/Device/DeviceChannelRefreshFragmentProvider", RouteMeta.build(RouteType.PROVIDER, DeviceChannelRefreshFragmentProvider.class, "/device/devicechannelrefreshfragmentprovider", "device", null, -1, Integer.MIN_VALUE));
    atlas.put("/Device/DeviceInfoActivity", RouteMeta.build(RouteType.ACTIVITY, DeviceInfoActivity.class, "/device/deviceinfoactivity", "device", null, -1, Integer.MIN_VALUE));
    atlas.put("/Device/DeviceManagementActivity", RouteMeta.build(RouteType.ACTIVITY, DeviceManagementActivity.class, "/device/devicemanagementactivity", "device", null, -1, Integer.MIN_VALUE));
    atlas.put("/Device/DeviceSearchActivity", RouteMeta.build(RouteType.ACTIVITY, DeviceSearchActivity.class, "/device/devicesearchactivity", "device", null, -1, Integer.MIN_VALUE));
    atlas.put("/Device/DeviceSettingActivity", RouteMeta.build(RouteType.ACTIVITY, DeviceSettingActivity.class, "/device/devicesettingactivity", "device", null, -1, Integer.MIN_VALUE));
    atlas.put("/Device/IpcCollectionActivity", RouteMeta.build(RouteType.ACTIVITY, IpcCollectionActivity.class, "/device/ipccollectionactivity", "device", null, -1, Integer.MIN_VALUE));
    // The multiple and single choice screens come in group and list pairs: four distinct keys,
    // each mapped to its own activity class.
    atlas.put("/Device/MultipleIpcChoiceGroupActivity", RouteMeta.build(RouteType.ACTIVITY, MultipleIpcChoiceGroupActivity.class, "/device/multipleipcchoicegroupactivity", "device", null, -1, Integer.MIN_VALUE));
    atlas.put("/Device/MultipleIpcChoiceListActivity", RouteMeta.build(RouteType.ACTIVITY, MultipleIpcChoiceListActivity.class, "/device/multipleipcchoicelistactivity", "device", null, -1, Integer.MIN_VALUE));
    // Keys are in alphabetical order, which is why the scan, choice and site entries interleave
    // rather than following the package layout; moving lines changes nothing for lookups.
    atlas.put("/Device/ScanCodeActivity", RouteMeta.build(RouteType.ACTIVITY, ScanCodeActivity.class, "/device/scancodeactivity", "device", null, -1, Integer.MIN_VALUE));
    atlas.put("/Device/SingleIpcChoiceGroupActivity", RouteMeta.build(RouteType.ACTIVITY, SingleIpcChoiceGroupActivity.class, "/device/singleipcchoicegroupactivity", "device", null, -1, Integer.MIN_VALUE));
    atlas.put("/Device/SingleIpcChoiceListActivity", RouteMeta.build(RouteType.ACTIVITY, SingleIpcChoiceListActivity.class, "/device/singleipcchoicelistactivity", "device", null, -1, Integer.MIN_VALUE));
    // The four site routes map to classes under the site package and its choice and manage
    // subpackages, though all share the device group.
    atlas.put("/Device/SiteChoiceActivity", RouteMeta.build(RouteType.ACTIVITY, SiteChoiceActivity.class, "/device/sitechoiceactivity", "device", null, -1, Integer.MIN_VALUE));
    atlas.put("/Device/SiteInfoActivity", RouteMeta.build(RouteType.ACTIVITY, SiteInfoActivity.class, "/device/siteinfoactivity", "device", null, -1, Integer.MIN_VALUE));
    atlas.put("/Device/SiteManagementActivity", RouteMeta.build(RouteType.ACTIVITY, SiteManagementActivity.class, "/device/sitemanagementactivity", "device", null, -1, Integer.MIN_VALUE));
    // This is the last entry; a further route needs one more put with a unique key, the matching
    // lowercase path and device as its group.
    atlas.put("/Device/SiteTypeActivity", RouteMeta.build(RouteType.ACTIVITY, SiteTypeActivity.class, "/device/sitetypeactivity", "device", null, -1, Integer.MIN_VALUE));
  }
}
