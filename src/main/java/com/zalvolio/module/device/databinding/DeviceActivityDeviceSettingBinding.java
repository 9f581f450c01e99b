/*
 * Binds the views of the device_activity_device_setting layout, including one included sub-layout
 * that gets its own nested binding. The three-argument inflate inflates detached, attaches to the
 * parent only on request and passes the root to bind. bind checks four ids in order; for the
 * include it finds the included root and builds a DeviceLayoutGroupDeviceNameAndSnBinding from it
 * before checking the rest. A missing id ends in a NullPointerException naming it.
 */
package com.zalvolio.module.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.module.device.R;

public final class DeviceActivityDeviceSettingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flCamera;

    /**
     * Binding for the included layout, built from the view found under include_group_name_and_sn
     * rather than kept as a raw View.
     */
    @NonNull
    public final DeviceLayoutGroupDeviceNameAndSnBinding includeGroupNameAndSn;

    @NonNull
    public final AppCompatTextView titleCameraList;

    @NonNull
    public final TextView tvDeleteDevice;

    public DeviceActivityDeviceSettingBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout flCamera,
            @NonNull DeviceLayoutGroupDeviceNameAndSnBinding includeGroupNameAndSn,
            @NonNull AppCompatTextView titleCameraList, @NonNull TextView tvDeleteDevice) {
        this.rootView = rootView;
        this.flCamera = flCamera;
        this.includeGroupNameAndSn = includeGroupNameAndSn;
        this.titleCameraList = titleCameraList;
        this.tvDeleteDevice = tvDeleteDevice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceActivityDeviceSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceActivityDeviceSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so bind gets this layout's root, not the parent; a true attachToParent
        // needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.device_activity_device_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceActivityDeviceSettingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.fl_camera;
            FrameLayout flCamera = rootView.findViewById(id);
            if (flCamera == null) {
                break missingId;
            }

            id = R.id.include_group_name_and_sn;
            // The include id locates the included layout's root view. Only its presence is checked
            // here, and the typed binding is made on the next line.
            View includeGroupNameAndSn = rootView.findViewById(id);
            if (includeGroupNameAndSn == null) {
                break missingId;
            }
            // The nested bind is called before title_camera_list and tv_delete_device are looked
            // up, so it runs even if one of those later lookups then fails.
            DeviceLayoutGroupDeviceNameAndSnBinding binding___includeGroupNameAndSn = DeviceLayoutGroupDeviceNameAndSnBinding.bind(includeGroupNameAndSn);

            id = R.id.title_camera_list;
            AppCompatTextView titleCameraList = rootView.findViewById(id);
            if (titleCameraList == null) {
                break missingId;
            }

            id = R.id.tv_delete_device;
            TextView tvDeleteDevice = rootView.findViewById(id);
            if (tvDeleteDevice == null) {
                break missingId;
            }

            // Casting the root to ConstraintLayout throws ClassCastException for any other root
            // type.
            return new DeviceActivityDeviceSettingBinding((ConstraintLayout) rootView, flCamera,
                    binding___includeGroupNameAndSn, titleCameraList, tvDeleteDevice);
        }
        // id still holds the failing lookup, for example tv_delete_device when only that view is
        // absent, and becomes a readable resource name here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
