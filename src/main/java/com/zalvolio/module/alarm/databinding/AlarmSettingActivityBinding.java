/*
 * Holds the views of the alarm setting screen as typed final fields: two notify rows as
 * ConstraintLayouts, two SwitchButton controls and four text views. The one-argument inflate
 * builds a detached tree, the three-argument form can attach it to a parent, and both pass the
 * root to bind. bind looks up all eight children by id in field order and throws, naming the first
 * that is missing, so a holder it returns never carries a null view.
 */
package com.zalvolio.module.alarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.common.ui.customview.switchbutton.SwitchButton;
import com.zalvolio.module.alarm.R;

public final class AlarmSettingActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView alarmTextview;

  @NonNull
  public final ConstraintLayout clAlarmNotify;

  @NonNull
  public final ConstraintLayout clEmailNotify;

  @NonNull
  public final SwitchButton emailSwitch;

  @NonNull
  public final TextView emailTextview;

  @NonNull
  public final SwitchButton messageSwitch;

  @NonNull
  public final TextView tvAlarmTips;

  @NonNull
  public final TextView tvEmailTips;

  public AlarmSettingActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alarmTextview, @NonNull ConstraintLayout clAlarmNotify,
      @NonNull ConstraintLayout clEmailNotify, @NonNull SwitchButton emailSwitch,
      @NonNull TextView emailTextview, @NonNull SwitchButton messageSwitch,
      @NonNull TextView tvAlarmTips, @NonNull TextView tvEmailTips) {
    this.rootView = rootView;
    this.alarmTextview = alarmTextview;
    this.clAlarmNotify = clAlarmNotify;
    this.clEmailNotify = clEmailNotify;
    this.emailSwitch = emailSwitch;
    this.emailTextview = emailTextview;
    this.messageSwitch = messageSwitch;
    this.tvAlarmTips = tvAlarmTips;
    this.tvEmailTips = tvEmailTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no parent layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is kept false because inflate would otherwise return the parent, not the layout root
    // that bind expects; the addView below does the attaching.
    View root = inflater.inflate(R.layout.alarm_setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmSettingActivityBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found.
    int id;
    // Example: if email_switch is missing, the alarm text view and both notify layouts are found
    // first, then id is left at R.id.email_switch and the four remaining lookups are skipped.
    missingId: {
      id = R.id.alarm_textview;
      TextView alarmTextview = rootView.findViewById(id);
      if (alarmTextview == null) {
        break missingId;
      }

      id = R.id.clAlarmNotify;
      ConstraintLayout clAlarmNotify = rootView.findViewById(id);
      if (clAlarmNotify == null) {
        break missingId;
      }

      id = R.id.clEmailNotify;
      ConstraintLayout clEmailNotify = rootView.findViewById(id);
      if (clEmailNotify == null) {
        break missingId;
      }

      id = R.id.email_switch;
      // findViewById's generic return is cast to SwitchButton at this assignment, so a view of
      // another type under this id throws ClassCastException here.
      SwitchButton emailSwitch = rootView.findViewById(id);
      if (emailSwitch == null) {
        break missingId;
      }

      id = R.id.email_textview;
      TextView emailTextview = rootView.findViewById(id);
      if (emailTextview == null) {
        break missingId;
      }

      id = R.id.message_switch;
      SwitchButton messageSwitch = rootView.findViewById(id);
      if (messageSwitch == null) {
        break missingId;
      }

      id = R.id.tvAlarmTips;
      TextView tvAlarmTips = rootView.findViewById(id);
      if (tvAlarmTips == null) {
        break missingId;
      }

      id = R.id.tvEmailTips;
      TextView tvEmailTips = rootView.findViewById(id);
      if (tvEmailTips == null) {
        break missingId;
      }

      return new AlarmSettingActivityBinding((ConstraintLayout) rootView, alarmTextview,
          clAlarmNotify, clEmailNotify, emailSwitch, emailTextview, messageSwitch, tvAlarmTips,
          tvEmailTips);
    }
    // Only reached by a break, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
