/*
 * Gives typed access to the views of the main_activity_debug layout: three EditTexts, a
 * RecyclerView and four TextViews under a ConstraintLayout root. The two inflate overloads share
 * one path: inflate the layout without attaching it, optionally add it to the parent, then pass
 * the root to bind. bind resolves all eight views by ID before building the object. One missing
 * view aborts the whole binding with a NullPointerException that names it.
 */
package com.zalvolio.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvolio.module.main.R;

public final class MainActivityDebugBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText edtHttp;

  @NonNull
  public final EditText edtLog;

  @NonNull
  public final EditText edtNat;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvHttp;

  @NonNull
  public final TextView tvLog;

  @NonNull
  public final TextView tvNat2;

  @NonNull
  public final TextView tvSure;

  /**
   * Only stores the references it is given and looks nothing up, so callers that skip bind must
   * pass views from one consistent tree themselves.
   */
  public MainActivityDebugBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edtHttp,
      @NonNull EditText edtLog, @NonNull EditText edtNat, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvHttp, @NonNull TextView tvLog, @NonNull TextView tvNat2,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.edtHttp = edtHttp;
    this.edtLog = edtLog;
    this.edtNat = edtNat;
    this.recyclerView = recyclerView;
    this.tvHttp = tvHttp;
    this.tvLog = tvLog;
    this.tvNat2 = tvNat2;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's own root rather than
    // parent. When attachToParent is true, it is added below with addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.main_activity_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityDebugBinding bind(@NonNull View rootView) {
    int id;
    // The eight lookups run in a fixed order, and id is reassigned before each one, so the break
    // reports only the first absent view. For example, if both edt_log and tv_sure are missing,
    // the search stops at the second lookup and the message names edt_log. tv_sure is never
    // checked.
    missingId: {
      id = R.id.edt_http;
      EditText edtHttp = rootView.findViewById(id);
      if (edtHttp == null) {
        break missingId;
      }

      id = R.id.edt_log;
      EditText edtLog = rootView.findViewById(id);
      if (edtLog == null) {
        break missingId;
      }

      id = R.id.edt_nat;
      EditText edtNat = rootView.findViewById(id);
      if (edtNat == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvHttp;
      TextView tvHttp = rootView.findViewById(id);
      if (tvHttp == null) {
        break missingId;
      }

      id = R.id.tvLog;
      TextView tvLog = rootView.findViewById(id);
      if (tvLog == null) {
        break missingId;
      }

      id = R.id.tvNat2;
      TextView tvNat2 = rootView.findViewById(id);
      if (tvNat2 == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      return new MainActivityDebugBinding((ConstraintLayout) rootView, edtHttp, edtLog, edtNat,
          recyclerView, tvHttp, tvLog, tvNat2, tvSure);
    }
    // Reached only through a break. id then holds the ID whose findViewById returned null, and
    // getResourceName converts it to its "package:type/entry" name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
