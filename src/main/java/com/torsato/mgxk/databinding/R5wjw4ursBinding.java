/*
 * Binds a small layout whose root is a LinearLayout, with references to a TextView button, an
 * ImageView and two text views found by id. The root itself is exposed twice, as rootLayout and as
 * layoutContainer. Both inflate methods inflate the layout and pass it to bind. bind looks up the
 * four child ids in order and throws a NullPointerException naming the first one that is missing.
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

import protector.runtime.strings.strings.StringDecoder;

public final class R5wjw4ursBinding implements ViewBinding {
    /**
     * Holds the root as a LinearLayout; bind fails with ClassCastException if the root of the tree
     * has another type.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView btnGoMock;

    @NonNull
    public final ImageView ivEmpty;

    /**
     * Refers to the same object as rootLayout, because bind assigns the root itself here rather
     * than looking up a child.
     */
    @NonNull
    public final LinearLayout layoutContainer;

    @NonNull
    public final TextView tvEmptyDesc;

    @NonNull
    public final TextView tvEmptyTitle;

    /**
     * Only bind calls this, after all four child lookups have succeeded.
     */
    private R5wjw4ursBinding(@NonNull LinearLayout rootView, @NonNull TextView btnGoMock,
            @NonNull ImageView ivEmpty, @NonNull LinearLayout layoutContainer,
            @NonNull TextView tvEmptyDesc, @NonNull TextView tvEmptyTitle) {
        this.rootLayout = rootView;
        this.btnGoMock = btnGoMock;
        this.ivEmpty = ivEmpty;
        this.layoutContainer = layoutContainer;
        this.tvEmptyDesc = tvEmptyDesc;
        this.tvEmptyTitle = tvEmptyTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * The root's layout_* attributes are ignored, because no parent is given to build
     * LayoutParams.
     */
    @NonNull
    public static R5wjw4ursBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static R5wjw4ursBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.r5wjw4urs, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static R5wjw4ursBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        // Each id is stored before its lookup, so after a break, id names the first missing view;
        // for example, a missing iv_empty stops the search before tv_empty_desc is checked.
        missingId: {
            id = R.id.btn_go_mock;
            TextView btnGoMock = (TextView) rootView.findViewById(id);
            if (btnGoMock == null) {
                break missingId;
            }

            id = R.id.iv_empty;
            ImageView ivEmpty = (ImageView) rootView.findViewById(id);
            if (ivEmpty == null) {
                break missingId;
            }

            // No lookup and no id update are needed here, because the container is the root; this
            // step can never cause a break.
            LinearLayout layoutContainer = (LinearLayout) rootView;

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

            return new R5wjw4ursBinding((LinearLayout) rootView, btnGoMock, ivEmpty,
                    layoutContainer, tvEmptyDesc, tvEmptyTitle);
        }
        // getResourceName gives the full package:id/entry name of the id left by the break, and
        // that name is appended to the decoded prefix in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("",
                "").concat(missingId));
    }
}
