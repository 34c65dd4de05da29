/*
 * Wraps an inflated layout with a label TextView and a plain View, so callers get typed fields
 * instead of repeated id lookups. Both inflate methods inflate the layout and pass it to bind; a
 * view that is already inflated can go to bind directly.
 */
package com.torsato.mgxk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsato.about.R;

import textcodec.support.strings.strings.StringDecoder;

public final class A00fdzkkrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvWeekLabel;

  @NonNull
  public final View vBar;

  private A00fdzkkrBinding(@NonNull LinearLayout rootView, @NonNull TextView tvWeekLabel,
      @NonNull View vBar) {
    this.rootView = rootView;
    this.tvWeekLabel = tvWeekLabel;
    this.vBar = vBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static A00fdzkkrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static A00fdzkkrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the parent only supplies layout params; it is
    // added by hand afterwards, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.a00fdzkkr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static A00fdzkkrBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view and the thrown message ends with that resource name.
    missingId: {
      id = R.id.tv_week_label;
      TextView tvWeekLabel = rootView.findViewById(id);
      if (tvWeekLabel == null) {
        break missingId;
      }

      id = R.id.v_bar;
      View vBar = rootView.findViewById(id);
      if (vBar == null) {
        break missingId;
      }

      return new A00fdzkkrBinding((LinearLayout) rootView, tvWeekLabel, vBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
