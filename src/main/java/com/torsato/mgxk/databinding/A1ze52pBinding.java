/*
 * Holds typed references to a LinearLayout-rooted layout that contains a FrameLayout, a back
 * ImageView and a WVJBWebView. The inflate methods build the view tree and hand it to bind, which
 * resolves the three children by id, so a binding exists only when all of them are found.
 */
package com.torsato.mgxk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsato.about.R;

import textcodec.support.strings.strings.StringDecoder;

import wendu.webviewjavascriptbridge.WVJBWebView;

public final class A1ze52pBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final WVJBWebView webview;

  private A1ze52pBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fl,
      @NonNull ImageView ivBack, @NonNull WVJBWebView webview) {
    this.rootView = rootView;
    this.fl = fl;
    this.ivBack = ivBack;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static A1ze52pBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static A1ze52pBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only provides layout params; when attachToParent is
    // true the view is added afterwards, so parent must not be null.
    View root = inflater.inflate(R.layout.a1ze52p, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static A1ze52pBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run fl, iv_back, webview in that order, and the first null one stops the chain with
    // id still holding its value; if both iv_back and webview are absent, only iv_back is
    // reported.
    missingId: {
      id = R.id.fl;
      FrameLayout fl = rootView.findViewById(id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.webview;
      WVJBWebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new A1ze52pBinding((LinearLayout) rootView, fl, ivBack, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
