/*
 * Wraps the checked_item layout, whose root is itself the single CheckedTextView, so bind does no
 * child lookups at all.
 */
package com.torsato.mgxk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsato.about.R;

import app.support.strings.decoder.StringDecoder;

public final class CheckedItemBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView checkedText;

  private CheckedItemBinding(@NonNull CheckedTextView rootView, @NonNull CheckedTextView checkedText) {
    this.rootView = rootView;
    this.checkedText = checkedText;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens separately, so bind receives
    // the inflated view itself.
    View root = inflater.inflate(R.layout.checked_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckedItemBinding bind(@NonNull View rootView) {
    // The only failure checked here is a null root, and unlike the lookup-based bindings, the
    // thrown message carries no resource name.
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decode("", ""));
    }

    // The root and checkedText are the same view; the cast throws ClassCastException if the root
    // is not a CheckedTextView.
    CheckedTextView checkedText = (CheckedTextView) rootView;

    return new CheckedItemBinding((CheckedTextView) rootView, checkedText);
  }
}
