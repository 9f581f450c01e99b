/*
 * Wraps a root view that is itself the device container, plus one text view inside it. bind casts
 * the root once, looks up tv_site_device and throws with that id's resource name if it is absent.
 */
package com.zalvolio.module.device.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.module.device.R;

public final class DeviceLayoutGroupShowSiteDeviceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSiteDevice;

  @NonNull
  public final TextView tvSiteDevice;

  public DeviceLayoutGroupShowSiteDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSiteDevice, @NonNull TextView tvSiteDevice) {
    this.rootView = rootView;
    this.clSiteDevice = clSiteDevice;
    this.tvSiteDevice = tvSiteDevice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceLayoutGroupShowSiteDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Done before any lookup, so a root that is not a ConstraintLayout throws ClassCastException
      // here and never reaches the missing-id message.
      ConstraintLayout clSiteDevice = (ConstraintLayout) rootView;

      id = R.id.tv_site_device;
      TextView tvSiteDevice = rootView.findViewById(id);
      if (tvSiteDevice == null) {
        break missingId;
      }

      return new DeviceLayoutGroupShowSiteDeviceBinding((ConstraintLayout) rootView, clSiteDevice,
          tvSiteDevice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
