/*
 * Gives typed access to the main_activity_domain_setting layout, which exposes a single
 * RecyclerView under a ConstraintLayout root. inflate builds the tree, and bind looks up the list
 * by ID, throwing if it is absent.
 */
package com.zalvolio.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.module.main.R;

public final class MainActivityDomainSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  public MainActivityDomainSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityDomainSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityDomainSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_activity_domain_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityDomainSettingBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so the labeled block can only be exited early for rvList. The root
    // must also be a ConstraintLayout for the cast in the return to succeed.
    missingId: {
      id = R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      return new MainActivityDomainSettingBinding((ConstraintLayout) rootView, rvList);
    }
    // Converts the missing ID into its resource name so the NullPointerException names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
