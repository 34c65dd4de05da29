/*
 * Binds the four views of the splash screen to fields. inflate creates the layout, and bind finds
 * the bottom bar, icon, description text and project-name text in that order. bind throws as soon
 * as one is missing. getRoot returns the ConstraintLayout root.
 */
package com.torsato.mgxk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torsato.about.R;

import stringguard.runtime.text.text.StringDecoder;

/**
 * 启动页，也是欢迎页
 */
public final class SplashBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so any widget under R.id.bottom_bar is accepted without a cast.
     */
    @NonNull
    public final View bottomBar;

    /**
     * Typed as AppCompatImageView, and the two text fields below as AppCompatTextView. The views
     * the inflater creates for these ids must be those classes or their subclasses; a plain
     * ImageView or TextView under the same id makes bind throw ClassCastException.
     */
    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView splashDesc;

    @NonNull
    public final AppCompatTextView projectName;

    private SplashBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomBar,
            @NonNull AppCompatImageView icon, @NonNull AppCompatTextView splashDesc,
            @NonNull AppCompatTextView projectName) {
        this.rootView = rootView;
        this.bottomBar = bottomBar;
        this.icon = icon;
        this.splashDesc = splashDesc;
        this.projectName = projectName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params. Attaching happens in the branch below, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.dkaaqk, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SplashBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the current lookup. Example: if img_icon is missing, id stays R.id.img_icon,
        // the two text lookups are skipped, and the exception names img_icon.
        missingId: {
            id = R.id.bottom_bar;
            View bottomBar = rootView.findViewById(id);
            if (bottomBar == null) {
                break missingId;
            }

            id = R.id.img_icon;
            AppCompatImageView icon = (AppCompatImageView) rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.tv_splash_desc;
            AppCompatTextView splashDesc = (AppCompatTextView) rootView.findViewById(id);
            if (splashDesc == null) {
                break missingId;
            }

            id = R.id.txt_project_name;
            AppCompatTextView projectName = (AppCompatTextView) rootView.findViewById(id);
            if (projectName == null) {
                break missingId;
            }

            return new SplashBinding((ConstraintLayout) rootView, bottomBar, icon, splashDesc,
                    projectName);
        }
        // The missing view's resource name is appended to the decoded prefix, so the thrown
        // message identifies it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("",
                "").concat(missingId));
    }
}
