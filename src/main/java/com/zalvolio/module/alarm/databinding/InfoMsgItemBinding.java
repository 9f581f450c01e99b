/*
 * Holds the views of one info message item as typed final fields: an inner ConstraintLayout, an
 * image, six text views and a plain view. inflate builds the item from its layout resource and
 * passes the root to bind, which finds the nine children by id in field order and either returns a
 * filled holder or throws, naming the first id it could not find. None of the views are changed
 * here; the holder only keeps references for the caller to fill.
 */
package com.zalvolio.module.alarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.module.alarm.R;

public final class InfoMsgItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView msgChannelName;

  @NonNull
  public final TextView msgEndTime;

  @NonNull
  public final ImageView msgImg;

  @NonNull
  public final ConstraintLayout msgLl;

  @NonNull
  public final TextView msgSiteName;

  @NonNull
  public final TextView msgTime;

  @NonNull
  public final TextView msgType;

  @NonNull
  public final TextView msgTypeRecovery;

  @NonNull
  public final View viewRedPoint;

  /**
   * Fields are stored as given without checks; bind is where their presence is verified.
   */
  public InfoMsgItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView msgChannelName,
      @NonNull TextView msgEndTime, @NonNull ImageView msgImg, @NonNull ConstraintLayout msgLl,
      @NonNull TextView msgSiteName, @NonNull TextView msgTime, @NonNull TextView msgType,
      @NonNull TextView msgTypeRecovery, @NonNull View viewRedPoint) {
    this.rootView = rootView;
    this.msgChannelName = msgChannelName;
    this.msgEndTime = msgEndTime;
    this.msgImg = msgImg;
    this.msgLl = msgLl;
    this.msgSiteName = msgSiteName;
    this.msgTime = msgTime;
    this.msgType = msgType;
    this.msgTypeRecovery = msgTypeRecovery;
    this.viewRedPoint = viewRedPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoMsgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the view is attached by the addView below, so parent
    // must not be null if attachToParent is true.
    View root = inflater.inflate(R.layout.info_msg_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoMsgItemBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found.
    int id;
    // Example: with msg_ll absent, the channel name, end time and image are found, id stays at
    // R.id.msg_ll, and the last five lookups never run.
    missingId: {
      id = R.id.msg_channel_name;
      TextView msgChannelName = rootView.findViewById(id);
      if (msgChannelName == null) {
        break missingId;
      }

      id = R.id.msg_end_time;
      TextView msgEndTime = rootView.findViewById(id);
      if (msgEndTime == null) {
        break missingId;
      }

      id = R.id.msg_img;
      ImageView msgImg = rootView.findViewById(id);
      if (msgImg == null) {
        break missingId;
      }

      id = R.id.msg_ll;
      ConstraintLayout msgLl = rootView.findViewById(id);
      if (msgLl == null) {
        break missingId;
      }

      id = R.id.msg_site_name;
      TextView msgSiteName = rootView.findViewById(id);
      if (msgSiteName == null) {
        break missingId;
      }

      id = R.id.msg_time;
      TextView msgTime = rootView.findViewById(id);
      if (msgTime == null) {
        break missingId;
      }

      id = R.id.msg_type;
      TextView msgType = rootView.findViewById(id);
      if (msgType == null) {
        break missingId;
      }

      id = R.id.msg_type_recovery;
      TextView msgTypeRecovery = rootView.findViewById(id);
      if (msgTypeRecovery == null) {
        break missingId;
      }

      id = R.id.view_red_point;
      // Kept as a plain View, so any view type under this id is accepted without a cast failure.
      View viewRedPoint = rootView.findViewById(id);
      if (viewRedPoint == null) {
        break missingId;
      }

      // Throws ClassCastException if the item root is not a ConstraintLayout.
      return new InfoMsgItemBinding((ConstraintLayout) rootView, msgChannelName, msgEndTime, msgImg,
          msgLl, msgSiteName, msgTime, msgType, msgTypeRecovery, viewRedPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
