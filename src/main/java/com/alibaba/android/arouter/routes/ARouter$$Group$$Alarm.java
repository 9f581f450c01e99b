/*
 * Fills a caller-supplied map with the ten alarm routes: four activities, three fragments and
 * three providers. Each is keyed by path, so a lookup returns a RouteMeta naming the target class
 * and its kind.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zalvolio.module.alarm.InfoMsgRefreshFragment;
import com.zalvolio.module.alarm.InfoMsgRefreshFragmentProvider;
import com.zalvolio.module.alarm.InformationFragment;
import com.zalvolio.module.alarm.InformationFragmentProvider;
import com.zalvolio.module.alarm.detail.AlarmDetailActivity;
import com.zalvolio.module.alarm.detail.OriginalPicActivity;
import com.zalvolio.module.alarm.filter.MessageScreenActivity;
import com.zalvolio.module.alarm.search.SearchRefreshFragment;
import com.zalvolio.module.alarm.search.SearchRefreshFragmentProvider;
import com.zalvolio.module.alarm.setting.AlarmSettingActivity;

import java.util.Map;

public class ARouter$$Group$$Alarm implements IRouteGroup {
  /**
   * Entries are written in key order, but a map lookup does not depend on that order; each put
   * replaces any entry already under the same key.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The RouteMeta path is the key lowercased, for example /Alarm/AlarmDetailActivity becomes
    // /alarm/alarmdetailactivity, and the group is its lowercase first segment, alarm.
    atlas.put("/Alarm/AlarmDetailActivity", RouteMeta.build(RouteType.ACTIVITY, AlarmDetailActivity.class, "/alarm/alarmdetailactivity", "alarm", null, -1, Integer.MIN_VALUE));
    atlas.put("/Alarm/AlarmSettingActivity", RouteMeta.build(RouteType.ACTIVITY, AlarmSettingActivity.class, "/alarm/alarmsettingactivity", "alarm", null, -1, Integer.MIN_VALUE));
    // Each fragment sits next to a class of the same name with a Provider suffix, and the two are
    // separate routes with their own keys.
    atlas.put("/Alarm/InfoMsgRefreshFragment", RouteMeta.build(RouteType.FRAGMENT, InfoMsgRefreshFragment.class, "/alarm/infomsgrefreshfragment", "alarm", null, -1, Integer.MIN_VALUE));
    atlas.put("/Alarm/InfoMsgRefreshFragmentProvider", RouteMeta.build(RouteType.PROVIDER, InfoMsgRefreshFragmentProvider.class, "/alarm/infomsgrefreshfragmentprovider", "alarm", null, -1, Integer.MIN_VALUE));
    atlas.put("/Alarm/InformationFragment", RouteMeta.build(RouteType.FRAGMENT, InformationFragment.class, "/alarm/informationfragment", "alarm", null, -1, Integer.MIN_VALUE));
    atlas.put("/Alarm/InformationFragmentProvider", RouteMeta.build(RouteType.PROVIDER, InformationFragmentProvider.class, "/alarm/informationfragmentprovider", "alarm", null, -1, Integer.MIN_VALUE));
    atlas.put("/Alarm/MessageScreenActivity", RouteMeta.build(RouteType.ACTIVITY, MessageScreenActivity.class, "/alarm/messagescreenactivity", "alarm", null, -1, Integer.MIN_VALUE));
    atlas.put("/Alarm/OriginalPicActivity", RouteMeta.build(RouteType.ACTIVITY, OriginalPicActivity.class, "/alarm/originalpicactivity", "alarm", null, -1, Integer.MIN_VALUE));
    atlas.put("/Alarm/SearchRefreshFragment", RouteMeta.build(RouteType.FRAGMENT, SearchRefreshFragment.class, "/alarm/searchrefreshfragment", "alarm", null, -1, Integer.MIN_VALUE));
    // This is the last put; null, -1 and Integer.MIN_VALUE are the same in all ten entries, so no
    // route here carries a parameter-type map or a distinct priority.
    atlas.put("/Alarm/SearchRefreshFragmentProvider", RouteMeta.build(RouteType.PROVIDER, SearchRefreshFragmentProvider.class, "/alarm/searchrefreshfragmentprovider", "alarm", null, -1, Integer.MIN_VALUE));
  }
}
