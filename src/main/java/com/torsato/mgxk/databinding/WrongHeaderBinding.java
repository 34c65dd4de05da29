/*
 * Binds the wrong-answer header, a RelativeLayout holding exit, title and toggle TextViews.
 * inflate creates the layout, optionally adds it to a parent, and always passes it to bind. bind
 * finds the three views in the order exit, title, toggle. It throws a NullPointerException ending
 * with the first missing id's resource name, so a binding exists only when all three are present.
 */
package com.torsato.mgxk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsato.about.R;

import guard.runtime.strings.strings.StringDecoder;

public final class WrongHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView exitText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView toggleText;

  private WrongHeaderBinding(@NonNull RelativeLayout rootView, @NonNull TextView exitText, @NonNull TextView titleText, @NonNull TextView toggleText) {
    this.rootView = rootView;
    this.exitText = exitText;
    this.titleText = titleText;
    this.toggleText = toggleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WrongHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WrongHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that attaching happens only through the addView below. The parent still
    // lets the inflater build layout params suited to it.
    View root = inflater.inflate(R.layout.wrong_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WrongHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_exit;
      TextView exitText = (TextView) rootView.findViewById(id);
      if (exitText == null) {
        break missingId;
      }

      // tv_title also appears in the exam history item; the search is limited to this root, so the
      // shared id is resolved here only.
      id = R.id.tv_title;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_toggle;
      TextView toggleText = (TextView) rootView.findViewById(id);
      if (toggleText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, matching getRoot; any other type makes this cast throw
      // ClassCastException.
      return new WrongHeaderBinding((RelativeLayout) rootView, exitText, titleText, toggleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
