/*
 * Binds the site-name and site-type group of one ConstraintLayout: a name input, a type selector
 * container with its icon and label, titles, two mark TextViews and the group's outer view. bind
 * looks up nine children by resource ID in a fixed order. It stops at the first absent one and
 * throws a NullPointerException with that ID's resource name; otherwise it passes every reference
 * to the constructor. The constructor only stores them in public final fields, and getRoot returns
 * the root given to bind.
 */
package com.zalvolio.module.device.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.module.device.R;

public final class DeviceLayoutGroupModifySiteNameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found by ID under the root, not the root itself, so it is a separate
   * object from rootView.
   */
  @NonNull
  public final ConstraintLayout consSiteType;

  @NonNull
  public final EditText edtSiteName;

  @NonNull
  public final TextView ivSiteNameMark;

  @NonNull
  public final ImageView ivSiteType;

  @NonNull
  public final TextView ivSiteTypeMark;

  @NonNull
  public final TextView tvSiteNameTitle;

  @NonNull
  public final TextView tvSiteType;

  @NonNull
  public final TextView tvSiteTypeTitle;

  @NonNull
  public final View viewGroupSiteName;

  public DeviceLayoutGroupModifySiteNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consSiteType, @NonNull EditText edtSiteName,
      @NonNull TextView ivSiteNameMark, @NonNull ImageView ivSiteType,
      @NonNull TextView ivSiteTypeMark, @NonNull TextView tvSiteNameTitle,
      @NonNull TextView tvSiteType, @NonNull TextView tvSiteTypeTitle,
      @NonNull View viewGroupSiteName) {
    this.rootView = rootView;
    this.consSiteType = consSiteType;
    this.edtSiteName = edtSiteName;
    this.ivSiteNameMark = ivSiteNameMark;
    this.ivSiteType = ivSiteType;
    this.ivSiteTypeMark = ivSiteTypeMark;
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
  public static DeviceLayoutGroupModifySiteNameBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    // cons_site_type is checked first, so a layout without the type selector fails on that ID
    // before any other child is tried.
    missingId: {
      id = R.id.cons_site_type;
      // The result is assigned to a ConstraintLayout, so the view with this ID must be a
      // ConstraintLayout or subclass. A different widget type there raises ClassCastException
      // rather than the missing-view error.
      ConstraintLayout consSiteType = rootView.findViewById(id);
      if (consSiteType == null) {
        break missingId;
      }

      id = R.id.edt_site_name;
      EditText edtSiteName = rootView.findViewById(id);
      if (edtSiteName == null) {
        break missingId;
      }

      id = R.id.iv_site_name_mark;
      TextView ivSiteNameMark = rootView.findViewById(id);
      if (ivSiteNameMark == null) {
        break missingId;
      }

      id = R.id.iv_site_type;
      ImageView ivSiteType = rootView.findViewById(id);
      if (ivSiteType == null) {
        break missingId;
      }

      id = R.id.iv_site_type_mark;
      TextView ivSiteTypeMark = rootView.findViewById(id);
      if (ivSiteTypeMark == null) {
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

      // Ten arguments go to the constructor in the same order as its parameter list. Swapping two
      // of the same type, such as tvSiteType and tvSiteTypeTitle, would still compile but wire the
      // wrong views.
      return new DeviceLayoutGroupModifySiteNameBinding((ConstraintLayout) rootView, consSiteType,
          edtSiteName, ivSiteNameMark, ivSiteType, ivSiteTypeMark, tvSiteNameTitle, tvSiteType,
          tvSiteTypeTitle, viewGroupSiteName);
    }
    // Example: with the first eight children present and view_group_site_name absent, id ends as
    // R.id.view_group_site_name and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
