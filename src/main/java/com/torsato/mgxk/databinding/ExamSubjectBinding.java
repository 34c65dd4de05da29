/*
 * Binds the exam_subject layout, an icon, an indicator view and a subject title inside a
 * LinearLayout, to typed fields. inflate passes the inflated root to bind, which looks up the
 * three views in order and throws a NullPointerException naming the first missing id.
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

import guard.runtime.strings.strings.StringDecoder;

public final class ExamSubjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconImage;

  /**
   * A plain View, so any view class with the v_indicator id satisfies bind.
   */
  @NonNull
  public final View indicator;

  @NonNull
  public final TextView titleText;

  private ExamSubjectBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImage, @NonNull View indicator, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.indicator = indicator;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the row root is returned; attaching below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.exam_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamSubjectBinding bind(@NonNull View rootView) {
    int id;
    // id is set ahead of each lookup, so the exception can report the first one that failed.
    missingId: {
      id = R.id.iv_icon;
      ImageView iconImage = (ImageView) rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.v_indicator;
      View indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three children have been found.
      return new ExamSubjectBinding((LinearLayout) rootView, iconImage, indicator, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
