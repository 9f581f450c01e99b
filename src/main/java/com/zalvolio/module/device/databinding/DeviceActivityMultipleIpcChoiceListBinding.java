/*
 * Binds the device_activity_multiple_ipc_choice_list layout, using the same five child ids and
 * field types as the choice group binding but a different layout resource. inflate inflates
 * detached and attaches the root to the parent only when asked. bind then looks up each id in
 * order and builds the binding, or throws a NullPointerException naming the first id it could not
 * find.
 */
package com.zalvolio.module.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.module.device.R;

public final class DeviceActivityMultipleIpcChoiceListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Each field is final, set once by the constructor, and refers to a view inside rootView's
     * tree.
     */
    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final RecyclerView rvSelected;

    @NonNull
    public final TextView tvSelectCount;

    @NonNull
    public final TextView tvSure;

    @NonNull
    public final View viewRvSelectedDown;

    public DeviceActivityMultipleIpcChoiceListBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rvList, @NonNull RecyclerView rvSelected,
            @NonNull TextView tvSelectCount, @NonNull TextView tvSure,
            @NonNull View viewRvSelectedDown) {
        this.rootView = rootView;
        this.rvList = rvList;
        this.rvSelected = rvSelected;
        this.tvSelectCount = tvSelectCount;
        this.tvSure = tvSure;
        this.viewRvSelectedDown = viewRvSelectedDown;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceActivityMultipleIpcChoiceListBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceActivityMultipleIpcChoiceListBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return this layout's root rather than the parent; a
        // true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.device_activity_multiple_ipc_choice_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceActivityMultipleIpcChoiceListBinding bind(@NonNull View rootView) {
        // Set before each findViewById, so after a break it still names the lookup that failed.
        int id;
        missingId: {
            id = R.id.rv_list;
            RecyclerView rvList = rootView.findViewById(id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.rv_selected;
            RecyclerView rvSelected = rootView.findViewById(id);
            if (rvSelected == null) {
                break missingId;
            }

            id = R.id.tv_select_count;
            TextView tvSelectCount = rootView.findViewById(id);
            if (tvSelectCount == null) {
                break missingId;
            }

            id = R.id.tv_sure;
            TextView tvSure = rootView.findViewById(id);
            if (tvSure == null) {
                break missingId;
            }

            // Typed as View, this lookup cannot fail on class; only an absent view triggers the
            // break.
            id = R.id.view_rv_selected_down;
            View viewRvSelectedDown = rootView.findViewById(id);
            if (viewRvSelectedDown == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout,
            // even when all five children were found.
            return new DeviceActivityMultipleIpcChoiceListBinding((ConstraintLayout) rootView,
                    rvList, rvSelected, tvSelectCount, tvSure, viewRvSelectedDown);
        }
        // Example: if only tv_sure is missing, rv_list, rv_selected and tv_select_count pass, id
        // is left at tv_sure, and the message ends with that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
