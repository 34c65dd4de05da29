/*
 * Turns the multiple-choice exercise layout, rooted at a NestedScrollView, into one object holding
 * typed references to seven of its child views. Both inflate overloads inflate the layout and hand
 * the root to bind. bind looks up each view by id once, then either returns a fully filled binding
 * or throws a NullPointerException naming the first id it could not find. The constructor is
 * private and only bind calls it, so every binding a caller gets has all references non-null and
 * fixed for its lifetime.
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

public final class FragmentMgxkMultiChoiceExerciseBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView questionNumber;

  @NonNull
  public final ExerciseTextLayout questionText;

  @NonNull
  public final RecyclerView optionsList;

  @NonNull
  public final LinearLayout answerContainer;

  @NonNull
  public final TextView correctAnswer;

  @NonNull
  public final TextView myAnswer;

  @NonNull
  public final ExerciseTextLayout explainText;

  private FragmentMgxkMultiChoiceExerciseBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView questionNumber,
      @NonNull ExerciseTextLayout questionText,
      @NonNull RecyclerView optionsList,
      @NonNull LinearLayout answerContainer,
      @NonNull TextView correctAnswer,
      @NonNull TextView myAnswer,
      @NonNull ExerciseTextLayout explainText) {
    this.rootView = rootView;
    this.questionNumber = questionNumber;
    this.questionText = questionText;
    this.optionsList = optionsList;
    this.answerContainer = answerContainer;
    this.correctAnswer = correctAnswer;
    this.myAnswer = myAnswer;
    this.explainText = explainText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMgxkMultiChoiceExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's own
    // layout_width and layout_height attributes are dropped until the root is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMgxkMultiChoiceExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attach is always false here, so the inflater uses it only to build
    // matching layout params. Attaching is done just below, and attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_mgxk_multi_choice_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMgxkMultiChoiceExerciseBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found
    int id;
    // Each lookup stores its id before searching, so when a view is absent the break leaves id set
    // to that view's id for the error below. Lookups stop at the first miss, and later views are
    // never searched.
    missingId: {
      id = R.id.tv_index;
      TextView questionNumber = rootView.findViewById(id);
      if (questionNumber == null) {
        break missingId;
      }

      id = R.id.layout_question;
      ExerciseTextLayout questionText = rootView.findViewById(id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.rv_options;
      RecyclerView optionsList = rootView.findViewById(id);
      if (optionsList == null) {
        break missingId;
      }

      id = R.id.layout_answer;
      LinearLayout answerContainer = rootView.findViewById(id);
      if (answerContainer == null) {
        break missingId;
      }

      id = R.id.tv_correct_answer;
      TextView correctAnswer = rootView.findViewById(id);
      if (correctAnswer == null) {
        break missingId;
      }

      id = R.id.tv_my_answer;
      TextView myAnswer = rootView.findViewById(id);
      if (myAnswer == null) {
        break missingId;
      }

      id = R.id.layout_explain;
      ExerciseTextLayout explainText = rootView.findViewById(id);
      if (explainText == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, as getRoot promises; any other root type makes this
      // cast throw ClassCastException.
      return new FragmentMgxkMultiChoiceExerciseBinding((NestedScrollView) rootView, questionNumber, questionText, optionsList, answerContainer, correctAnswer, myAnswer, explainText);
    }
    // getResourceName gives the full package:type/entry name, so for example a missing question
    // text view is reported by its layout_question entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
