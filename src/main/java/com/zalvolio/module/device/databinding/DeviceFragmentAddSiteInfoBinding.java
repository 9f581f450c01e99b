/*
 * Inflates or wraps the add-site-info layout and exposes its views as final fields, taking four
 * included sub-layouts as their own nested bindings plus one TextView. Either inflate creates the
 * view tree and then hands it to bind, which looks up every id in a fixed order and throws as soon
 * as one lookup fails.
 */
package com.zalvolio.module.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.module.device.R;

/**
 * The type Device fragment add site info binding.
 */
public final class DeviceFragmentAddSiteInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The four include fields are nested bindings, built by calling each one's own bind on the
   * included root view, so their child views are reached through them rather than directly.
   */
  @NonNull
  public final DeviceLayoutGroupModifySiteRemarksBinding includeRemarks;

  @NonNull
  public final DeviceLayoutGroupModifySiteAddressBinding includeSiteCity;

  @NonNull
  public final DeviceLayoutGroupModifySiteContactsBinding includeSiteContacts;

  @NonNull
  public final DeviceLayoutGroupModifySiteNameBinding includeSiteName;

  @NonNull
  public final TextView tvAddSite;

  public DeviceFragmentAddSiteInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull DeviceLayoutGroupModifySiteRemarksBinding includeRemarks,
      @NonNull DeviceLayoutGroupModifySiteAddressBinding includeSiteCity,
      @NonNull DeviceLayoutGroupModifySiteContactsBinding includeSiteContacts,
      @NonNull DeviceLayoutGroupModifySiteNameBinding includeSiteName,
      @NonNull TextView tvAddSite) {
    this.rootView = rootView;
    this.includeRemarks = includeRemarks;
    this.includeSiteCity = includeSiteCity;
    this.includeSiteContacts = includeSiteContacts;
    this.includeSiteName = includeSiteName;
    this.tvAddSite = tvAddSite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate device fragment add site info binding.
   *
   * @param inflater the inflater
   * @param parent   the parent
   * @param attachToParent the attach to parent
   * @return the device fragment add site info binding
   */
  @NonNull
  public static DeviceFragmentAddSiteInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the layout root, not the
    // parent; attaching is then done by hand, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.device_fragment_add_site_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind device fragment add site info binding.
   *
   * @param rootView the root view
   * @return the device fragment add site info binding
   */
  @NonNull
  public static DeviceFragmentAddSiteInfoBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing one can be reported.
    int id;
    // Any break leaves this labeled block, skips the return and falls through to the throw, with
    // id still holding the lookup that failed; lookups run top to bottom, so the first missing id
    // is the one reported.
    missingId: {
      id = R.id.include_remarks;
      View includeRemarks = rootView.findViewById(id);
      if (includeRemarks == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so a view missing inside the included layout
      // throws from that bind before the later ids here are checked.
      DeviceLayoutGroupModifySiteRemarksBinding binding_includeRemarks = DeviceLayoutGroupModifySiteRemarksBinding.bind(includeRemarks);

      id = R.id.include_site_city;
      View includeSiteCity = rootView.findViewById(id);
      if (includeSiteCity == null) {
        break missingId;
      }
      DeviceLayoutGroupModifySiteAddressBinding binding_includeSiteCity = DeviceLayoutGroupModifySiteAddressBinding.bind(includeSiteCity);

      id = R.id.include_site_contacts;
      View includeSiteContacts = rootView.findViewById(id);
      if (includeSiteContacts == null) {
        break missingId;
      }
      DeviceLayoutGroupModifySiteContactsBinding binding_includeSiteContacts = DeviceLayoutGroupModifySiteContactsBinding.bind(includeSiteContacts);

      id = R.id.include_site_name;
      View includeSiteName = rootView.findViewById(id);
      if (includeSiteName == null) {
        break missingId;
      }
      DeviceLayoutGroupModifySiteNameBinding binding_includeSiteName = DeviceLayoutGroupModifySiteNameBinding.bind(includeSiteName);

      id = R.id.tv_add_site;
      TextView tvAddSite = rootView.findViewById(id);
      if (tvAddSite == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // fails here with ClassCastException.
      return new DeviceFragmentAddSiteInfoBinding((ConstraintLayout) rootView,
          binding_includeRemarks, binding_includeSiteCity, binding_includeSiteContacts,
          binding_includeSiteName, tvAddSite);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, for
    // example ending in id/tv_add_site when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
