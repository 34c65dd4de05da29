/*
 * Binds one weekly bar item, a LinearLayout holding a plain View for the bar and a TextView label.
 * inflate and bind follow one path. The layout is inflated without attaching, added to the parent
 * only when asked, and then both children are found by id. A missing child stops binding with a
 * NullPointerException whose message ends with that child's resource name.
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

import stringguard.runtime.text.text.StringDecoder;

/**
 * 本周统计柱
 */
public final class ItemMgxkWeekBarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View bar;

    @NonNull
    public final TextView weekLabel;

    private ItemMgxkWeekBarBinding(@NonNull LinearLayout rootView, @NonNull View bar, @NonNull TextView weekLabel) {
        this.rootView = rootView;
        this.bar = bar;
        this.weekLabel = weekLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMgxkWeekBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMgxkWeekBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_mgxk_week_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMgxkWeekBarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.v_week_bar;
            // The bar is kept as a plain View, so any view type under this id binds. Only the
            // label must be a TextView, or its cast throws ClassCastException.
            View bar = rootView.findViewById(id);
            if (bar == null) {
                break missingId;
            }

            id = R.id.tv_week_label;
            TextView weekLabel = (TextView) rootView.findViewById(id);
            if (weekLabel == null) {
                break missingId;
            }

            return new ItemMgxkWeekBarBinding((LinearLayout) rootView, bar, weekLabel);
        }
        // Reached only after a break, so id is the first id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("",
                "").concat(missingId));
    }
}
