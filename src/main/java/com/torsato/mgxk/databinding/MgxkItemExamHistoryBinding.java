/*
 * Binds the exam history item, a LinearLayout with four TextViews for meta text, pass label, score
 * and title. Both inflate overloads end in bind. bind searches the root for each id and returns a
 * binding only when all four are present; otherwise it throws a NullPointerException ending with
 * the resource name of the first absent id.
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

import guard.runtime.strings.strings.StringDecoder;

public final class MgxkItemExamHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView metaText;

  @NonNull
  public final TextView passLabel;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView titleText;

  private MgxkItemExamHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView metaText, @NonNull TextView passLabel, @NonNull TextView scoreText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.metaText = metaText;
    this.passLabel = passLabel;
    this.scoreText = scoreText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MgxkItemExamHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MgxkItemExamHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here because attaching is done by the addView call below, and only when
    // attachToParent is true with a non-null parent.
    View root = inflater.inflate(R.layout.mgxk_item_exam_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MgxkItemExamHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run meta, pass label, score, title. If several are missing, only the first in this
      // order is named in the error.
      id = R.id.tv_meta;
      TextView metaText = (TextView) rootView.findViewById(id);
      if (metaText == null) {
        break missingId;
      }

      id = R.id.tv_pass_label;
      TextView passLabel = (TextView) rootView.findViewById(id);
      if (passLabel == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView scoreText = (TextView) rootView.findViewById(id);
      if (scoreText == null) {
        break missingId;
      }

      // tv_title is shared with the wrong-answer header layout. Each lookup is scoped to this
      // root, so the two never resolve to each other's view.
      id = R.id.tv_title;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new MgxkItemExamHistoryBinding((LinearLayout) rootView, metaText, passLabel, scoreText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
