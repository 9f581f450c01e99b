/*
 * Binds a management panel whose ConstraintLayout root also fills clManager, with three TextView
 * entries found once in bind. bind returns a binding only after all three are found; otherwise it
 * throws, naming the first absent one.
 */
package com.zalvolio.module.account.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.module.account.R;

public final class AccountLayoutMineManageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clManager;

  @NonNull
  public final TextView tvCloudStorage;

  @NonNull
  public final TextView tvDeviceManage;

  @NonNull
  public final TextView tvSiteManage;

  public AccountLayoutMineManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clManager, @NonNull TextView tvCloudStorage,
      @NonNull TextView tvDeviceManage, @NonNull TextView tvSiteManage) {
    this.rootView = rootView;
    this.clManager = clManager;
    this.tvCloudStorage = tvCloudStorage;
    this.tvDeviceManage = tvDeviceManage;
    this.tvSiteManage = tvSiteManage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountLayoutMineManageBinding bind(@NonNull View rootView) {
    // Aliasing the root as clManager means both fields reference one view. The early cast throws
    // ClassCastException for a root that is not a ConstraintLayout, before any lookup.
    ConstraintLayout clManager = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // Order decides the error message: tv_cloud_storage, then tv_device_manage, then
      // tv_site_manage. If the last two are both missing, only tv_device_manage is named.
      id = R.id.tv_cloud_storage;
      TextView tvCloudStorage = rootView.findViewById(id);
      if (tvCloudStorage == null) {
        break missingId;
      }

      id = R.id.tv_device_manage;
      TextView tvDeviceManage = rootView.findViewById(id);
      if (tvDeviceManage == null) {
        break missingId;
      }

      id = R.id.tv_site_manage;
      TextView tvSiteManage = rootView.findViewById(id);
      if (tvSiteManage == null) {
        break missingId;
      }

      return new AccountLayoutMineManageBinding((ConstraintLayout) rootView, clManager,
          tvCloudStorage, tvDeviceManage, tvSiteManage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with getResourceName's package:type/entry text, ending
    // for example in id/tv_site_manage.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
