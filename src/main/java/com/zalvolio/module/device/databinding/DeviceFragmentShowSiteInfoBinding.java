/*
 * Binds the device_fragment_show_site_info layout: a ConstraintLayout root with five included
 * layouts, for city, contacts, device, name and remarks, plus the tv_delete_site TextView. bind
 * looks up each include by id, wraps it in the binding class for that group and keeps the nested
 * binding in a field, so the included views are reached through, for instance, includeDevice.
 * inflate creates the tree and defers to bind, which throws on the first id in its order that
 * cannot be found.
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

public final class DeviceFragmentShowSiteInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The view with id include_city is bound with the address group binding, so the field name and
   * the binding type name differ.
   */
  @NonNull
  public final DeviceLayoutGroupShowSiteAddressBinding includeCity;

  @NonNull
  public final DeviceLayoutGroupShowSiteContactsBinding includeContacts;

  @NonNull
  public final DeviceLayoutGroupShowSiteDeviceBinding includeDevice;

  @NonNull
  public final DeviceLayoutGroupShowSiteNameBinding includeName;

  @NonNull
  public final DeviceLayoutGroupShowSiteRemarksBinding includeRemarks;

  @NonNull
  public final TextView tvDeleteSite;

  public DeviceFragmentShowSiteInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull DeviceLayoutGroupShowSiteAddressBinding includeCity,
      @NonNull DeviceLayoutGroupShowSiteContactsBinding includeContacts,
      @NonNull DeviceLayoutGroupShowSiteDeviceBinding includeDevice,
      @NonNull DeviceLayoutGroupShowSiteNameBinding includeName,
      @NonNull DeviceLayoutGroupShowSiteRemarksBinding includeRemarks,
      @NonNull TextView tvDeleteSite) {
    this.rootView = rootView;
    this.includeCity = includeCity;
    this.includeContacts = includeContacts;
    this.includeDevice = includeDevice;
    this.includeName = includeName;
    this.includeRemarks = includeRemarks;
    this.tvDeleteSite = tvDeleteSite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceFragmentShowSiteInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so adding the root to parent stays under attachToParent's
    // control.
    View root = inflater.inflate(R.layout.device_fragment_show_site_info, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceFragmentShowSiteInfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.include_city;
      // Each include is fetched as a plain View, because only its binding class is needed here,
      // not its widget type.
      View includeCity = rootView.findViewById(id);
      if (includeCity == null) {
        break missingId;
      }
      // The nested binding is built right after its lookup succeeds. If a later id is missing,
      // bindings built so far are discarded when the exception is thrown.
      DeviceLayoutGroupShowSiteAddressBinding binding_includeCity = DeviceLayoutGroupShowSiteAddressBinding.bind(includeCity);

      id = R.id.include_contacts;
      View includeContacts = rootView.findViewById(id);
      if (includeContacts == null) {
        break missingId;
      }
      DeviceLayoutGroupShowSiteContactsBinding binding_includeContacts = DeviceLayoutGroupShowSiteContactsBinding.bind(includeContacts);

      id = R.id.include_device;
      View includeDevice = rootView.findViewById(id);
      if (includeDevice == null) {
        break missingId;
      }
      DeviceLayoutGroupShowSiteDeviceBinding binding_includeDevice = DeviceLayoutGroupShowSiteDeviceBinding.bind(includeDevice);

      id = R.id.include_name;
      View includeName = rootView.findViewById(id);
      if (includeName == null) {
        break missingId;
      }
      DeviceLayoutGroupShowSiteNameBinding binding_includeName = DeviceLayoutGroupShowSiteNameBinding.bind(includeName);

      id = R.id.include_remarks;
      View includeRemarks = rootView.findViewById(id);
      if (includeRemarks == null) {
        break missingId;
      }
      DeviceLayoutGroupShowSiteRemarksBinding binding_includeRemarks = DeviceLayoutGroupShowSiteRemarksBinding.bind(includeRemarks);

      id = R.id.tv_delete_site;
      TextView tvDeleteSite = rootView.findViewById(id);
      if (tvDeleteSite == null) {
        break missingId;
      }

      // Only reached once all six ids resolved. The root must be a ConstraintLayout for the cast
      // to succeed.
      return new DeviceFragmentShowSiteInfoBinding((ConstraintLayout) rootView, binding_includeCity,
          binding_includeContacts, binding_includeDevice, binding_includeName, binding_includeRemarks,
          tvDeleteSite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If include_name and tv_delete_site were both missing, include_name would be reported,
    // because it is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
