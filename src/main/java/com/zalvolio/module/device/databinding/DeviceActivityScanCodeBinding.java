package com.zalvolio.module.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.zalvolio.module.device.R;

/**
 * The type Device activity scan code binding.
 */
public final class DeviceActivityScanCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline gl;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvLight;

  @NonNull
  public final DecoratedBarcodeView zxingBarcodeScanner;

  /**
   * Every field is non-null when built through bind or inflate, because bind checks each view
   * before calling this.
   */
  public DeviceActivityScanCodeBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline gl,
      @NonNull TextView tvAdd, @NonNull TextView tvLight,
      @NonNull DecoratedBarcodeView zxingBarcodeScanner) {
    this.rootView = rootView;
    this.gl = gl;
    this.tvAdd = tvAdd;
    this.tvLight = tvLight;
    this.zxingBarcodeScanner = zxingBarcodeScanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate device activity scan code binding.
   *
   * @param inflater the inflater
   * @return the device activity scan code binding
   */
  @NonNull
  public static DeviceActivityScanCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate device activity scan code binding.
   *
   * @param inflater the inflater
   * @param parent   the parent
   * @param attachToParent the attach to parent
   * @return the device activity scan code binding
   */
  @NonNull
  public static DeviceActivityScanCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params that fit parent without
    // attaching it. parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.device_activity_scan_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind device activity scan code binding.
   *
   * @param rootView the root view
   * @return the device activity scan code binding
   */
  @NonNull
  public static DeviceActivityScanCodeBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing one can be reported.
    int id;
    // Lookups run in this order and the first null breaks out with id still set, so only the first
    // missing view is named.
    missingId: {
      id = R.id.gl;
      Guideline gl = rootView.findViewById(id);
      if (gl == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_light;
      TextView tvLight = rootView.findViewById(id);
      if (tvLight == null) {
        break missingId;
      }

      id = R.id.zxing_barcode_scanner;
      DecoratedBarcodeView zxingBarcodeScanner = rootView.findViewById(id);
      if (zxingBarcodeScanner == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new DeviceActivityScanCodeBinding((ConstraintLayout) rootView, gl, tvAdd, tvLight,
          zxingBarcodeScanner);
    }
    // getResourceName throws Resources.NotFoundException instead if id is not known to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
