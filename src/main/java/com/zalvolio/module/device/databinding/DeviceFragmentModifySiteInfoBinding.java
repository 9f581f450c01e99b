/*
 * Binds the device_fragment_modify_site_info layout, a ConstraintLayout root with four included
 * layouts and the tv_modify_site TextView. Each include is found by id as a plain View and passed
 * to the bind of its own binding class. The nested bindings are kept in fields, so callers reach
 * included views in two steps, for example includeSiteName and then a field of that binding. bind
 * resolves remarks, city, contacts, name and then tv_modify_site, and throws naming the first id
 * not found.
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

public final class DeviceFragmentModifySiteInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DeviceLayoutGroupModifySiteRemarksBinding includeRemarks;

  /**
   * Holds the view with id include_site_city bound through the address group binding. The field
   * name and the binding type name differ, so match it by the id.
   */
  @NonNull
  public final DeviceLayoutGroupModifySiteAddressBinding includeSiteCity;

  @NonNull
  public final DeviceLayoutGroupModifySiteContactsBinding includeSiteContacts;

  @NonNull
  public final DeviceLayoutGroupModifySiteNameBinding includeSiteName;

  @NonNull
  public final TextView tvModifySite;

  public DeviceFragmentModifySiteInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull DeviceLayoutGroupModifySiteRemarksBinding includeRemarks,
      @NonNull DeviceLayoutGroupModifySiteAddressBinding includeSiteCity,
      @NonNull DeviceLayoutGroupModifySiteContactsBinding includeSiteContacts,
      @NonNull DeviceLayoutGroupModifySiteNameBinding includeSiteName,
      @NonNull TextView tvModifySite) {
    this.rootView = rootView;
    this.includeRemarks = includeRemarks;
    this.includeSiteCity = includeSiteCity;
    this.includeSiteContacts = includeSiteContacts;
    this.includeSiteName = includeSiteName;
    this.tvModifySite = tvModifySite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceFragmentModifySiteInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; with a non-null parent the root still receives that parent's layout
    // params.
    View root = inflater.inflate(R.layout.device_fragment_modify_site_info, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceFragmentModifySiteInfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.include_remarks;
      View includeRemarks = rootView.findViewById(id);
      if (includeRemarks == null) {
        break missingId;
      }
      // Each nested binding is created as soon as its include is found. The earlier ones already
      // exist when a later lookup fails and are dropped along with the exception.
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

      id = R.id.tv_modify_site;
      TextView tvModifySite = rootView.findViewById(id);
      if (tvModifySite == null) {
        break missingId;
      }

      // Only reached once all five ids resolved. The cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new DeviceFragmentModifySiteInfoBinding((ConstraintLayout) rootView,
          binding_includeRemarks, binding_includeSiteCity, binding_includeSiteContacts,
          binding_includeSiteName, tvModifySite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If both include_site_name and tv_modify_site were missing, include_site_name would be named,
    // because it is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
