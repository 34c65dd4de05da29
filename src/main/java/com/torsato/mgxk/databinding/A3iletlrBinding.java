/*
 * Binds a layout whose root ConstraintLayout also serves as the container field, alongside a
 * progress view and a WVJBWebView found by id. bind checks progressView and then webview, and
 * throws a NullPointerException ending with the resource name of the first one it cannot find. The
 * inflate methods only inflate the layout and pass the result to bind.
 */
package com.torsato.mgxk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torsato.about.R;
import com.evnotro.lon.whp.ui.WebNbProgressView;

import textcodec.support.strings.strings.StringDecoder;

import wendu.webviewjavascriptbridge.WVJBWebView;

public final class A3iletlrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final WebNbProgressView progressView;

  @NonNull
  public final WVJBWebView webview;

  private A3iletlrBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull WebNbProgressView progressView, @NonNull WVJBWebView webview) {
    this.rootView = rootView;
    this.container = container;
    this.progressView = progressView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static A3iletlrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static A3iletlrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the view is added to parent after inflation, so parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.a3iletlr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static A3iletlrBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progressView;
      WebNbProgressView progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      // container is the root itself cast, not a child lookup, so it needs no null check, and
      // container and getRoot return the same object.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.webview;
      WVJBWebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      return new A3iletlrBinding((ConstraintLayout) rootView, container, progressView, webview);
    }
    // Reached only through a break, with id set to whichever of progressView or webview was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
