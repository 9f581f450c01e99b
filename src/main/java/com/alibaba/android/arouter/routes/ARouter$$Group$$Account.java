/*
 * Fills a caller-supplied map with the six account routes. Each route is keyed by its path and
 * holds a RouteMeta naming the target class and whether it is an activity, fragment or provider.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zalvolio.module.account.MineFragment;
import com.zalvolio.module.account.ext.MineFragmentProvider;
import com.zalvolio.module.account.login.LoginActivity;
import com.zalvolio.module.account.manage.AccountManagementActivity;
import com.zalvolio.module.account.manage.avatar.UserAvatarActivity;
import com.zalvolio.module.account.manage.mpwd.ChangePasswordActivity;

import java.util.Map;

public class ARouter$$Group$$Account implements IRouteGroup {
  /**
   * The method only puts into the map, so repeat calls leave the same entries, and a key already
   * present is replaced.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps the capitalised path, while the RouteMeta carries the lowercase path and
    // group; the trailing null, -1 and Integer.MIN_VALUE are passed unchanged in every entry.
    atlas.put("/Account/AccountManagementActivity", RouteMeta.build(RouteType.ACTIVITY, AccountManagementActivity.class, "/account/accountmanagementactivity", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/Account/ChangePasswordActivity", RouteMeta.build(RouteType.ACTIVITY, ChangePasswordActivity.class, "/account/changepasswordactivity", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/Account/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/account/loginactivity", "account", null, -1, Integer.MIN_VALUE));
    // Fragment and provider entries differ from the activities around them only in their RouteType
    // and class.
    atlas.put("/Account/MineFragment", RouteMeta.build(RouteType.FRAGMENT, MineFragment.class, "/account/minefragment", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/Account/MineFragmentProvider", RouteMeta.build(RouteType.PROVIDER, MineFragmentProvider.class, "/account/minefragmentprovider", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/Account/UserAvatarActivity", RouteMeta.build(RouteType.ACTIVITY, UserAvatarActivity.class, "/account/useravataractivity", "account", null, -1, Integer.MIN_VALUE));
  }
}
