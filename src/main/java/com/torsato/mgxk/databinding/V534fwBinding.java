/*
 * Binds the layout v534fw, a LinearLayout whose three TextViews are exposed as avgText, countText
 * and scoreText. inflate builds the layout, adds it to the parent only when asked, and hands it to
 * bind. bind looks the three views up by id in that order. The first one missing stops binding
 * with a NullPointerException ending in its resource name, so every returned binding has all three
 * references set.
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

public final class V534fwBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView avgText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView scoreText;

  private V534fwBinding(@NonNull LinearLayout rootView, @NonNull TextView avgText, @NonNull TextView countText, @NonNull TextView scoreText) {
    this.rootView = rootView;
    this.avgText = avgText;
    this.countText = countText;
    this.scoreText = scoreText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V534fwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V534fwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params; the root is added to it below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.v534fw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V534fwBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_avg;
      TextView avgText = (TextView) rootView.findViewById(id);
      if (avgText == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView countText = (TextView) rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      // tv_score is also used by the exam history item. That causes no clash, because findViewById
      // searches only under this root.
      id = R.id.tv_score;
      TextView scoreText = (TextView) rootView.findViewById(id);
      if (scoreText == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout.
      return new V534fwBinding((LinearLayout) rootView, avgText, countText, scoreText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
