/*
 * Holds the views of one alarm search item as typed final fields: two inner ConstraintLayouts, an
 * image, and ten text views, four pairs of which differ only by a trailing 1. inflate builds the
 * item from its layout resource and hands the root to bind, which looks up the thirteen children
 * by id in field order and returns a filled holder, or throws naming the first id it could not
 * find. Nothing here changes any view's content or visibility; the holder only stores references.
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

public final class AlarmSearchSubrvItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout imagesConsItem;

  @NonNull
  public final TextView msgChannelName;

  @NonNull
  public final TextView msgChannelName1;

  @NonNull
  public final TextView msgEndTime;

  @NonNull
  public final ImageView msgImg;

  @NonNull
  public final TextView msgSiteName;

  @NonNull
  public final TextView msgSiteName1;

  @NonNull
  public final TextView msgTime;

  @NonNull
  public final TextView msgTime1;

  @NonNull
  public final TextView msgType;

  @NonNull
  public final TextView msgType1;

  @NonNull
  public final TextView msgTypeRecovery;

  @NonNull
  public final ConstraintLayout noImagesConsItem;

  /**
   * All fourteen references, root included, are stored as given with no checks; bind is the path
   * that verifies each child exists first.
   */
  public AlarmSearchSubrvItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout imagesConsItem, @NonNull TextView msgChannelName,
      @NonNull TextView msgChannelName1, @NonNull TextView msgEndTime, @NonNull ImageView msgImg,
      @NonNull TextView msgSiteName, @NonNull TextView msgSiteName1, @NonNull TextView msgTime,
      @NonNull TextView msgTime1, @NonNull TextView msgType, @NonNull TextView msgType1,
      @NonNull TextView msgTypeRecovery, @NonNull ConstraintLayout noImagesConsItem) {
    this.rootView = rootView;
    this.imagesConsItem = imagesConsItem;
    this.msgChannelName = msgChannelName;
    this.msgChannelName1 = msgChannelName1;
    this.msgEndTime = msgEndTime;
    this.msgImg = msgImg;
    this.msgSiteName = msgSiteName;
    this.msgSiteName1 = msgSiteName1;
    this.msgTime = msgTime;
    this.msgTime1 = msgTime1;
    this.msgType = msgType;
    this.msgType1 = msgType1;
    this.msgTypeRecovery = msgTypeRecovery;
    this.noImagesConsItem = noImagesConsItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmSearchSubrvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching is done by hand below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.alarm_search_subrv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmSearchSubrvItemBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found.
    int id;
    // Thirteen lookups follow, each of the same shape: set id, find the view, and break out on
    // null so the code after this block can name it.
    missingId: {
      id = R.id.images_cons_item;
      ConstraintLayout imagesConsItem = rootView.findViewById(id);
      if (imagesConsItem == null) {
        break missingId;
      }

      id = R.id.msg_channel_name;
      TextView msgChannelName = rootView.findViewById(id);
      if (msgChannelName == null) {
        break missingId;
      }

      id = R.id.msg_channel_name1;
      TextView msgChannelName1 = rootView.findViewById(id);
      if (msgChannelName1 == null) {
        break missingId;
      }

      id = R.id.msg_end_time;
      TextView msgEndTime = rootView.findViewById(id);
      if (msgEndTime == null) {
        break missingId;
      }

      // Example: if only the image is absent, the four lookups before this succeed, id stays at
      // R.id.msg_img, and the eight after it are skipped.
      id = R.id.msg_img;
      ImageView msgImg = rootView.findViewById(id);
      if (msgImg == null) {
        break missingId;
      }

      id = R.id.msg_site_name;
      TextView msgSiteName = rootView.findViewById(id);
      if (msgSiteName == null) {
        break missingId;
      }

      id = R.id.msg_site_name1;
      TextView msgSiteName1 = rootView.findViewById(id);
      if (msgSiteName1 == null) {
        break missingId;
      }

      id = R.id.msg_time;
      TextView msgTime = rootView.findViewById(id);
      if (msgTime == null) {
        break missingId;
      }

      id = R.id.msg_time1;
      TextView msgTime1 = rootView.findViewById(id);
      if (msgTime1 == null) {
        break missingId;
      }

      id = R.id.msg_type;
      TextView msgType = rootView.findViewById(id);
      if (msgType == null) {
        break missingId;
      }

      id = R.id.msg_type1;
      TextView msgType1 = rootView.findViewById(id);
      if (msgType1 == null) {
        break missingId;
      }

      id = R.id.msg_type_recovery;
      TextView msgTypeRecovery = rootView.findViewById(id);
      if (msgTypeRecovery == null) {
        break missingId;
      }

      // The return below is reached only after this last check passes, so a holder built by bind
      // never has a null field.
      id = R.id.no_images_cons_item;
      ConstraintLayout noImagesConsItem = rootView.findViewById(id);
      if (noImagesConsItem == null) {
        break missingId;
      }

      // Throws ClassCastException if the item root is not a ConstraintLayout.
      return new AlarmSearchSubrvItemBinding((ConstraintLayout) rootView, imagesConsItem,
          msgChannelName, msgChannelName1, msgEndTime, msgImg, msgSiteName, msgSiteName1, msgTime,
          msgTime1, msgType, msgType1, msgTypeRecovery, noImagesConsItem);
    }
    // getResourceName gives the full package:type/entry name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
