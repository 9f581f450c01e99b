/*
 * Holds typed references to the views of the device_activity_device_info layout, so callers reach
 * them as fields instead of repeating lookups. The three-argument inflate always inflates
 * detached, adds the root to the parent only when asked, then hands the root to bind. bind looks
 * up fourteen child ids in a fixed order. It either builds the binding from all of them or stops
 * at the first absent one and throws a NullPointerException carrying that id's resource name.
 * Every field is final and set once in the constructor.
 */
package com.zalvolio.module.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.module.device.R;

public final class DeviceActivityDeviceInfoBinding implements ViewBinding {
    /**
     * Top view of the layout, which getRoot returns; bind requires it to be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivDeviceCloudUpgrade;

    @NonNull
    public final ImageView ivDeviceName;

    @NonNull
    public final TextView tvDeviceCloudUpgrade;

    @NonNull
    public final TextView tvDeviceCloudUpgradeTitle;

    @NonNull
    public final TextView tvDeviceModel;

    @NonNull
    public final TextView tvDeviceModelTitle;

    @NonNull
    public final TextView tvDeviceName;

    @NonNull
    public final TextView tvDeviceNameTitle;

    @NonNull
    public final TextView tvDeviceSn;

    @NonNull
    public final TextView tvDeviceSnTitle;

    @NonNull
    public final View viewDeviceModel;

    @NonNull
    public final View viewDeviceName;

    @NonNull
    public final View viewDeviceSn;

    @NonNull
    public final View viewRedPoint;

    /**
     * Stores each view as passed, with no checks of its own; bind is the path that ensures every
     * argument was actually found.
     */
    public DeviceActivityDeviceInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivDeviceCloudUpgrade, @NonNull ImageView ivDeviceName,
            @NonNull TextView tvDeviceCloudUpgrade, @NonNull TextView tvDeviceCloudUpgradeTitle,
            @NonNull TextView tvDeviceModel, @NonNull TextView tvDeviceModelTitle,
            @NonNull TextView tvDeviceName, @NonNull TextView tvDeviceNameTitle,
            @NonNull TextView tvDeviceSn, @NonNull TextView tvDeviceSnTitle,
            @NonNull View viewDeviceModel, @NonNull View viewDeviceName, @NonNull View viewDeviceSn,
            @NonNull View viewRedPoint) {
        this.rootView = rootView;
        this.ivDeviceCloudUpgrade = ivDeviceCloudUpgrade;
        this.ivDeviceName = ivDeviceName;
        this.tvDeviceCloudUpgrade = tvDeviceCloudUpgrade;
        this.tvDeviceCloudUpgradeTitle = tvDeviceCloudUpgradeTitle;
        this.tvDeviceModel = tvDeviceModel;
        this.tvDeviceModelTitle = tvDeviceModelTitle;
        this.tvDeviceName = tvDeviceName;
        this.tvDeviceNameTitle = tvDeviceNameTitle;
        this.tvDeviceSn = tvDeviceSn;
        this.tvDeviceSnTitle = tvDeviceSnTitle;
        this.viewDeviceModel = viewDeviceModel;
        this.viewDeviceName = viewDeviceName;
        this.viewDeviceSn = viewDeviceSn;
        this.viewRedPoint = viewRedPoint;
    }

    /**
     * Satisfies ViewBinding with the same root that bind was given, typed as ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent layout params and stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the inflater never attaches the view itself. Inflating with true would
        // return the parent, but bind needs this layout's own root.
        View root = inflater.inflate(R.layout.device_activity_device_info, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceActivityDeviceInfoBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the first view that
        // was not found.
        int id;
        // Each break out of this labeled block skips the return and falls through to the throw
        // below; the block can only finish normally by returning.
        missingId: {
            id = R.id.iv_device_cloud_upgrade;
            // findViewById searches rootView and its descendants. Assigning the result to a typed
            // local casts it, so a view with this id but another class throws ClassCastException
            // here rather than breaking out.
            ImageView ivDeviceCloudUpgrade = rootView.findViewById(id);
            if (ivDeviceCloudUpgrade == null) {
                break missingId;
            }

            id = R.id.iv_device_name;
            ImageView ivDeviceName = rootView.findViewById(id);
            if (ivDeviceName == null) {
                break missingId;
            }

            id = R.id.tv_device_cloud_upgrade;
            TextView tvDeviceCloudUpgrade = rootView.findViewById(id);
            if (tvDeviceCloudUpgrade == null) {
                break missingId;
            }

            id = R.id.tv_device_cloud_upgrade_title;
            TextView tvDeviceCloudUpgradeTitle = rootView.findViewById(id);
            if (tvDeviceCloudUpgradeTitle == null) {
                break missingId;
            }

            id = R.id.tv_device_model;
            TextView tvDeviceModel = rootView.findViewById(id);
            if (tvDeviceModel == null) {
                break missingId;
            }

            id = R.id.tv_device_model_title;
            TextView tvDeviceModelTitle = rootView.findViewById(id);
            if (tvDeviceModelTitle == null) {
                break missingId;
            }

            // Lookups run in a fixed order, so only the earliest absent view is reported. If
            // tv_device_name and tv_device_sn are both missing, the break here fires first and the
            // message names tv_device_name.
            id = R.id.tv_device_name;
            TextView tvDeviceName = rootView.findViewById(id);
            if (tvDeviceName == null) {
                break missingId;
            }

            id = R.id.tv_device_name_title;
            TextView tvDeviceNameTitle = rootView.findViewById(id);
            if (tvDeviceNameTitle == null) {
                break missingId;
            }

            id = R.id.tv_device_sn;
            TextView tvDeviceSn = rootView.findViewById(id);
            if (tvDeviceSn == null) {
                break missingId;
            }

            id = R.id.tv_device_sn_title;
            TextView tvDeviceSnTitle = rootView.findViewById(id);
            if (tvDeviceSnTitle == null) {
                break missingId;
            }

            id = R.id.view_device_model;
            View viewDeviceModel = rootView.findViewById(id);
            if (viewDeviceModel == null) {
                break missingId;
            }

            id = R.id.view_device_name;
            View viewDeviceName = rootView.findViewById(id);
            if (viewDeviceName == null) {
                break missingId;
            }

            id = R.id.view_device_sn;
            View viewDeviceSn = rootView.findViewById(id);
            if (viewDeviceSn == null) {
                break missingId;
            }

            id = R.id.view_red_point;
            View viewRedPoint = rootView.findViewById(id);
            if (viewRedPoint == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is another view type, even
            // after every child was found.
            return new DeviceActivityDeviceInfoBinding((ConstraintLayout) rootView,
                    ivDeviceCloudUpgrade, ivDeviceName, tvDeviceCloudUpgrade,
                    tvDeviceCloudUpgradeTitle, tvDeviceModel, tvDeviceModelTitle, tvDeviceName,
                    tvDeviceNameTitle, tvDeviceSn, tvDeviceSnTitle, viewDeviceModel,
                    viewDeviceName, viewDeviceSn, viewRedPoint);
        }
        // getResourceName turns the saved int id into its full resource name, in the form
        // package:type/entry, for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
