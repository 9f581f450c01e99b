/*
 * Binds the device_activity_management_site layout, whose only looked-up child is an include
 * wrapped as a CommonLayoutRefreshLayoutBinding. inflate inflates detached, attaches on request
 * and hands the root to bind. bind finds the include, builds the nested binding from it and stores
 * that binding with the ConstraintLayout root.
 */
package com.zalvolio.module.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.common.databinding.CommonLayoutRefreshLayoutBinding;
import com.zalvolio.module.device.R;

public final class DeviceActivityManagementSiteBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Nested binding for the included layout, built from the view found under the id include.
     */
    @NonNull
    public final CommonLayoutRefreshLayoutBinding include;

    public DeviceActivityManagementSiteBinding(@NonNull ConstraintLayout rootView,
            @NonNull CommonLayoutRefreshLayoutBinding include) {
        this.rootView = rootView;
        this.include = include;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceActivityManagementSiteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceActivityManagementSiteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done separately so that bind gets this layout's root; parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.device_activity_management_site, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceActivityManagementSiteBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.include;
            View include = rootView.findViewById(id);
            if (include == null) {
                break missingId;
            }
            // The included root found above is passed to the nested binding's bind, and its result
            // becomes the include field.
            CommonLayoutRefreshLayoutBinding binding__include = CommonLayoutRefreshLayoutBinding.bind(include);

            return new DeviceActivityManagementSiteBinding((ConstraintLayout) rootView,
                    binding__include);
        }
        // Reached only when the include id is absent, so the message always names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
