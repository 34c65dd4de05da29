package com.torsato.mgxk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsato.about.R;

import protect.core.strings.strings.StringDecoder;

public final class Crlsue1Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvTitle;

    private Crlsue1Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Crlsue1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Crlsue1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.crlsue1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Crlsue1Binding bind(@NonNull View rootView) {
        // The first missing view leaves the block; its id is then named in the exception.
        int id;
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = (ImageView) rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new Crlsue1Binding((RelativeLayout) rootView, ivBack, tvTitle);
        }
        throw new NullPointerException(StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id)));
    }
}
