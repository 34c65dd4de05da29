/*
 * Holds typed references to the net_error layout: its ConstraintLayout root, an image view and a
 * title text view, both AppCompat widgets. inflate creates the layout and passes its root to bind.
 * bind casts the root before any lookup, so a root of another type fails with ClassCastException
 * before ids are checked. It then finds ivNetError and tvNetErrorTitle in that order and names the
 * first missing one in a NullPointerException.
 */
package com.torsato.mgxk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.torsato.about.R;

import app.support.strings.decoder.StringDecoder;

public final class NetErrorBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout as rootView, since the constructor receives that one
   * object for both.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layout;

  @NonNull
  public final AppCompatImageView ivNetError;

  @NonNull
  public final AppCompatTextView tvNetErrorTitle;

  private NetErrorBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout layout,
      @NonNull AppCompatImageView ivNetError, @NonNull AppCompatTextView tvNetErrorTitle) {
    this.rootView = rootView;
    this.layout = layout;
    this.ivNetError = ivNetError;
    this.tvNetErrorTitle = tvNetErrorTitle;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params for the root; it is attached below by addView, so
    // bind receives the inflated view itself.
    View root = inflater.inflate(R.layout.net_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetErrorBinding bind(@NonNull View rootView) {
    // The root's type is checked here first, before any child lookup can break to the throw.
    androidx.constraintlayout.widget.ConstraintLayout layout = (androidx.constraintlayout.widget.ConstraintLayout) rootView;

    int id;
    // A break from either lookup jumps to the throw, with id holding the id that was not found.
    missingId: {
      id = R.id.ivNetError;
      AppCompatImageView ivNetError = (AppCompatImageView) rootView.findViewById(id);
      if (ivNetError == null) {
        break missingId;
      }

      id = R.id.tvNetErrorTitle;
      AppCompatTextView tvNetErrorTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvNetErrorTitle == null) {
        break missingId;
      }

      return new NetErrorBinding(layout, layout, ivNetError, tvNetErrorTitle);
    }
    // Example: if tvNetErrorTitle is missing, id holds R.id.tvNetErrorTitle, and its full resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
