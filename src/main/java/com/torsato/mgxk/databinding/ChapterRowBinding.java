/*
 * Binds the chapter row layout item_mgxk_home_chapter to typed view fields. inflate builds the
 * view tree and hands it to bind, which looks up five views by id and wraps them together with the
 * root. bind fails fast with a NullPointerException naming the first id it cannot find, so a
 * binding never holds a missing view. The root must be a LinearLayout, because bind casts it
 * without checking.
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
 * 章节列表项
 */
public final class ChapterRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView numberText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subTitleText;

    @NonNull
    public final TextView practicedText;

    @NonNull
    public final TextView actionButton;

    /**
     * Private: instances come only from bind, which checks every view first.
     */
    private ChapterRowBinding(@NonNull LinearLayout rootView, @NonNull TextView numberText, @NonNull TextView titleText, @NonNull TextView subTitleText, @NonNull TextView practicedText, @NonNull TextView actionButton) {
        this.rootView = rootView;
        this.numberText = numberText;
        this.titleText = titleText;
        this.subTitleText = subTitleText;
        this.practicedText = practicedText;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChapterRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChapterRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is false here, so inflate returns the row itself, while a non-null parent
        // still supplies layout params; attaching is done by hand below.
        View root = inflater.inflate(R.layout.item_mgxk_home_chapter, parent, false);
        // Callers passing true must also pass a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChapterRowBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so breaking out of this block leaves id on the
        // first view not found.
        missingId: {
            id = R.id.tv_chapter_number;
            TextView numberText = (TextView) rootView.findViewById(id);
            if (numberText == null) {
                break missingId;
            }

            id = R.id.tv_chapter_title;
            TextView titleText = (TextView) rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tv_chapter_subtitle;
            TextView subTitleText = (TextView) rootView.findViewById(id);
            if (subTitleText == null) {
                break missingId;
            }

            id = R.id.tv_chapter_practiced;
            TextView practicedText = (TextView) rootView.findViewById(id);
            if (practicedText == null) {
                break missingId;
            }

            id = R.id.btn_chapter_action;
            TextView actionButton = (TextView) rootView.findViewById(id);
            if (actionButton == null) {
                break missingId;
            }

            // Reached only when all five views exist; the root is cast to LinearLayout here.
            return new ChapterRowBinding((LinearLayout) rootView, numberText, titleText, subTitleText, practicedText, actionButton);
        }
        // The resource name, in package:type/entry form, is appended to the text
        // StringDecoder.decode returns to build the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("",
                "").concat(missingId));
    }
}
