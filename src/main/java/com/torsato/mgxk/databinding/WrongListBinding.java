/*
 * Binds a list screen with a LinearLayout root. The screen holds delete and select-all texts, an
 * edit bar layout, a summary layout with three counter texts, a RecyclerView, and included
 * empty-state and header layouts. inflate inflates the layout and hands its root to bind. bind
 * looks up ten ids in a fixed order and wraps the two included views in EmptyStateBinding and
 * WrongHeaderBinding. A binding is built only when every lookup succeeds; otherwise
 * NullPointerException names the first missing id.
 */
package com.torsato.mgxk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torsato.about.R;

import guard.runtime.strings.strings.StringDecoder;

public final class WrongListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnSelectAll;

  @NonNull
  public final LinearLayout editBar;

  /**
   * Holds a binding over the included layout_empty view, not the view itself.
   */
  @NonNull
  public final EmptyStateBinding emptyBinding;

  /**
   * Holds a binding over the included layout_header view.
   */
  @NonNull
  public final WrongHeaderBinding headerBinding;

  @NonNull
  public final LinearLayout summaryLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAvgPer;

  @NonNull
  public final TextView tvErrorTimes;

  @NonNull
  public final TextView tvWrongTotal;

  private WrongListBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDelete,
      @NonNull TextView btnSelectAll, @NonNull LinearLayout editBar,
      @NonNull EmptyStateBinding emptyBinding, @NonNull WrongHeaderBinding headerBinding,
      @NonNull LinearLayout summaryLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvAvgPer, @NonNull TextView tvErrorTimes, @NonNull TextView tvWrongTotal) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnSelectAll = btnSelectAll;
    this.editBar = editBar;
    this.emptyBinding = emptyBinding;
    this.headerBinding = headerBinding;
    this.summaryLayout = summaryLayout;
    this.recyclerView = recyclerView;
    this.tvAvgPer = tvAvgPer;
    this.tvErrorTimes = tvErrorTimes;
    this.tvWrongTotal = tvWrongTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WrongListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WrongListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; the view is added below when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.bl8knhxm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WrongListBinding bind(@NonNull View rootView) {
    // Holds the id under lookup, so after a break it identifies the first view not found.
    int id;
    // A break anywhere in this block skips the constructor and reaches the throw below.
    missingId: {
      id = R.id.btn_delete;
      TextView btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_select_all;
      TextView btnSelectAll = rootView.findViewById(id);
      if (btnSelectAll == null) {
        break missingId;
      }

      id = R.id.layout_edit_bar;
      LinearLayout editBar = rootView.findViewById(id);
      if (editBar == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      View layoutEmpty = rootView.findViewById(id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // The empty-state subtree gets its own binding, built from the view found at layout_empty.
      EmptyStateBinding emptyBinding = EmptyStateBinding.bind(layoutEmpty);

      id = R.id.layout_header;
      View layoutHeader = rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }
      // The header here is bound as WrongHeaderBinding, while CollectListBinding binds the same
      // layout_header id name as TitleBarBinding.
      WrongHeaderBinding headerBinding = WrongHeaderBinding.bind(layoutHeader);

      id = R.id.layout_summary;
      LinearLayout summaryLayout = rootView.findViewById(id);
      if (summaryLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_avg_per;
      TextView tvAvgPer = rootView.findViewById(id);
      if (tvAvgPer == null) {
        break missingId;
      }

      id = R.id.tv_error_times;
      TextView tvErrorTimes = rootView.findViewById(id);
      if (tvErrorTimes == null) {
        break missingId;
      }

      id = R.id.tv_wrong_total;
      TextView tvWrongTotal = rootView.findViewById(id);
      if (tvWrongTotal == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException.
      return new WrongListBinding((LinearLayout) rootView, btnDelete, btnSelectAll, editBar,
          emptyBinding, headerBinding, summaryLayout, recyclerView, tvAvgPer, tvErrorTimes,
          tvWrongTotal);
    }
    // Example: if every view through recycler_view resolves but tv_avg_per does not, id holds
    // R.id.tv_avg_per, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("",
            "").concat(missingId));
  }
}
