/*
 * Holds the image and text views of the site name group together with its group view, all taken
 * from a root that is already inflated. bind resolves the seven children by id, images first. It
 * either returns a binding over the ConstraintLayout root or throws, naming the first id it could
 * not find. Once built, the binding's fields stay fixed and none of them is null.
 */
package com.zalvolio.module.device.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.module.device.R;

public final class DeviceLayoutGroupShowSiteNameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSiteNameMark;

  @NonNull
  public final ImageView ivSiteTypeMark;

  @NonNull
  public final TextView tvSiteName;

  @NonNull
  public final TextView tvSiteNameTitle;

  @NonNull
  public final TextView tvSiteType;

  @NonNull
  public final TextView tvSiteTypeTitle;

  @NonNull
  public final View viewGroupSiteName;

  public DeviceLayoutGroupShowSiteNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSiteNameMark, @NonNull ImageView ivSiteTypeMark,
      @NonNull TextView tvSiteName, @NonNull TextView tvSiteNameTitle, @NonNull TextView tvSiteType,
      @NonNull TextView tvSiteTypeTitle, @NonNull View viewGroupSiteName) {
    this.rootView = rootView;
    this.ivSiteNameMark = ivSiteNameMark;
    this.ivSiteTypeMark = ivSiteTypeMark;
    this.tvSiteName = tvSiteName;
    this.tvSiteNameTitle = tvSiteNameTitle;
    this.tvSiteType = tvSiteType;
    this.tvSiteTypeTitle = tvSiteTypeTitle;
    this.viewGroupSiteName = viewGroupSiteName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceLayoutGroupShowSiteNameBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup; once a break fires it names the missing view for the
    // throw below.
    int id;
    // Seven checks in field order. With both image views absent, only iv_site_name_mark is
    // reported because it is checked first.
    missingId: {
      id = R.id.iv_site_name_mark;
      ImageView ivSiteNameMark = rootView.findViewById(id);
      if (ivSiteNameMark == null) {
        break missingId;
      }

      id = R.id.iv_site_type_mark;
      ImageView ivSiteTypeMark = rootView.findViewById(id);
      if (ivSiteTypeMark == null) {
        break missingId;
      }

      id = R.id.tv_site_name;
      TextView tvSiteName = rootView.findViewById(id);
      if (tvSiteName == null) {
        break missingId;
      }

      id = R.id.tv_site_name_title;
      TextView tvSiteNameTitle = rootView.findViewById(id);
      if (tvSiteNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_site_type;
      TextView tvSiteType = rootView.findViewById(id);
      if (tvSiteType == null) {
        break missingId;
      }

      id = R.id.tv_site_type_title;
      TextView tvSiteTypeTitle = rootView.findViewById(id);
      if (tvSiteTypeTitle == null) {
        break missingId;
      }

      id = R.id.view_group_site_name;
      View viewGroupSiteName = rootView.findViewById(id);
      if (viewGroupSiteName == null) {
        break missingId;
      }

      // Reached only when all seven views exist; the cast still throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new DeviceLayoutGroupShowSiteNameBinding((ConstraintLayout) rootView, ivSiteNameMark,
          ivSiteTypeMark, tvSiteName, tvSiteNameTitle, tvSiteType, tvSiteTypeTitle,
          viewGroupSiteName);
    }
    // Converts the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
