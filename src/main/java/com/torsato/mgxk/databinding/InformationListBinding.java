/*
 * Binds the information-list screen. The three-argument inflate creates the layout and passes its
 * root to bind. bind looks up the back button, the list, the title and the top bar in that order,
 * and builds the binding only if all four exist. getRoot returns the ConstraintLayout root.
 */
package com.torsato.mgxk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torsato.about.R;

import stringguard.runtime.text.text.StringDecoder;

/**
 * 信息列表页面
 */
public final class InformationListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final RecyclerView informationList;

    @NonNull
    public final TextView titleText;

    /**
     * A ConstraintLayout nested inside the root, found under R.id.v_top, so it is cast separately
     * from the root's own cast.
     */
    @NonNull
    public final ConstraintLayout topView;

    private InformationListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
            @NonNull RecyclerView informationList, @NonNull TextView titleText,
            @NonNull ConstraintLayout topView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.informationList = informationList;
        this.titleText = titleText;
        this.topView = topView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InformationListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InformationListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. With attachToParent true, a null parent fails
        // at addView.
        View root = inflater.inflate(R.layout.f2o0ou4o, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InformationListBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run back button, list, title, top bar. The first null leaves id at that view's
        // id: a layout without tv_title stops at R.id.tv_title, and v_top is never searched.
        missingId: {
            id = R.id.iv_back;
            ImageView backButton = (ImageView) rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.rv_information;
            RecyclerView informationList = (RecyclerView) rootView.findViewById(id);
            if (informationList == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = (TextView) rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.v_top;
            ConstraintLayout topView = (ConstraintLayout) rootView.findViewById(id);
            if (topView == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only here, after all four children have been
            // found.
            return new InformationListBinding((ConstraintLayout) rootView, backButton, informationList,
                    titleText, topView);
        }
        // getResourceName gives the full name of the missing view, which is appended to the
        // decoded prefix to form the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("",
                "").concat(missingId));
    }
}
