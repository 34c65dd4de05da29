/*
 * Binds a LinearLayout-rooted layout with title and message TextViews, exit and retry TextViews,
 * an actions row and a loading ProgressBar, giving callers a typed field for each of the six
 * children. The inflate methods build the view tree and pass it to bind, which resolves every
 * child by id. A binding is returned only if all six are found; otherwise bind throws a
 * NullPointerException ending with the missing view's resource name.
 */
package com.torsato.mgxk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsato.about.R;

import textcodec.support.strings.strings.StringDecoder;

public final class A52wjxyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutActions;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView btnExit;

  @NonNull
  public final TextView btnRetry;

  @NonNull
  public final ProgressBar progressLoading;

  private A52wjxyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutActions,
      @NonNull TextView tvTitle, @NonNull TextView tvMessage, @NonNull TextView btnExit,
      @NonNull TextView btnRetry, @NonNull ProgressBar progressLoading) {
    this.rootView = rootView;
    this.layoutActions = layoutActions;
    this.tvTitle = tvTitle;
    this.tvMessage = tvMessage;
    this.btnExit = btnExit;
    this.btnRetry = btnRetry;
    this.progressLoading = progressLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static A52wjxyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static A52wjxyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params; with attachToParent true the
    // root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.a52wjxy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static A52wjxyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btn_exit, btn_retry, layout_actions, progress_loading, tv_message, tv_title,
    // which is not the constructor's order; when several are missing only the first in this order
    // is reported, e.g. with btn_retry and tv_title both absent the message names btn_retry.
    missingId: {
      id = R.id.btn_exit;
      TextView btnExit = rootView.findViewById(id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      TextView btnRetry = rootView.findViewById(id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.layout_actions;
      LinearLayout layoutActions = rootView.findViewById(id);
      if (layoutActions == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      ProgressBar progressLoading = rootView.findViewById(id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments are rearranged here into the constructor's field order; the cast needs the root
      // to be a LinearLayout.
      return new A52wjxyBinding((LinearLayout) rootView, layoutActions, tvTitle, tvMessage, btnExit,
          btnRetry, progressLoading);
    }
    // getResourceName turns the numeric id into its full resource name, so the message identifies
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
