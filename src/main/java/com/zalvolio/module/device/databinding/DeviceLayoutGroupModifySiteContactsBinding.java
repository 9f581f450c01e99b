/*
 * Binds the site contact-person and contact-number inputs of one ConstraintLayout, together with
 * their titles and the group's outer view. bind finds five children by resource ID in the order
 * listed. It either passes them all to the constructor or throws a NullPointerException naming the
 * first one not found. The instance only holds references; reading or changing the text is left to
 * callers through the public fields. getRoot returns the root that bind received.
 */
package com.zalvolio.module.device.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.module.device.R;

public final class DeviceLayoutGroupModifySiteContactsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText edtSiteContactNumber;

  @NonNull
  public final EditText edtSiteContacts;

  @NonNull
  public final TextView tvSiteContactNumberTitle;

  @NonNull
  public final TextView tvSiteContactsTitle;

  @NonNull
  public final View viewGroupSiteContacts;

  public DeviceLayoutGroupModifySiteContactsBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtSiteContactNumber, @NonNull EditText edtSiteContacts,
      @NonNull TextView tvSiteContactNumberTitle, @NonNull TextView tvSiteContactsTitle,
      @NonNull View viewGroupSiteContacts) {
    this.rootView = rootView;
    this.edtSiteContactNumber = edtSiteContactNumber;
    this.edtSiteContacts = edtSiteContacts;
    this.tvSiteContactNumberTitle = tvSiteContactNumberTitle;
    this.tvSiteContactsTitle = tvSiteContactsTitle;
    this.viewGroupSiteContacts = viewGroupSiteContacts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceLayoutGroupModifySiteContactsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    // The contact number is looked up before the contact name, so when both are absent the error
    // names edt_site_contact_number.
    missingId: {
      id = R.id.edt_site_contact_number;
      EditText edtSiteContactNumber = rootView.findViewById(id);
      if (edtSiteContactNumber == null) {
        break missingId;
      }

      id = R.id.edt_site_contacts;
      EditText edtSiteContacts = rootView.findViewById(id);
      if (edtSiteContacts == null) {
        break missingId;
      }

      id = R.id.tv_site_contact_number_title;
      TextView tvSiteContactNumberTitle = rootView.findViewById(id);
      if (tvSiteContactNumberTitle == null) {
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

      // The root is cast only here, after every lookup has succeeded; a root of another type fails
      // with ClassCastException at this point.
      return new DeviceLayoutGroupModifySiteContactsBinding((ConstraintLayout) rootView,
          edtSiteContactNumber, edtSiteContacts, tvSiteContactNumberTitle, tvSiteContactsTitle,
          viewGroupSiteContacts);
    }
    // getResourceName turns the int held in id into a readable name, so the message points at the
    // layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
