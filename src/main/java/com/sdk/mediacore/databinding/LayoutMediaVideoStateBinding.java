/*
 * Binds the views of the layout_media_video_state layout to typed fields, so callers can reach the
 * status container, image views, progress bar and text views without repeated lookups. Both
 * inflate overloads inflate the layout detached, optionally add it to a parent, and then pass the
 * root to bind. bind looks up each id in a fixed order and builds an instance only when all ten
 * are found; otherwise it throws.
 */
package com.sdk.mediacore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sdk.mediacore.R;

public final class LayoutMediaVideoStateBinding implements ViewBinding {

    /**
     * Kept private and exposed only through getRoot; it must be a ConstraintLayout because bind
     * casts the root to that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clPlayStatus;

    @NonNull
    public final AppCompatImageView ivAdd;

    @NonNull
    public final AppCompatImageView ivAudio;

    @NonNull
    public final AppCompatImageView ivPause;

    @NonNull
    public final AppCompatImageView ivRecord;

    @NonNull
    public final AppCompatImageView ivTalk;

    @NonNull
    public final ProgressBar pv;

    @NonNull
    public final AppCompatTextView tvLeftBottomLabel;

    @NonNull
    public final AppCompatTextView tvRecordTime;

    @NonNull
    public final AppCompatTextView tvTip;

    /**
     * Private, so bind is the only path to an instance, which is why every field is guaranteed
     * non-null once constructed.
     */
    private LayoutMediaVideoStateBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clPlayStatus, @NonNull AppCompatImageView ivAdd,
            @NonNull AppCompatImageView ivAudio, @NonNull AppCompatImageView ivPause,
            @NonNull AppCompatImageView ivRecord, @NonNull AppCompatImageView ivTalk,
            @NonNull ProgressBar pv, @NonNull AppCompatTextView tvLeftBottomLabel,
            @NonNull AppCompatTextView tvRecordTime, @NonNull AppCompatTextView tvTip) {
        this.rootView = rootView;
        this.clPlayStatus = clPlayStatus;
        this.ivAdd = ivAdd;
        this.ivAudio = ivAudio;
        this.ivPause = ivPause;
        this.ivRecord = ivRecord;
        this.ivTalk = ivTalk;
        this.pv = pv;
        this.tvLeftBottomLabel = tvLeftBottomLabel;
        this.tvRecordTime = tvRecordTime;
        this.tvTip = tvTip;
    }

    /**
     * Returns the exact root view that was bound, which is what callers add to a hierarchy or set
     * as content.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, the layout_ attributes on the XML root are not resolved against any
     * parent and are dropped.
     */
    @NonNull
    public static LayoutMediaVideoStateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMediaVideoStateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while not attaching lets the inflater build LayoutParams for that
        // parent type. Attaching by hand below keeps the returned view as the layout's own root
        // rather than the parent.
        View root = inflater.inflate(R.layout.layout_media_video_state, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view that already contains these ids, not only a freshly inflated one. Ids are
     * checked in declaration order, so the first missing one is reported: if both iv_add and pv
     * are absent, the message names iv_add.
     */
    @NonNull
    public static LayoutMediaVideoStateBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block, leaving its id for the error below.
        int id;
        missingId: {
            id = R.id.cl_play_status;
            ConstraintLayout clPlayStatus = rootView.findViewById(id);
            if (clPlayStatus == null) {
                break missingId;
            }

            id = R.id.iv_add;
            AppCompatImageView ivAdd = rootView.findViewById(id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.iv_audio;
            AppCompatImageView ivAudio = rootView.findViewById(id);
            if (ivAudio == null) {
                break missingId;
            }

            id = R.id.iv_pause;
            AppCompatImageView ivPause = rootView.findViewById(id);
            if (ivPause == null) {
                break missingId;
            }

            id = R.id.iv_record;
            AppCompatImageView ivRecord = rootView.findViewById(id);
            if (ivRecord == null) {
                break missingId;
            }

            id = R.id.iv_talk;
            AppCompatImageView ivTalk = rootView.findViewById(id);
            if (ivTalk == null) {
                break missingId;
            }

            id = R.id.pv;
            ProgressBar pv = rootView.findViewById(id);
            if (pv == null) {
                break missingId;
            }

            id = R.id.tv_left_bottom_label;
            AppCompatTextView tvLeftBottomLabel = rootView.findViewById(id);
            if (tvLeftBottomLabel == null) {
                break missingId;
            }

            id = R.id.tv_record_time;
            AppCompatTextView tvRecordTime = rootView.findViewById(id);
            if (tvRecordTime == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            AppCompatTextView tvTip = rootView.findViewById(id);
            if (tvTip == null) {
                break missingId;
            }

            // The root is cast only after every child is found, so a missing child is reported
            // before a wrong root type would surface as a ClassCastException.
            return new LayoutMediaVideoStateBinding((ConstraintLayout) rootView, clPlayStatus,
                    ivAdd, ivAudio, ivPause, ivRecord, ivTalk, pv, tvLeftBottomLabel,
                    tvRecordTime, tvTip);
        }
        // The resource name is looked up only on the failure path. It gives the full
        // package:type/entry form, which is more readable in the message than the raw int id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
