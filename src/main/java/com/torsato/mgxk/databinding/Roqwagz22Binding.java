/*
 * Binds a layout whose root is a FrameLayout, with references to one ImageView and three TextViews
 * found by id. Both inflate methods inflate the layout and pass it to bind. bind looks up the ids
 * in order, builds the binding only when all four are found, and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package com.torsato.mgxk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsato.about.R;

import protector.runtime.strings.strings.StringDecoder;

public final class Roqwagz22Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvWrongCount;

    /**
     * Only bind reaches this constructor, and only with four non-null views, so no field is ever
     * null.
     */
    private Roqwagz22Binding(@NonNull FrameLayout rootView, @NonNull ImageView ivCheck,
            @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvWrongCount) {
        this.rootLayout = rootView;
        this.ivCheck = ivCheck;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.tvWrongCount = tvWrongCount;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static Roqwagz22Binding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root's layout_* attributes are ignored until the
        // view is added to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Roqwagz22Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the parent only supplies the LayoutParams type; a true
        // attachToParent then adds the view and needs parent to be non-null.
        View root = inflater.inflate(R.layout.roqwagz22, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Roqwagz22Binding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        // id is updated before each lookup; if tv_time is missing, for example, id holds
        // R.id.tv_time at the break, and tv_title and tv_wrong_count are not checked.
        missingId: {
            id = R.id.iv_check;
            ImageView ivCheck = (ImageView) rootView.findViewById(id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = (TextView) rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_wrong_count;
            TextView tvWrongCount = (TextView) rootView.findViewById(id);
            if (tvWrongCount == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout root is not a FrameLayout,
            // even when all four children are present.
            return new Roqwagz22Binding((FrameLayout) rootView, ivCheck, tvTime, tvTitle,
                    tvWrongCount);
        }
        // Turns the failing id into its package:id/entry name, which becomes the end of the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("",
                "").concat(missingId));
    }
}
