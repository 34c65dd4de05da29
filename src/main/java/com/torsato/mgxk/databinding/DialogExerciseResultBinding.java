/*
 * Binds the dialog_exercise_result layout to typed fields: the user's answer next to reference
 * text, a close icon and two choice buttons. inflate passes the freshly inflated root to bind.
 * bind looks up five views in order and throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.torsato.mgxk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsato.about.R;
import com.torsato.mgxk.widget.ExerciseTextLayout;

public final class DialogExerciseResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView userAnswerText;

  /**
   * Filled from the layout_reference view, so the field name and the id differ.
   */
  @NonNull
  public final ExerciseTextLayout explanationLayout;

  /**
   * cancelButton is the btn_self_wrong view and confirmButton is the btn_self_right view; these
   * fields do not follow the id names.
   */
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  private DialogExerciseResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeButton,
      @NonNull TextView userAnswerText,
      @NonNull ExerciseTextLayout explanationLayout,
      @NonNull TextView cancelButton,
      @NonNull TextView confirmButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.userAnswerText = userAnswerText;
    this.explanationLayout = explanationLayout;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExerciseResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExerciseResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so root is the dialog layout itself; attaching happens below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_exercise_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExerciseResultBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found
    int id;
    missingId: {
      id = R.id.iv_close;
      // The order of these lookups decides which id the exception names when several views are
      // missing.
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.tv_user_answer;
      TextView userAnswerText = rootView.findViewById(id);
      if (userAnswerText == null) {
        break missingId;
      }

      id = R.id.layout_reference;
      ExerciseTextLayout explanationLayout = rootView.findViewById(id);
      if (explanationLayout == null) {
        break missingId;
      }

      id = R.id.btn_self_wrong;
      TextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_self_right;
      TextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, and any other root type fails here with
      // ClassCastException.
      return new DialogExerciseResultBinding((LinearLayout) rootView, closeButton, userAnswerText, explanationLayout, cancelButton, confirmButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed text followed by the full resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
