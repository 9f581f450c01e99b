/*
 * Holds direct references to the device-name and site-choice views of one ConstraintLayout, so
 * callers need not look them up again. The static bind method is the entry point. It searches the
 * given root for seven children by resource ID in a fixed order, and only when all of them are
 * found does it call the constructor, which stores them in public final fields. If any child is
 * absent, bind turns the last tried ID into its resource name and throws, so no instance is ever
 * built with a missing view. getRoot returns the same root that bind was given.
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

public final class DeviceLayoutGroupAddDeviceNameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText edtDeviceName;

  @NonNull
  public final ImageView ivChoiceSite;

  @NonNull
  public final TextView ivSiteMark;

  @NonNull
  public final TextView tvChoiceSite;

  @NonNull
  public final TextView tvDeviceNameTitle;

  @NonNull
  public final TextView tvSiteTitle;

  @NonNull
  public final View viewGroupDeviceName;

  public DeviceLayoutGroupAddDeviceNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtDeviceName, @NonNull ImageView ivChoiceSite,
      @NonNull TextView ivSiteMark, @NonNull TextView tvChoiceSite,
      @NonNull TextView tvDeviceNameTitle, @NonNull TextView tvSiteTitle,
      @NonNull View viewGroupDeviceName) {
    this.rootView = rootView;
    this.edtDeviceName = edtDeviceName;
    this.ivChoiceSite = ivChoiceSite;
    this.ivSiteMark = ivSiteMark;
    this.tvChoiceSite = tvChoiceSite;
    this.tvDeviceNameTitle = tvDeviceNameTitle;
    this.tvSiteTitle = tvSiteTitle;
    this.viewGroupDeviceName = viewGroupDeviceName;
  }

  /**
   * Returns the stored root, the same object bind received, typed as ConstraintLayout because bind
   * cast it before construction.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceLayoutGroupAddDeviceNameBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    // The labeled block does the work of a chain of nested ifs. Each failed lookup breaks to the
    // shared error path after the block, and the return inside is reached only when every lookup
    // succeeds.
    missingId: {
      id = R.id.edt_device_name;
      EditText edtDeviceName = rootView.findViewById(id);
      if (edtDeviceName == null) {
        break missingId;
      }

      id = R.id.iv_choice_site;
      ImageView ivChoiceSite = rootView.findViewById(id);
      if (ivChoiceSite == null) {
        break missingId;
      }

      id = R.id.iv_site_mark;
      // The typed lookup means whatever view carries iv_site_mark must be a TextView or subclass,
      // or bind fails here with ClassCastException rather than the missing-view error.
      TextView ivSiteMark = rootView.findViewById(id);
      if (ivSiteMark == null) {
        break missingId;
      }

      id = R.id.tv_choice_site;
      TextView tvChoiceSite = rootView.findViewById(id);
      if (tvChoiceSite == null) {
        break missingId;
      }

      id = R.id.tv_device_name_title;
      TextView tvDeviceNameTitle = rootView.findViewById(id);
      if (tvDeviceNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_site_title;
      TextView tvSiteTitle = rootView.findViewById(id);
      if (tvSiteTitle == null) {
        break missingId;
      }

      id = R.id.view_group_device_name;
      View viewGroupDeviceName = rootView.findViewById(id);
      if (viewGroupDeviceName == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a missing child is reported before a
      // root of the wrong type would raise ClassCastException.
      return new DeviceLayoutGroupAddDeviceNameBinding((ConstraintLayout) rootView, edtDeviceName,
          ivChoiceSite, ivSiteMark, tvChoiceSite, tvDeviceNameTitle, tvSiteTitle,
          viewGroupDeviceName);
    }
    // getResourceName gives the package:type/entry form of the ID. For example, when the first
    // lookup fails the message ends in the edt_device_name entry, which points at the exact layout
    // element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
