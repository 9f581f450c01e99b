/*
 * Binds the down_load layout: a ConstraintLayout root holding a RecyclerView, a text view and a
 * plain View, all exposed as final fields. Callers get a binding through either inflate overload,
 * which inflates the layout and passes the root to bind, or by calling bind on an existing view.
 * bind resolves the three children by id and throws a NullPointerException naming the first one it
 * cannot find.
 */
package com.zalvolio.module.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.module.download.R;

public final class DownLoadBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvDownload;

  @NonNull
  public final AppCompatTextView tvDis;

  /**
   * Typed as plain View, so a view of any class with id view_line satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  public DownLoadBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvDownload,
      @NonNull AppCompatTextView tvDis, @NonNull View viewLine) {
    this.rootView = rootView;
    this.rvDownload = rvDownload;
    this.tvDis = tvDis;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownLoadBinding inflate(@NonNull LayoutInflater inflater) {
    // Form for a standalone root. With no parent, the root gets no parent-derived layout params
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.down_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownLoadBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so a break reports exactly the view that was just
      // searched for.
      id = R.id.rv_download;
      RecyclerView rvDownload = rootView.findViewById(id);
      if (rvDownload == null) {
        break missingId;
      }

      id = R.id.tv_dis;
      AppCompatTextView tvDis = rootView.findViewById(id);
      if (tvDis == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new DownLoadBinding((ConstraintLayout) rootView, rvDownload, tvDis, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
