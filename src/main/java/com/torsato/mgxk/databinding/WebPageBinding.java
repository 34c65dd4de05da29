/*
 * Binds the web page screen. bind finds the progress view, the included title bar and the web view
 * in that order, and wraps the title bar in its own TitleBarBinding. All three are kept with the
 * LinearLayout root that getRoot returns.
 */
package com.torsato.mgxk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsato.about.R;
import com.evnotro.lon.whp.ui.WebNbProgressView;

import stringguard.runtime.text.text.StringDecoder;

import wendu.webviewjavascriptbridge.WVJBWebView;

/**
 * 动态网页页面。
 */
public final class WebPageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final WebNbProgressView progressView;

    /**
     * Holds a nested binding rather than a View, so the title bar's own child views are reached
     * through this object.
     */
    @NonNull
    public final TitleBarBinding titleBar;

    @NonNull
    public final WVJBWebView webView;

    private WebPageBinding(@NonNull LinearLayout rootView, @NonNull WebNbProgressView progressView,
            @NonNull TitleBarBinding titleBar, @NonNull WVJBWebView webView) {
        this.rootView = rootView;
        this.progressView = progressView;
        this.titleBar = titleBar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.d22wcrw, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebPageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.progressView;
            WebNbProgressView progressView = (WebNbProgressView) rootView.findViewById(id);
            if (progressView == null) {
                break missingId;
            }

            // The title bar is looked up as a plain View and null-checked here before it is handed
            // to TitleBarBinding.bind, so that call only receives a view that was found.
            id = R.id.title_bar;
            View titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }
            TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

            id = R.id.webview;
            // Searched only after the title-bar binding is built, so a missing webview is reported
            // only once both earlier views have passed.
            WVJBWebView webView = (WVJBWebView) rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            // The root is cast to LinearLayout here, unlike the ConstraintLayout roots of the
            // other screens.
            return new WebPageBinding((LinearLayout) rootView, progressView, binding_titleBar,
                    webView);
        }
        // The resource name of the first missing id becomes the tail of the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("",
                "").concat(missingId));
    }
}
