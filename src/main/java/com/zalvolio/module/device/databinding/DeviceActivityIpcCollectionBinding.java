/*
 * Wraps the device_activity_ipc_collection layout, whose binding holds only its ConstraintLayout
 * root and no child views. inflate inflates detached, attaches to the parent only on request, then
 * passes the root to bind.
 */
package com.zalvolio.module.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.module.device.R;

public final class DeviceActivityIpcCollectionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public DeviceActivityIpcCollectionBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceActivityIpcCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceActivityIpcCollectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A true attachToParent requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.device_activity_ipc_collection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceActivityIpcCollectionBinding bind(@NonNull View rootView) {
        // No child lookup here would dereference rootView, and a cast lets null through. This
        // explicit check is therefore what stops a null root from producing a binding.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new DeviceActivityIpcCollectionBinding((ConstraintLayout) rootView);
    }
}
