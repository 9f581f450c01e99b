/*
 * Holds the views of the single-choice item layout, an image and two text views, as typed final
 * fields. inflate builds the item from its layout resource and hands the root to bind, which looks
 * up each child by id and throws, naming the first one that is missing.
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

public final class AlarmPopupSingleChoiceItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView textView;

  public AlarmPopupSingleChoiceItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView rightText, @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.rightText = rightText;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmPopupSingleChoiceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; with attachToParent true the item is added by hand
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.alarm_popup_single_choice_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmPopupSingleChoiceItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found.
    int id;
    // Lookups run in field order, and the first null one stops the rest from being tried, so each
    // call reports only one missing id.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.right_text;
      TextView rightText = rootView.findViewById(id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The root itself is cast, not looked up, so a layout whose root is another view type fails
      // with ClassCastException.
      return new AlarmPopupSingleChoiceItemLayoutBinding((ConstraintLayout) rootView, imageView,
          rightText, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
