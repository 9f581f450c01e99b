/*
 * Binds the site city and detailed-address inputs of one ConstraintLayout, along with their
 * titles, a mark TextView and the group's outer view. bind searches the root by resource ID for
 * six children in a fixed order. It stops at the first one not found and throws a
 * NullPointerException carrying that ID's resource name; only full success reaches the
 * constructor. The constructor just stores the references in public final fields, and getRoot
 * returns the root unchanged.
 */
package com.zalvolio.module.device.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.module.device.R;

public final class DeviceLayoutGroupModifySiteAddressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText edtSiteCity;

  @NonNull
  public final EditText edtSiteDetailAddress;

  /**
   * R.id.iv_site_type_mark is also looked up by DeviceLayoutGroupModifySiteNameBinding. Each bind
   * searches only under the root it is given, so this field holds whichever view under this root
   * carries that ID.
   */
  @NonNull
  public final TextView ivSiteTypeMark;

  @NonNull
  public final TextView tvSiteCityTitle;

  @NonNull
  public final TextView tvSiteDetailAddressTitle;

  @NonNull
  public final View viewGroupSiteAddress;

  public DeviceLayoutGroupModifySiteAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtSiteCity, @NonNull EditText edtSiteDetailAddress,
      @NonNull TextView ivSiteTypeMark, @NonNull TextView tvSiteCityTitle,
      @NonNull TextView tvSiteDetailAddressTitle, @NonNull View viewGroupSiteAddress) {
    this.rootView = rootView;
    this.edtSiteCity = edtSiteCity;
    this.edtSiteDetailAddress = edtSiteDetailAddress;
    this.ivSiteTypeMark = ivSiteTypeMark;
    this.tvSiteCityTitle = tvSiteCityTitle;
    this.tvSiteDetailAddressTitle = tvSiteDetailAddressTitle;
    this.viewGroupSiteAddress = viewGroupSiteAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceLayoutGroupModifySiteAddressBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    // findViewById searches the root and its descendants and returns the first match found, so if
    // an ID appeared twice inside this group, the field would get the first in traversal order.
    missingId: {
      id = R.id.edt_site_city;
      EditText edtSiteCity = rootView.findViewById(id);
      if (edtSiteCity == null) {
        break missingId;
      }

      id = R.id.edt_site_detail_address;
      EditText edtSiteDetailAddress = rootView.findViewById(id);
      if (edtSiteDetailAddress == null) {
        break missingId;
      }

      id = R.id.iv_site_type_mark;
      TextView ivSiteTypeMark = rootView.findViewById(id);
      if (ivSiteTypeMark == null) {
        break missingId;
      }

      id = R.id.tv_site_city_title;
      TextView tvSiteCityTitle = rootView.findViewById(id);
      if (tvSiteCityTitle == null) {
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

      // The cast happens only after all six lookups succeed, so a root of another type fails here
      // with ClassCastException.
      return new DeviceLayoutGroupModifySiteAddressBinding((ConstraintLayout) rootView, edtSiteCity,
          edtSiteDetailAddress, ivSiteTypeMark, tvSiteCityTitle, tvSiteDetailAddressTitle,
          viewGroupSiteAddress);
    }
    // Example: if edt_site_city and edt_site_detail_address are found but iv_site_type_mark is
    // not, id still holds R.id.iv_site_type_mark and the message ends with that entry's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
