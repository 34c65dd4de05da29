/*
 * Holds typed references to the exam_page layout: a NestedScrollView, plus two nested bindings
 * built from the views under layout_exam_body and layout_header. inflate creates the layout and
 * passes its root to bind. bind finds the three ids in order and stops at the first one missing,
 * naming it in a NullPointerException. The root must be a LinearLayout.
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

import app.support.strings.decoder.StringDecoder;

public final class ExamPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView scrollContent;

  /**
   * Built by ExamBodyBinding.bind from the view under layout_exam_body, so that view's children
   * are reached through this object.
   */
  @NonNull
  public final ExamBodyBinding examBody;

  /**
   * Created by ScbgxhBinding.bind from the view with id layout_header.
   */
  @NonNull
  public final ScbgxhBinding headerBinding;

  private ExamPageBinding(@NonNull LinearLayout rootView, @NonNull NestedScrollView scrollContent,
      @NonNull ExamBodyBinding examBody, @NonNull ScbgxhBinding headerBinding) {
    this.rootView = rootView;
    this.scrollContent = scrollContent;
    this.examBody = examBody;
    this.headerBinding = headerBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; the root is attached separately, so
    // bind gets the inflated view itself.
    View root = inflater.inflate(R.layout.exam_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamPageBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup skips the constructor and lands on the throw, with id left at the
    // lookup that failed.
    missingId: {
      id = R.id.layout_content;
      NestedScrollView scrollContent = (NestedScrollView) rootView.findViewById(id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.layout_exam_body;
      View layoutExamBody = rootView.findViewById(id);
      if (layoutExamBody == null) {
        break missingId;
      }
      // This nested bind runs only after the view is known to be non-null, and the same holds for
      // the header below.
      ExamBodyBinding examBody = ExamBodyBinding.bind(layoutExamBody);

      id = R.id.layout_header;
      View layoutHeader = rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }
      ScbgxhBinding headerBinding = ScbgxhBinding.bind(layoutHeader);

      return new ExamPageBinding((LinearLayout) rootView, scrollContent, examBody, headerBinding);
    }
    // Example: if layout_header is absent, the first two lookups succeed, and the message ends
    // with the full resource name of R.id.layout_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
