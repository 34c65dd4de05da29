/*
 * Binds a layout whose root is a FrameLayout, with references to a copy button, an image, a card
 * LinearLayout and two text views found by id. The root is exposed both through getRoot and as
 * frameRoot. Both inflate methods inflate the layout and pass it to bind. bind checks the five
 * child ids in a fixed order and throws a NullPointerException naming the first missing one.
 */
package com.torsato.mgxk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsato.about.R;

import protector.runtime.strings.strings.StringDecoder;

public final class Rkq3nnBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    public final TextView btnCopyEmail;

    @NonNull
    public final ImageView ivQr;

    @NonNull
    public final LinearLayout layoutCard;

    /**
     * Refers to the same FrameLayout as rootLayout; bind assigns the root here without a lookup.
     */
    @NonNull
    public final FrameLayout frameRoot;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private; only bind calls it, once every child lookup has returned a view.
     */
    private Rkq3nnBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCopyEmail,
            @NonNull ImageView ivQr, @NonNull LinearLayout layoutCard,
            @NonNull FrameLayout frameRoot, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
        this.rootLayout = rootView;
        this.btnCopyEmail = btnCopyEmail;
        this.ivQr = ivQr;
        this.layoutCard = layoutCard;
        this.frameRoot = frameRoot;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static Rkq3nnBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the layout_* attributes on the XML root are not turned into
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Rkq3nnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only to build LayoutParams here; attaching, if asked for, is done with
        // addView and then requires a non-null parent.
        View root = inflater.inflate(R.layout.rkq3nn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Rkq3nnBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        // These ids are camel-case, such as btnCopyEmail, and must match the layout's ids exactly.
        // Each one is stored before its lookup, so a break leaves the failing id in id.
        missingId: {
            id = R.id.btnCopyEmail;
            TextView btnCopyEmail = (TextView) rootView.findViewById(id);
            if (btnCopyEmail == null) {
                break missingId;
            }

            id = R.id.ivQr;
            ImageView ivQr = (ImageView) rootView.findViewById(id);
            if (ivQr == null) {
                break missingId;
            }

            id = R.id.layoutCard;
            LinearLayout layoutCard = (LinearLayout) rootView.findViewById(id);
            if (layoutCard == null) {
                break missingId;
            }

            // Casting the root needs no id; if the root is not a FrameLayout, this throws
            // ClassCastException instead of reporting a missing id.
            FrameLayout frameRoot = (FrameLayout) rootView;

            id = R.id.tvDesc;
            TextView tvDesc = (TextView) rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new Rkq3nnBinding((FrameLayout) rootView, btnCopyEmail, ivQr, layoutCard,
                    frameRoot, tvDesc, tvTitle);
        }
        // Reached only after a break; the resource name of the missing id, in package:id/entry
        // form, is appended to the decoded message prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("",
                "").concat(missingId));
    }
}
