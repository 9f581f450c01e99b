/*
 * Binds R.layout.live_screen_popup_layout, whose root ConstraintLayout holds three image views,
 * and exposes them as final fields. inflate creates the tree and passes it to bind. bind looks up
 * each image by ID and throws, naming the first absent one, so an instance exists only when all
 * three were found.
 */
package com.zalvolio.module.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.module.live.R;

public final class LiveScreenPopupLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView screenFourImg;

  @NonNull
  public final ImageView screenNineImg;

  @NonNull
  public final ImageView screenOneImg;

  public LiveScreenPopupLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView screenFourImg, @NonNull ImageView screenNineImg,
      @NonNull ImageView screenOneImg) {
    this.rootView = rootView;
    this.screenFourImg = screenFourImg;
    this.screenNineImg = screenNineImg;
    this.screenOneImg = screenOneImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveScreenPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no container LayoutParams are generated, so the root keeps none until it
    // is added to a layout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveScreenPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams here; attaching happens separately so that bind
    // always receives the layout's own root.
    View root = inflater.inflate(R.layout.live_screen_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveScreenPopupLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // Lookup order is four, nine, one rather than field order, and the first null among them is
      // the ID reported below.
      id = R.id.screen_four_img;
      ImageView screenFourImg = rootView.findViewById(id);
      if (screenFourImg == null) {
        break missingId;
      }

      id = R.id.screen_nine_img;
      ImageView screenNineImg = rootView.findViewById(id);
      if (screenNineImg == null) {
        break missingId;
      }

      id = R.id.screen_one_img;
      ImageView screenOneImg = rootView.findViewById(id);
      if (screenOneImg == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, since the cast would otherwise throw
      // ClassCastException.
      return new LiveScreenPopupLayoutBinding((ConstraintLayout) rootView, screenFourImg,
          screenNineImg, screenOneImg);
    }
    // Reached only through break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
