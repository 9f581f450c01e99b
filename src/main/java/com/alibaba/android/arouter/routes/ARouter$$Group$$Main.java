/*
 * Fills a caller-supplied map with the eight main routes: six activities, one fragment and one
 * provider. Each is keyed by its capitalised path, with a lowercase path and the group main inside
 * each RouteMeta.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zalvolio.module.main.MainActivity;
import com.zalvolio.module.main.SearchFragmentProvider;
import com.zalvolio.module.main.about.AboutActivity;
import com.zalvolio.module.main.debug.DebugActivity;
import com.zalvolio.module.main.domainsetting.DomainSettingActivity;
import com.zalvolio.module.main.setting.SettingActivity;
import com.zalvolio.module.main.ui.search.SearchFragment;
import com.zalvolio.module.main.userexp.UserExpActivity;

import java.util.Map;

public class ARouter$$Group$$Main implements IRouteGroup {
  /**
   * Each put replaces any entry already under that key and leaves other keys in the map untouched.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/Main/AboutActivity", RouteMeta.build(RouteType.ACTIVITY, AboutActivity.class, "/main/aboutactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/Main/DebugActivity", RouteMeta.build(RouteType.ACTIVITY, DebugActivity.class, "/main/debugactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/Main/DomainSettingActivity", RouteMeta.build(RouteType.ACTIVITY, DomainSettingActivity.class, "/main/domainsettingactivity", "main", null, -1, Integer.MIN_VALUE));
    // MainActivity is registered like any other activity here; nothing in the entry marks it as a
    // starting screen.
    atlas.put("/Main/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/main/mainactivity", "main", null, -1, Integer.MIN_VALUE));
    // SearchFragment lives in the ui.search package while SearchFragmentProvider sits at the
    // module root, yet both share the main group and differ only in RouteType and class.
    atlas.put("/Main/SearchFragment", RouteMeta.build(RouteType.FRAGMENT, SearchFragment.class, "/main/searchfragment", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/Main/SearchFragmentProvider", RouteMeta.build(RouteType.PROVIDER, SearchFragmentProvider.class, "/main/searchfragmentprovider", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/Main/SettingActivity", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/main/settingactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/Main/UserExpActivity", RouteMeta.build(RouteType.ACTIVITY, UserExpActivity.class, "/main/userexpactivity", "main", null, -1, Integer.MIN_VALUE));
  }
}
