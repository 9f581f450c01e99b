/*
 * Gives typed, non-null access to the image, two text views, guideline and start_exp view of the
 * main_fragment_guid layout, so callers need no lookups of their own. Either inflate overload
 * builds the layout and passes its root to bind, or a caller calls bind directly on a root
 * inflated elsewhere. bind resolves all five child ids in a fixed order and either constructs the
 * binding or throws, so a returned instance never holds a null view.
 */
package com.zalvolio.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.module.main.R;

public final class MainFragmentGuidBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView guidImg;

  @NonNull
  public final TextView guidText;

  @NonNull
  public final TextView guidTitle;

  @NonNull
  public final Guideline mainGuideline2;

  @NonNull
  public final TextView startExp;

  public MainFragmentGuidBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView guidImg,
      @NonNull TextView guidText, @NonNull TextView guidTitle, @NonNull Guideline mainGuideline2,
      @NonNull TextView startExp) {
    this.rootView = rootView;
    this.guidImg = guidImg;
    this.guidText = guidText;
    this.guidTitle = guidTitle;
    this.mainGuideline2 = mainGuideline2;
    this.startExp = startExp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The one-argument form passes a null parent and no attachment, so the root gets no layout
   * params from any parent.
   */
  @NonNull
  public static MainFragmentGuidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentGuidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the real parent with attachToRoot false lets the inflater give root the parent's
    // layout params while still returning root itself. Attachment is then done by hand, which
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.main_fragment_guid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentGuidBinding bind(@NonNull View rootView) {
    // id always holds the id of the latest lookup, so after an early exit the error names exactly
    // the first missing view in this order.
    int id;
    missingId: {
      id = R.id.guid_img;
      ImageView guidImg = (ImageView) rootView.findViewById(id);
      if (guidImg == null) {
        break missingId;
      }

      id = R.id.guid_text;
      TextView guidText = (TextView) rootView.findViewById(id);
      if (guidText == null) {
        break missingId;
      }

      id = R.id.guid_title;
      TextView guidTitle = (TextView) rootView.findViewById(id);
      if (guidTitle == null) {
        break missingId;
      }

      id = R.id.main_guideline2;
      Guideline mainGuideline2 = (Guideline) rootView.findViewById(id);
      if (mainGuideline2 == null) {
        break missingId;
      }

      id = R.id.start_exp;
      TextView startExp = (TextView) rootView.findViewById(id);
      if (startExp == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other root type fails this cast with a
      // ClassCastException rather than reaching the missing-view error.
      return new MainFragmentGuidBinding((ConstraintLayout) rootView, guidImg, guidText, guidTitle,
          mainGuideline2, startExp);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
