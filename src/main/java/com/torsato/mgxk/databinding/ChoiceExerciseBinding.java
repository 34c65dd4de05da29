/*
 * Binds the choice_exercise layout to typed fields: a NestedScrollView holding the question index,
 * question text, option list, answer panel and explanation. inflate inflates the layout and passes
 * its root to bind. bind finds seven views by id in a fixed order and throws a
 * NullPointerException naming the first one missing. Nothing is cached, so each inflate or bind
 * call makes a new binding over the given views.
 */
package com.torsato.mgxk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torsato.about.R;
import com.torsato.mgxk.widget.ExerciseTextLayout;

public final class ChoiceExerciseBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView indexText;

  /**
   * Both text areas use ExerciseTextLayout; they differ only in the id bind looks them up with.
   */
  @NonNull
  public final ExerciseTextLayout questionView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout answerLayout;

  @NonNull
  public final TextView correctAnswerText;

  @NonNull
  public final TextView myAnswerText;

  @NonNull
  public final ExerciseTextLayout explainView;

  private ChoiceExerciseBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView indexText,
      @NonNull ExerciseTextLayout questionView,
      @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout answerLayout,
      @NonNull TextView correctAnswerText,
      @NonNull TextView myAnswerText,
      @NonNull ExerciseTextLayout explainView) {
    this.rootView = rootView;
    this.indexText = indexText;
    this.questionView = questionView;
    this.recyclerView = recyclerView;
    this.answerLayout = answerLayout;
    this.correctAnswerText = correctAnswerText;
    this.myAnswerText = myAnswerText;
    this.explainView = explainView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChoiceExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChoiceExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the returned view is the layout's own root rather than the parent; a
    // given parent still sets its layout params.
    View root = inflater.inflate(R.layout.choice_exercise, parent, false);
    if (attachToParent) {
      // Attaching by hand needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChoiceExerciseBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found
    int id;
    missingId: {
      id = R.id.tv_index;
      // There is no explicit cast: findViewById's generic return type is inferred from the
      // variable, so a view of another class fails at this assignment with ClassCastException.
      TextView indexText = rootView.findViewById(id);
      if (indexText == null) {
        break missingId;
      }

      id = R.id.layout_question;
      ExerciseTextLayout questionView = rootView.findViewById(id);
      if (questionView == null) {
        break missingId;
      }

      id = R.id.rv_options;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.layout_answer;
      LinearLayout answerLayout = rootView.findViewById(id);
      if (answerLayout == null) {
        break missingId;
      }

      id = R.id.tv_correct_answer;
      TextView correctAnswerText = rootView.findViewById(id);
      if (correctAnswerText == null) {
        break missingId;
      }

      id = R.id.tv_my_answer;
      TextView myAnswerText = rootView.findViewById(id);
      if (myAnswerText == null) {
        break missingId;
      }

      id = R.id.layout_explain;
      ExerciseTextLayout explainView = rootView.findViewById(id);
      if (explainView == null) {
        break missingId;
      }

      // The root must itself be a NestedScrollView, or this cast fails even after all the children
      // were found.
      return new ChoiceExerciseBinding((NestedScrollView) rootView, indexText, questionView, recyclerView, answerLayout, correctAnswerText, myAnswerText, explainView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name, for example the tv_index entry when that view is
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
