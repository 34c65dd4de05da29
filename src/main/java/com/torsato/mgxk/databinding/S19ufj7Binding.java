/*
 * Binds a layout whose root is a LinearLayout and which holds a NestedScrollView, a RecyclerView
 * and three included sub-layouts, each wrapped in its own binding. bind finds each included view
 * by id and passes it to that binding's own bind method, so the sub-layout's children are checked
 * too. A missing top-level id throws a NullPointerException naming it. An exception from a nested
 * bind propagates out of this method, and the remaining lookups do not run.
 */
package com.torsato.mgxk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torsato.about.R;

import protector.runtime.strings.strings.StringDecoder;

public final class S19ufj7Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final NestedScrollView layoutContent;

    /**
     * Built by R5wjw4ursBinding.bind on the view with id layout_empty, so that view must be a
     * LinearLayout holding btn_go_mock, iv_empty, tv_empty_desc and tv_empty_title.
     */
    @NonNull
    public final R5wjw4ursBinding emptyBinding;

    /**
     * Built by TitleBarBinding.bind on the view with id layout_header; what it requires inside
     * that view is decided by that class.
     */
    @NonNull
    public final TitleBarBinding headerBinding;

    @NonNull
    public final V534fwBinding summaryBinding;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Only bind calls this, after every direct lookup and nested bind has succeeded.
     */
    private S19ufj7Binding(@NonNull LinearLayout rootView,
            @NonNull NestedScrollView layoutContent, @NonNull R5wjw4ursBinding emptyBinding,
            @NonNull TitleBarBinding headerBinding, @NonNull V534fwBinding summaryBinding,
            @NonNull RecyclerView recyclerView) {
        this.rootLayout = rootView;
        this.layoutContent = layoutContent;
        this.emptyBinding = emptyBinding;
        this.headerBinding = headerBinding;
        this.summaryBinding = summaryBinding;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static S19ufj7Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static S19ufj7Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams; if attachToParent is true, the view is added with
        // addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.s19ufj7, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static S19ufj7Binding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        // The order matters: the id of an included root is checked first, then its binding is
        // built, so a missing include is reported under this layout's id, while a missing child
        // inside it is reported by the nested bind.
        missingId: {
            id = R.id.layout_content;
            NestedScrollView layoutContent = (NestedScrollView) rootView.findViewById(id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.layout_empty;
            // Looked up as a plain View, because the nested bind performs its own cast and lookups
            // on it.
            View layoutEmpty = rootView.findViewById(id);
            if (layoutEmpty == null) {
                break missingId;
            }
            // Throws its own exception, naming a child id such as iv_empty, if the included layout
            // is incomplete; recycler_view is then never looked up.
            R5wjw4ursBinding emptyBinding = R5wjw4ursBinding.bind(layoutEmpty);

            id = R.id.layout_header;
            View layoutHeader = rootView.findViewById(id);
            if (layoutHeader == null) {
                break missingId;
            }
            // Any exception TitleBarBinding.bind throws on this view propagates out of this method
            // as it is.
            TitleBarBinding headerBinding = TitleBarBinding.bind(layoutHeader);

            id = R.id.layout_summary;
            View layoutSummary = rootView.findViewById(id);
            if (layoutSummary == null) {
                break missingId;
            }
            V534fwBinding summaryBinding = V534fwBinding.bind(layoutSummary);

            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a different root type throws ClassCastException
            // after all lookups have passed.
            return new S19ufj7Binding((LinearLayout) rootView, layoutContent, emptyBinding,
                    headerBinding, summaryBinding, recyclerView);
        }
        // Covers only top-level ids such as layout_content or recycler_view; its resource name is
        // appended to the decoded prefix to form the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("",
                "").concat(missingId));
    }
}
