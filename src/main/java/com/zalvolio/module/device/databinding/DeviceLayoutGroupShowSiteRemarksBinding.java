/*
 * Holds the remarks text and its title from an already inflated site remarks group. bind finds the
 * two by id, in that order. It either returns a binding over the ConstraintLayout root or throws,
 * naming the first id it could not find.
 */
package com.zalvolio.module.device.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.module.device.R;

public final class DeviceLayoutGroupShowSiteRemarksBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSiteRemarks;

  @NonNull
  public final TextView tvSiteRemarksTitle;

  public DeviceLayoutGroupShowSiteRemarksBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSiteRemarks, @NonNull TextView tvSiteRemarksTitle) {
    this.rootView = rootView;
    this.tvSiteRemarks = tvSiteRemarks;
    this.tvSiteRemarksTitle = tvSiteRemarksTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceLayoutGroupShowSiteRemarksBinding bind(@NonNull View rootView) {
    // Keeps the last id tried so the throw below can name it after a break.
    int id;
    missingId: {
      id = R.id.tv_site_remarks;
      TextView tvSiteRemarks = rootView.findViewById(id);
      if (tvSiteRemarks == null) {
        break missingId;
      }

      id = R.id.tv_site_remarks_title;
      TextView tvSiteRemarksTitle = rootView.findViewById(id);
      if (tvSiteRemarksTitle == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root cast still fails with ClassCastException
      // for a root of another type.
      return new DeviceLayoutGroupShowSiteRemarksBinding((ConstraintLayout) rootView, tvSiteRemarks,
          tvSiteRemarksTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
