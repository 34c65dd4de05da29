/*
 * Holds typed references to the views of one empty-state layout whose root is a LinearLayout. Both
 * inflate methods build the view tree and hand it to bind. bind looks each child up by id once and
 * throws if one is absent, so a returned instance has every field set.
 */
package com.torsato.mgxk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsato.about.R;

import protect.core.strings.strings.StringDecoder;

/**
 * Implements ViewBinding, so callers reach the root through getRoot and the children through the
 * public fields.
 */
public final class EmptyStateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnGoPractice;

    @NonNull
    public final ImageView ivEmpty;

    @NonNull
    public final LinearLayout layoutEmpty;

    @NonNull
    public final TextView tvEmptyDesc;

    @NonNull
    public final TextView tvEmptyTitle;

    private EmptyStateBinding(@NonNull LinearLayout rootView, @NonNull TextView btnGoPractice,
            @NonNull ImageView ivEmpty, @NonNull LinearLayout layoutEmpty,
            @NonNull TextView tvEmptyDesc, @NonNull TextView tvEmptyTitle) {
        this.rootView = rootView;
        this.btnGoPractice = btnGoPractice;
        this.ivEmpty = ivEmpty;
        this.layoutEmpty = layoutEmpty;
        this.tvEmptyDesc = tvEmptyDesc;
        this.tvEmptyTitle = tvEmptyTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument form with no parent, so the inflated root gets no
        // layout params from a container and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches here; parent, when given, only shapes the root's layout params,
        // and attaching happens in the next step.
        View root = inflater.inflate(R.layout.crz3an, parent, false);
        if (attachToParent) {
            // parent has to be non-null whenever attachToParent is true, because addView is called
            // on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyStateBinding bind(@NonNull View rootView) {
        // The first missing view leaves the block; its id is then named in the exception.
        int id;
        missingId: {
            id = R.id.btn_go_practice;
            TextView btnGoPractice = (TextView) rootView.findViewById(id);
            if (btnGoPractice == null) {
                break missingId;
            }

            id = R.id.iv_empty;
            ImageView ivEmpty = (ImageView) rootView.findViewById(id);
            if (ivEmpty == null) {
                break missingId;
            }

            // The root layout itself is also exposed as layoutEmpty.
            LinearLayout layoutEmpty = (LinearLayout) rootView;

            id = R.id.tv_empty_desc;
            TextView tvEmptyDesc = (TextView) rootView.findViewById(id);
            if (tvEmptyDesc == null) {
                break missingId;
            }

            id = R.id.tv_empty_title;
            TextView tvEmptyTitle = (TextView) rootView.findViewById(id);
            if (tvEmptyTitle == null) {
                break missingId;
            }

            return new EmptyStateBinding((LinearLayout) rootView, btnGoPractice, ivEmpty, layoutEmpty,
                    tvEmptyDesc, tvEmptyTitle);
        }
        // Reached only through a break; id then holds the missing view's id, and getResourceName
        // turns it into a package:type/entry name, for example one ending in id/tv_empty_title.
        throw new NullPointerException(StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id)));
    }
}
