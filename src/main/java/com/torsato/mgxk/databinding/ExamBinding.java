/*
 * Holds the views of the exam screen: a NestedScrollView content area plus two included layouts,
 * each wrapped in its own binding type. inflate builds the layout and passes its root to bind.
 * bind finds the three children by id in order and throws NullPointerException naming the first
 * one not found. The root must be a LinearLayout for the constructor cast to succeed.
 */
package com.torsato.mgxk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.torsato.about.R;

import guard.runtime.strings.strings.StringDecoder;

public final class ExamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView contentScroll;

  @NonNull
  public final ExamBodyBinding examBodyBinding;

  @NonNull
  public final ScbgxhBinding headerBinding;

  private ExamBinding(@NonNull LinearLayout rootView, @NonNull NestedScrollView contentScroll,
      @NonNull ExamBodyBinding examBodyBinding, @NonNull ScbgxhBinding headerBinding) {
    this.rootView = rootView;
    this.contentScroll = contentScroll;
    this.examBodyBinding = examBodyBinding;
    this.headerBinding = headerBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching is left to the step below, and needs a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.bf6q2c7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run content, then exam body, then header; a break leaves id at the first one
    // missing.
    missingId: {
      id = R.id.layout_content;
      NestedScrollView contentScroll = rootView.findViewById(id);
      if (contentScroll == null) {
        break missingId;
      }

      id = R.id.layout_exam_body;
      View layoutExamBody = rootView.findViewById(id);
      if (layoutExamBody == null) {
        break missingId;
      }
      ExamBodyBinding examBodyBinding = ExamBodyBinding.bind(layoutExamBody);

      id = R.id.layout_header;
      View layoutHeader = rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }
      // This screen binds the layout_header id as ScbgxhBinding, while CollectListBinding binds
      // the same id name as TitleBarBinding.
      ScbgxhBinding headerBinding = ScbgxhBinding.bind(layoutHeader);

      return new ExamBinding((LinearLayout) rootView, contentScroll, examBodyBinding,
          headerBinding);
    }
    // Reached only through a break; the resource name of the last id tried is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("",
            "").concat(missingId));
  }
}
