/*
 * Binds the site-remarks input and its title inside one ConstraintLayout. bind finds both children
 * by resource ID, edt_site_remarks first, and passes them with the root to the constructor, which
 * only stores them. If either is absent, it throws a NullPointerException naming the missing ID.
 */
package com.zalvolio.module.device.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.module.device.R;

public final class DeviceLayoutGroupModifySiteRemarksBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText edtSiteRemarks;

  @NonNull
  public final TextView tvSiteRemarksTitle;

  public DeviceLayoutGroupModifySiteRemarksBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtSiteRemarks, @NonNull TextView tvSiteRemarksTitle) {
    this.rootView = rootView;
    this.edtSiteRemarks = edtSiteRemarks;
    this.tvSiteRemarksTitle = tvSiteRemarksTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceLayoutGroupModifySiteRemarksBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    // With only two lookups, the error can name only edt_site_remarks or tv_site_remarks_title,
    // and the former is reported when both are missing.
    missingId: {
      id = R.id.edt_site_remarks;
      EditText edtSiteRemarks = rootView.findViewById(id);
      if (edtSiteRemarks == null) {
        break missingId;
      }

      id = R.id.tv_site_remarks_title;
      TextView tvSiteRemarksTitle = rootView.findViewById(id);
      if (tvSiteRemarksTitle == null) {
        break missingId;
      }

      // No separate group view is looked up, so the binding exposes only the root and these two
      // children, and the root is cast only after both are found.
      return new DeviceLayoutGroupModifySiteRemarksBinding((ConstraintLayout) rootView,
          edtSiteRemarks, tvSiteRemarksTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
