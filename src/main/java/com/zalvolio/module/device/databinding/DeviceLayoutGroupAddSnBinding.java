/*
 * Binds the serial-number and security-code input group of one ConstraintLayout to public final
 * fields. bind looks up seven children by resource ID in a set order, then builds the object
 * through the constructor, which only stores references. The fields are final, so they stay fixed
 * for the life of the instance. A missing child stops the lookups at once and raises a
 * NullPointerException naming that child's resource, so no instance is created with a null field.
 * getRoot returns the root passed to bind.
 */
package com.zalvolio.module.device.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.module.device.R;

public final class DeviceLayoutGroupAddSnBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText edtSerialNumber;

  @NonNull
  public final TextView ivSecurityCodeMark;

  @NonNull
  public final TextView ivSerialNumberMark;

  /**
   * Declared as an EditText, like edtSerialNumber, so both entries in this group accept text. The
   * view under tv_security_code must be an EditText or subclass, or the typed lookup in bind fails
   * with ClassCastException.
   */
  @NonNull
  public final EditText tvSecurityCode;

  @NonNull
  public final TextView tvSecurityCodeTitle;

  @NonNull
  public final TextView tvSerialNumberTitle;

  @NonNull
  public final View viewGroupSerialNumber;

  public DeviceLayoutGroupAddSnBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtSerialNumber, @NonNull TextView ivSecurityCodeMark,
      @NonNull TextView ivSerialNumberMark, @NonNull EditText tvSecurityCode,
      @NonNull TextView tvSecurityCodeTitle, @NonNull TextView tvSerialNumberTitle,
      @NonNull View viewGroupSerialNumber) {
    this.rootView = rootView;
    this.edtSerialNumber = edtSerialNumber;
    this.ivSecurityCodeMark = ivSecurityCodeMark;
    this.ivSerialNumberMark = ivSerialNumberMark;
    this.tvSecurityCode = tvSecurityCode;
    this.tvSecurityCodeTitle = tvSecurityCodeTitle;
    this.tvSerialNumberTitle = tvSerialNumberTitle;
    this.viewGroupSerialNumber = viewGroupSerialNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceLayoutGroupAddSnBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    // The lookup order decides which ID is reported. If both edt_serial_number and
    // tv_security_code were missing, the message would name edt_serial_number, since the block
    // exits at the first null.
    missingId: {
      id = R.id.edt_serial_number;
      EditText edtSerialNumber = rootView.findViewById(id);
      if (edtSerialNumber == null) {
        break missingId;
      }

      id = R.id.iv_security_code_mark;
      TextView ivSecurityCodeMark = rootView.findViewById(id);
      if (ivSecurityCodeMark == null) {
        break missingId;
      }

      id = R.id.iv_serial_number_mark;
      TextView ivSerialNumberMark = rootView.findViewById(id);
      if (ivSerialNumberMark == null) {
        break missingId;
      }

      id = R.id.tv_security_code;
      EditText tvSecurityCode = rootView.findViewById(id);
      if (tvSecurityCode == null) {
        break missingId;
      }

      id = R.id.tv_security_code_title;
      TextView tvSecurityCodeTitle = rootView.findViewById(id);
      if (tvSecurityCodeTitle == null) {
        break missingId;
      }

      id = R.id.tv_serial_number_title;
      TextView tvSerialNumberTitle = rootView.findViewById(id);
      if (tvSerialNumberTitle == null) {
        break missingId;
      }

      id = R.id.view_group_serial_number;
      View viewGroupSerialNumber = rootView.findViewById(id);
      if (viewGroupSerialNumber == null) {
        break missingId;
      }

      // Reached only after all seven checks pass. The root is cast here rather than earlier, so a
      // missing child is reported ahead of a wrong root type.
      return new DeviceLayoutGroupAddSnBinding((ConstraintLayout) rootView, edtSerialNumber,
          ivSecurityCodeMark, ivSerialNumberMark, tvSecurityCode, tvSecurityCodeTitle,
          tvSerialNumberTitle, viewGroupSerialNumber);
    }
    // Resolves the int left in id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown type is NullPointerException even though nothing null was dereferenced, so a
    // caller that catches the failure must expect that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
