/*
 * Binds a home-page entry card, a LinearLayout with an icon ImageView and a title TextView, so
 * callers can set both without their own lookups. bind checks the icon first and the title second.
 * At the first absent view it throws a NullPointerException ending with that id's resource name,
 * so a card is returned only when both views exist.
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

import stringguard.runtime.text.text.StringDecoder;

/**
 * 首页入口卡片
 */
public final class MgxkHomeCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    private MgxkHomeCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon, @NonNull TextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MgxkHomeCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument inflate with no parent and attach false, which leaves adding
        // the card to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MgxkHomeCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.mgxk_home_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MgxkHomeCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_home_card_icon;
            // The cast requires an ImageView under this id; any other view type throws
            // ClassCastException instead of the missing-view error.
            ImageView icon = (ImageView) rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.tv_home_card_title;
            TextView title = (TextView) rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The card root must be a LinearLayout, or this cast throws ClassCastException.
            return new MgxkHomeCardBinding((LinearLayout) rootView, icon, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("",
                "").concat(missingId));
    }
}
