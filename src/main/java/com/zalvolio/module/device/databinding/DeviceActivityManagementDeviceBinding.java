/*
 * Binds the device_activity_management_device layout: a FrameLayout under fragment_device_list and
 * two DeviceManagementTabView instances. The three-argument inflate inflates detached, attaches on
 * request and passes the root to bind. bind looks up the three ids in order, then either
 * constructs the binding or throws a NullPointerException naming the first missing id.
 */
package com.zalvolio.module.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.module.device.R;
import com.zalvolio.module.device.custom.DeviceManagementTabView;

public final class DeviceActivityManagementDeviceBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout fragmentDeviceList;

    /**
     * Both tab fields share the DeviceManagementTabView type; bind tells them apart only by id,
     * tabview_device_status versus tabview_site.
     */
    @NonNull
    public final DeviceManagementTabView tabviewDeviceStatus;

    @NonNull
    public final DeviceManagementTabView tabviewSite;

    public DeviceActivityManagementDeviceBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout fragmentDeviceList,
            @NonNull DeviceManagementTabView tabviewDeviceStatus,
            @NonNull DeviceManagementTabView tabviewSite) {
        this.rootView = rootView;
        this.fragmentDeviceList = fragmentDeviceList;
        this.tabviewDeviceStatus = tabviewDeviceStatus;
        this.tabviewSite = tabviewSite;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceActivityManagementDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceActivityManagementDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so bind receives this layout's root; with attachToParent true, parent
        // must be non-null.
        View root = inflater.inflate(R.layout.device_activity_management_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceActivityManagementDeviceBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.fragment_device_list;
            FrameLayout fragmentDeviceList = rootView.findViewById(id);
            if (fragmentDeviceList == null) {
                break missingId;
            }

            id = R.id.tabview_device_status;
            // Assigning to a DeviceManagementTabView local casts the found view, so a different
            // view class under this id throws ClassCastException rather than breaking out.
            DeviceManagementTabView tabviewDeviceStatus = rootView.findViewById(id);
            if (tabviewDeviceStatus == null) {
                break missingId;
            }

            id = R.id.tabview_site;
            DeviceManagementTabView tabviewSite = rootView.findViewById(id);
            if (tabviewSite == null) {
                break missingId;
            }

            return new DeviceActivityManagementDeviceBinding((ConstraintLayout) rootView,
                    fragmentDeviceList, tabviewDeviceStatus, tabviewSite);
        }
        // For example, if fragment_device_list is present but tabview_device_status is absent, id
        // was last set to tabview_device_status and that name goes into the message; tabview_site
        // is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
