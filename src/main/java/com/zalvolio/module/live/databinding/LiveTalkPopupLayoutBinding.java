/*
 * Binds R.layout.live_talk_popup_layout and exposes its root ConstraintLayout, an image, an
 * AppCompatTextView and this module's VoiceLineView as final fields. inflate creates the tree and
 * hands it to bind. bind finds each child by ID in a fixed order and throws on the first one
 * missing, so a returned binding never has a null field.
 */
package com.zalvolio.module.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.module.live.R;
import com.zalvolio.module.live.customview.VoiceLineView;

public final class LiveTalkPopupLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView talkMicImg;

  @NonNull
  public final AppCompatTextView tvTips;

  /**
   * Typed as the module's own VoiceLineView, so the element with ID v_voice must be that class or
   * a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final VoiceLineView vVoice;

  public LiveTalkPopupLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView talkMicImg, @NonNull AppCompatTextView tvTips,
      @NonNull VoiceLineView vVoice) {
    this.rootView = rootView;
    this.talkMicImg = talkMicImg;
    this.tvTips = tvTips;
    this.vVoice = vVoice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveTalkPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveTalkPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent to get LayoutParams but attaches separately, so the binding's
    // root is always this layout's top view.
    View root = inflater.inflate(R.layout.live_talk_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveTalkPopupLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.talk_mic_img;
      ImageView talkMicImg = rootView.findViewById(id);
      if (talkMicImg == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.v_voice;
      VoiceLineView vVoice = rootView.findViewById(id);
      if (vVoice == null) {
        break missingId;
      }

      // The root cast assumes that the layout's top element is a ConstraintLayout.
      return new LiveTalkPopupLayoutBinding((ConstraintLayout) rootView, talkMicImg, tvTips,
          vVoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here signals a mismatch between layout and binding, for example a
    // tv_tips element removed from the XML, and the message names that ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
