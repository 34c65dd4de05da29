/*
 * Holds typed references to the seventeen child views of the exam_result layout, whose root is a
 * ConstraintLayout. These are image views, linear layouts, a progress bar, a Space and text views.
 * inflate creates the layout and passes its root to bind. bind finds each child by id, checks it
 * for null, then casts the root and builds the object. The first id not found stops the process
 * and is named in a NullPointerException.
 */
package com.torsato.mgxk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torsato.about.R;

import app.support.strings.decoder.StringDecoder;

public final class ExamResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names differ from the ids they come from: iv_back, for instance, fills iconBack, and
   * bind fixes the whole mapping.
   */
  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView iconIllust;

  @NonNull
  public final ImageView starIcon;

  @NonNull
  public final LinearLayout distributionLayout;

  @NonNull
  public final LinearLayout resultCardLayout;

  @NonNull
  public final LinearLayout weekCardLayout;

  @NonNull
  public final LinearLayout weekDotsLayout;

  /**
   * Filled from the view with id pb_accuracy, which must be a ProgressBar or the cast in bind
   * fails.
   */
  @NonNull
  public final ProgressBar accuracyProgress;

  /**
   * An android.widget.Space found by id space_status; a Space draws nothing, so only its size and
   * position in the layout matter.
   */
  @NonNull
  public final Space statusSpace;

  @NonNull
  public final TextView accuracyText;

  @NonNull
  public final TextView correctCountText;

  @NonNull
  public final TextView distributionStatText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView weekStreakText;

  @NonNull
  public final TextView wrongCountText;

  /**
   * Private, so instances come only from bind; each argument is stored unchanged in the final
   * field of the same name.
   */
  private ExamResultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconBack,
      @NonNull ImageView iconIllust, @NonNull ImageView starIcon,
      @NonNull LinearLayout distributionLayout, @NonNull LinearLayout resultCardLayout,
      @NonNull LinearLayout weekCardLayout, @NonNull LinearLayout weekDotsLayout,
      @NonNull ProgressBar accuracyProgress, @NonNull Space statusSpace,
      @NonNull TextView accuracyText, @NonNull TextView correctCountText,
      @NonNull TextView distributionStatText, @NonNull TextView durationText,
      @NonNull TextView subtitleText, @NonNull TextView titleText,
      @NonNull TextView weekStreakText, @NonNull TextView wrongCountText) {
    this.rootView = rootView;
    this.iconBack = iconBack;
    this.iconIllust = iconIllust;
    this.starIcon = starIcon;
    this.distributionLayout = distributionLayout;
    this.resultCardLayout = resultCardLayout;
    this.weekCardLayout = weekCardLayout;
    this.weekDotsLayout = weekDotsLayout;
    this.accuracyProgress = accuracyProgress;
    this.statusSpace = statusSpace;
    this.accuracyText = accuracyText;
    this.correctCountText = correctCountText;
    this.distributionStatText = distributionStatText;
    this.durationText = durationText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.weekStreakText = weekStreakText;
    this.wrongCountText = wrongCountText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching is done separately below, so
    // bind receives the inflated root itself. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.exam_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamResultBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that, after a break, the throw can name the id that
    // failed.
    int id;
    // Lookups run in alphabetical order of the ids, so when several are missing, the one reported
    // is the first alphabetically.
    missingId: {
      id = R.id.iv_back;
      // findViewById searches rootView and its descendants; each cast throws ClassCastException if
      // the found view is of another type.
      ImageView iconBack = (ImageView) rootView.findViewById(id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.iv_illust;
      ImageView iconIllust = (ImageView) rootView.findViewById(id);
      if (iconIllust == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView starIcon = (ImageView) rootView.findViewById(id);
      if (starIcon == null) {
        break missingId;
      }

      id = R.id.layout_distribution;
      LinearLayout distributionLayout = (LinearLayout) rootView.findViewById(id);
      if (distributionLayout == null) {
        break missingId;
      }

      id = R.id.layout_result_card;
      LinearLayout resultCardLayout = (LinearLayout) rootView.findViewById(id);
      if (resultCardLayout == null) {
        break missingId;
      }

      id = R.id.layout_week_card;
      LinearLayout weekCardLayout = (LinearLayout) rootView.findViewById(id);
      if (weekCardLayout == null) {
        break missingId;
      }

      id = R.id.layout_week_dots;
      LinearLayout weekDotsLayout = (LinearLayout) rootView.findViewById(id);
      if (weekDotsLayout == null) {
        break missingId;
      }

      id = R.id.pb_accuracy;
      ProgressBar accuracyProgress = (ProgressBar) rootView.findViewById(id);
      if (accuracyProgress == null) {
        break missingId;
      }

      id = R.id.space_status;
      // The cast is to android.widget.Space; if this id belongs to a view of another type, bind
      // fails here with ClassCastException.
      Space statusSpace = (Space) rootView.findViewById(id);
      if (statusSpace == null) {
        break missingId;
      }

      id = R.id.tv_accuracy;
      TextView accuracyText = (TextView) rootView.findViewById(id);
      if (accuracyText == null) {
        break missingId;
      }

      id = R.id.tv_correct_count;
      TextView correctCountText = (TextView) rootView.findViewById(id);
      if (correctCountText == null) {
        break missingId;
      }

      id = R.id.tv_distribution_stat;
      TextView distributionStatText = (TextView) rootView.findViewById(id);
      if (distributionStatText == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView durationText = (TextView) rootView.findViewById(id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView subtitleText = (TextView) rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_week_streak;
      TextView weekStreakText = (TextView) rootView.findViewById(id);
      if (weekStreakText == null) {
        break missingId;
      }

      id = R.id.tv_wrong_count;
      TextView wrongCountText = (TextView) rootView.findViewById(id);
      if (wrongCountText == null) {
        break missingId;
      }

      // This cast requires a ConstraintLayout root. A root of another type fails here only after
      // all seventeen lookups have succeeded.
      return new ExamResultBinding((ConstraintLayout) rootView, iconBack, iconIllust, starIcon,
          distributionLayout, resultCardLayout, weekCardLayout, weekDotsLayout, accuracyProgress,
          statusSpace, accuracyText, correctCountText, distributionStatText, durationText,
          subtitleText, titleText, weekStreakText, wrongCountText);
    }
    // Example: if only tv_wrong_count is absent, sixteen lookups succeed, the last break leaves id
    // at R.id.tv_wrong_count, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
