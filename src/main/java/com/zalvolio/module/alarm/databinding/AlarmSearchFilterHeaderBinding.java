/*
 * Holds the views of the alarm search filter header, a horizontal scroll strip with six text
 * fields, as typed final fields. inflate builds it from the layout resource and passes the root to
 * bind, which finds each text view by id and throws on the first missing one. The scroll view is
 * not looked up: basicFieldHsv is the root itself, so rootView and basicFieldHsv are the same
 * object.
 */
package com.zalvolio.module.alarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.module.alarm.R;

public final class AlarmSearchFilterHeaderBinding implements ViewBinding {
  @NonNull
  public final HorizontalScrollView rootView;

  @NonNull
  public final TextView basicFieldCameraTv;

  @NonNull
  public final TextView basicFieldCarTv;

  @NonNull
  public final HorizontalScrollView basicFieldHsv;

  @NonNull
  public final TextView basicFieldPersonTv;

  @NonNull
  public final TextView basicFieldSiteTv;

  @NonNull
  public final TextView basicFieldTimeTv;

  @NonNull
  public final TextView basicFieldTypeTv;

  public AlarmSearchFilterHeaderBinding(@NonNull HorizontalScrollView rootView,
      @NonNull TextView basicFieldCameraTv, @NonNull TextView basicFieldCarTv,
      @NonNull HorizontalScrollView basicFieldHsv, @NonNull TextView basicFieldPersonTv,
      @NonNull TextView basicFieldSiteTv, @NonNull TextView basicFieldTimeTv,
      @NonNull TextView basicFieldTypeTv) {
    this.rootView = rootView;
    this.basicFieldCameraTv = basicFieldCameraTv;
    this.basicFieldCarTv = basicFieldCarTv;
    this.basicFieldHsv = basicFieldHsv;
    this.basicFieldPersonTv = basicFieldPersonTv;
    this.basicFieldSiteTv = basicFieldSiteTv;
    this.basicFieldTimeTv = basicFieldTimeTv;
    this.basicFieldTypeTv = basicFieldTypeTv;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmSearchFilterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached header, so the caller adds getRoot to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmSearchFilterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root rather than the parent, which is what
    // bind needs; the addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.alarm_search_filter_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmSearchFilterHeaderBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found.
    int id;
    missingId: {
      id = R.id.basic_field_camera_tv;
      TextView basicFieldCameraTv = rootView.findViewById(id);
      if (basicFieldCameraTv == null) {
        break missingId;
      }

      id = R.id.basic_field_car_tv;
      TextView basicFieldCarTv = rootView.findViewById(id);
      if (basicFieldCarTv == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups, so a root that is not a HorizontalScrollView
      // throws ClassCastException before any later id is checked.
      HorizontalScrollView basicFieldHsv = (HorizontalScrollView) rootView;

      // Example: if camera and car are found but the person view is absent, id is left at
      // R.id.basic_field_person_tv, the message names that entry, and site, time and type are
      // never looked up.
      id = R.id.basic_field_person_tv;
      TextView basicFieldPersonTv = rootView.findViewById(id);
      if (basicFieldPersonTv == null) {
        break missingId;
      }

      id = R.id.basic_field_site_tv;
      TextView basicFieldSiteTv = rootView.findViewById(id);
      if (basicFieldSiteTv == null) {
        break missingId;
      }

      id = R.id.basic_field_time_tv;
      TextView basicFieldTimeTv = rootView.findViewById(id);
      if (basicFieldTimeTv == null) {
        break missingId;
      }

      id = R.id.basic_field_type_tv;
      TextView basicFieldTypeTv = rootView.findViewById(id);
      if (basicFieldTypeTv == null) {
        break missingId;
      }

      return new AlarmSearchFilterHeaderBinding((HorizontalScrollView) rootView, basicFieldCameraTv,
          basicFieldCarTv, basicFieldHsv, basicFieldPersonTv, basicFieldSiteTv, basicFieldTimeTv,
          basicFieldTypeTv);
    }
    // Reached only through a break, so id is the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
