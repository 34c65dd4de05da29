/*
 * Inflates or wraps the ts4p5zyn layout and holds typed references to its NestedScrollView root
 * and four children: an answer EditText, two ExerciseTextLayout views and a TextView. Both inflate
 * overloads end in bind, which resolves each child once by id.
 */
package com.torsato.mgxk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.torsato.about.R;
import com.torsato.mgxk.widget.ExerciseTextLayout;

import stringcrypt.support.core.core.StringDecoder;

public final class Ts4p5zynBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText answerEdit;

  @NonNull
  public final ExerciseTextLayout explainLayout;

  @NonNull
  public final ExerciseTextLayout titleLayout;

  @NonNull
  public final TextView explainTitleText;

  private Ts4p5zynBinding(@NonNull NestedScrollView rootView, @NonNull EditText answerEdit,
      @NonNull ExerciseTextLayout explainLayout, @NonNull ExerciseTextLayout titleLayout,
      @NonNull TextView explainTitleText) {
    this.rootView = rootView;
    this.answerEdit = answerEdit;
    this.explainLayout = explainLayout;
    this.titleLayout = titleLayout;
    this.explainTitleText = explainTitleText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static Ts4p5zynBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Ts4p5zynBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off, so the parent only shapes layout params. The addView below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ts4p5zyn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Ts4p5zynBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found
    int id;
    // Lookups run in this order: answer, explain layout, title layout, explain title. A break
    // leaves id at the first one not found, so only that id is reported.
    missingId: {
      id = R.id.et_answer;
      EditText answerEdit = rootView.findViewById(id);
      if (answerEdit == null) {
        break missingId;
      }

      id = R.id.layout_explain;
      // findViewById infers the target type, so a view with this id of another class throws
      // ClassCastException on assignment instead of breaking out.
      ExerciseTextLayout explainLayout = rootView.findViewById(id);
      if (explainLayout == null) {
        break missingId;
      }

      id = R.id.layout_title;
      ExerciseTextLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_title_explain;
      TextView explainTitleText = rootView.findViewById(id);
      if (explainTitleText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the view passed in is a NestedScrollView.
      return new Ts4p5zynBinding((NestedScrollView) rootView, answerEdit, explainLayout,
          titleLayout, explainTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
