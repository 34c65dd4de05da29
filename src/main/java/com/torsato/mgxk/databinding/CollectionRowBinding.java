/*
 * Binds the collection_row layout, a LinearLayout with a time text and a title text, to typed
 * fields. inflate inflates it unattached and passes the root to bind, which throws if either view
 * is absent.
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

import guard.runtime.strings.strings.StringDecoder;

public final class CollectionRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  private CollectionRowBinding(@NonNull LinearLayout rootView, @NonNull TextView timeText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the row itself is returned; a parent, when given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.collection_row, parent, false);
    // A parent is required when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so the exception below can name the view that was missing.
      id = R.id.tv_time;
      TextView timeText = (TextView) rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new CollectionRowBinding((LinearLayout) rootView, timeText, titleText);
    }
    // Ends the message with the missing id's resource name, after the text StringDecoder.decode
    // returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
