/*
 * Holds fixed references to the views of the site address group, all taken from a root view that
 * is already inflated. bind looks up five required children by resource id in a fixed order and
 * stops at the first one that is absent, throwing with its resource name. If all five are found,
 * it hands every view to the constructor. getRoot returns the same root that bind was given, cast
 * to ConstraintLayout.
 */
package com.zalvolio.module.device.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.module.device.R;

public final class DeviceLayoutGroupShowSiteAddressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSiteCity;

  @NonNull
  public final TextView tvSiteCityTitle;

  @NonNull
  public final TextView tvSiteDetailAddress;

  @NonNull
  public final TextView tvSiteDetailAddressTitle;

  @NonNull
  public final View viewGroupSiteAddress;

  public DeviceLayoutGroupShowSiteAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSiteCity, @NonNull TextView tvSiteCityTitle,
      @NonNull TextView tvSiteDetailAddress, @NonNull TextView tvSiteDetailAddressTitle,
      @NonNull View viewGroupSiteAddress) {
    this.rootView = rootView;
    this.tvSiteCity = tvSiteCity;
    this.tvSiteCityTitle = tvSiteCityTitle;
    this.tvSiteDetailAddress = tvSiteDetailAddress;
    this.tvSiteDetailAddressTitle = tvSiteDetailAddressTitle;
    this.viewGroupSiteAddress = viewGroupSiteAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceLayoutGroupShowSiteAddressBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id whose lookup
    // returned null.
    int id;
    // Each break skips the return and lands on the throw. If tv_site_city and tv_site_city_title
    // were both absent, only tv_site_city is reported because it is checked first.
    missingId: {
      id = R.id.tv_site_city;
      TextView tvSiteCity = rootView.findViewById(id);
      if (tvSiteCity == null) {
        break missingId;
      }

      id = R.id.tv_site_city_title;
      TextView tvSiteCityTitle = rootView.findViewById(id);
      if (tvSiteCityTitle == null) {
        break missingId;
      }

      id = R.id.tv_site_detail_address;
      TextView tvSiteDetailAddress = rootView.findViewById(id);
      if (tvSiteDetailAddress == null) {
        break missingId;
      }

      id = R.id.tv_site_detail_address_title;
      TextView tvSiteDetailAddressTitle = rootView.findViewById(id);
      if (tvSiteDetailAddressTitle == null) {
        break missingId;
      }

      id = R.id.view_group_site_address;
      View viewGroupSiteAddress = rootView.findViewById(id);
      if (viewGroupSiteAddress == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; another view type fails here with
      // ClassCastException even when all five children exist.
      return new DeviceLayoutGroupShowSiteAddressBinding((ConstraintLayout) rootView, tvSiteCity,
          tvSiteCityTitle, tvSiteDetailAddress, tvSiteDetailAddressTitle, viewGroupSiteAddress);
    }
    // Turns the numeric id into its package:type/entry name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
