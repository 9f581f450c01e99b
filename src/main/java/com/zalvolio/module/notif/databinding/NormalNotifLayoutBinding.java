/*
 * Binds the title, content text and large icon of normal_notif_layout to typed fields. It uses the
 * notif module's R, so its ids and layout resolve against that module's resources. inflate builds
 * the layout detached, attaches it only on request, then calls bind. bind looks up content_tv,
 * large_icon and title_tv in that order and throws with the first missing id's resource name, so
 * any returned binding holds all three views.
 */
package com.zalvolio.module.notif.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.module.notif.R;

public final class NormalNotifLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView largeIcon;

  @NonNull
  public final TextView titleTv;

  public NormalNotifLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView contentTv,
      @NonNull ImageView largeIcon, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.largeIcon = largeIcon;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NormalNotifLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.normal_notif_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NormalNotifLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The block is left at the first null lookup, so id at exit always names the view that was not
    // found.
    missingId: {
      id = R.id.content_tv;
      TextView contentTv = (TextView) rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.large_icon;
      ImageView largeIcon = (ImageView) rootView.findViewById(id);
      if (largeIcon == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new NormalNotifLayoutBinding((ConstraintLayout) rootView, contentTv, largeIcon,
          titleTv);
    }
    // Example: if large_icon is absent, content_tv is found first, then the break leaves id as
    // R.id.large_icon, and that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
