/*
 * Gives typed access to the site contacts group, which has two values, their titles and a group
 * view, all found under a root that is already inflated. bind resolves them by id in a set order
 * and throws on the first absent one, naming it by resource name. Otherwise it builds a binding
 * whose fields never change.
 */
package com.zalvolio.module.device.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.module.device.R;

public final class DeviceLayoutGroupShowSiteContactsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSiteContactNumber;

  @NonNull
  public final TextView tvSiteContactNumberTitle;

  @NonNull
  public final TextView tvSiteContacts;

  @NonNull
  public final TextView tvSiteContactsTitle;

  @NonNull
  public final View viewGroupSiteContacts;

  public DeviceLayoutGroupShowSiteContactsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSiteContactNumber, @NonNull TextView tvSiteContactNumberTitle,
      @NonNull TextView tvSiteContacts, @NonNull TextView tvSiteContactsTitle,
      @NonNull View viewGroupSiteContacts) {
    this.rootView = rootView;
    this.tvSiteContactNumber = tvSiteContactNumber;
    this.tvSiteContactNumberTitle = tvSiteContactNumberTitle;
    this.tvSiteContacts = tvSiteContacts;
    this.tvSiteContactsTitle = tvSiteContactsTitle;
    this.viewGroupSiteContacts = viewGroupSiteContacts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceLayoutGroupShowSiteContactsBinding bind(@NonNull View rootView) {
    // Written before each lookup so that, after a break out of the block, it holds the id that
    // came back null.
    int id;
    // A labelled block used as a forward jump: break skips the return and falls to the throw, so
    // the only ways out are a full binding or an exception.
    missingId: {
      id = R.id.tv_site_contact_number;
      TextView tvSiteContactNumber = rootView.findViewById(id);
      if (tvSiteContactNumber == null) {
        break missingId;
      }

      id = R.id.tv_site_contact_number_title;
      TextView tvSiteContactNumberTitle = rootView.findViewById(id);
      if (tvSiteContactNumberTitle == null) {
        break missingId;
      }

      id = R.id.tv_site_contacts;
      TextView tvSiteContacts = rootView.findViewById(id);
      if (tvSiteContacts == null) {
        break missingId;
      }

      id = R.id.tv_site_contacts_title;
      TextView tvSiteContactsTitle = rootView.findViewById(id);
      if (tvSiteContactsTitle == null) {
        break missingId;
      }

      id = R.id.view_group_site_contacts;
      View viewGroupSiteContacts = rootView.findViewById(id);
      if (viewGroupSiteContacts == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; other view types throw ClassCastException even
      // after all five lookups succeed.
      return new DeviceLayoutGroupShowSiteContactsBinding((ConstraintLayout) rootView,
          tvSiteContactNumber, tvSiteContactNumberTitle, tvSiteContacts, tvSiteContactsTitle,
          viewGroupSiteContacts);
    }
    // The resource name, not the integer id, goes into the message so the missing view can be
    // matched to its layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
