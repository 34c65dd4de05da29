/*
 * Binds a layout made of a single FrameLayout, exposed both as the root and as frameContainer.
 * With no child views to look up, bind only checks for null and casts the root; the inflate
 * methods inflate the layout and pass it to bind.
 */
package com.torsato.mgxk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsato.about.R;

import textcodec.support.strings.strings.StringDecoder;

public final class A4cfs3j7Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  private A4cfs3j7Binding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameContainer) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static A4cfs3j7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static A4cfs3j7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.a4cfs3j7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static A4cfs3j7Binding bind(@NonNull View rootView) {
    // Null is the only failure checked here, and the message carries no resource name because no
    // id is looked up.
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decode("", ""));
    }

    // frameContainer is the same FrameLayout as the root; a root of any other type fails this
    // cast.
    FrameLayout frameContainer = (FrameLayout) rootView;

    return new A4cfs3j7Binding((FrameLayout) rootView, frameContainer);
  }
}
