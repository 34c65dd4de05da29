/*
 * Binds the exam_body layout to typed fields: a subject section with its list, labels for type,
 * content and count, a tip view, a paper spinner, paper meta and duration texts, a type summary
 * and a start button. inflate inflates the layout unattached and passes its root to bind. bind
 * looks up fifteen child views one by one and stops at the first missing id, throwing a
 * NullPointerException that names it. Only when every view is found does it build the binding
 * around the LinearLayout root.
 */
package com.torsato.mgxk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torsato.about.R;

import guard.runtime.strings.strings.StringDecoder;

public final class ExamBodyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView subjectTitle;

  @NonNull
  public final LinearLayout subjectSection;

  @NonNull
  public final RecyclerView subjectRecycler;

  @NonNull
  public final TextView subjectTypeLabel;

  @NonNull
  public final TextView typeDesc;

  @NonNull
  public final TextView contentLabel;

  @NonNull
  public final TextView contentTip;

  @NonNull
  public final TextView countLabel;

  @NonNull
  public final TextView countValue;

  /**
   * Declared as a plain View, so callers get only View methods, and bind does no cast for it.
   */
  @NonNull
  public final View tipView;

  /**
   * Bound from spinner_exam_paper; the field name does not follow the id.
   */
  @NonNull
  public final Spinner ruleSpinner;

  @NonNull
  public final TextView paperMeta;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView typeSummary;

  /**
   * Typed as TextView; bind casts the btn_start view to it, so the layout must use a TextView or a
   * subclass of it.
   */
  @NonNull
  public final TextView startButton;

  /**
   * Private constructor taking every view; bind is the only caller, and it calls it only after all
   * lookups succeed.
   */
  private ExamBodyBinding(@NonNull LinearLayout rootView, @NonNull TextView subjectTitle, @NonNull LinearLayout subjectSection, @NonNull RecyclerView subjectRecycler, @NonNull TextView subjectTypeLabel, @NonNull TextView typeDesc, @NonNull TextView contentLabel, @NonNull TextView contentTip, @NonNull TextView countLabel, @NonNull TextView countValue, @NonNull View tipView, @NonNull Spinner ruleSpinner, @NonNull TextView paperMeta, @NonNull TextView durationText, @NonNull TextView typeSummary, @NonNull TextView startButton) {
    this.rootView = rootView;
    this.subjectTitle = subjectTitle;
    this.subjectSection = subjectSection;
    this.subjectRecycler = subjectRecycler;
    this.subjectTypeLabel = subjectTypeLabel;
    this.typeDesc = typeDesc;
    this.contentLabel = contentLabel;
    this.contentTip = contentTip;
    this.countLabel = countLabel;
    this.countValue = countValue;
    this.tipView = tipView;
    this.ruleSpinner = ruleSpinner;
    this.paperMeta = paperMeta;
    this.durationText = durationText;
    this.typeSummary = typeSummary;
    this.startButton = startButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so the layout root comes back; a non-null parent still
    // provides layout params.
    View root = inflater.inflate(R.layout.exam_body, parent, false);
    // When attachToParent is true the parent must be non-null, because the view is added to it
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamBodyBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break out of this labeled block leaves id holding
    // the view that was not found.
    missingId: {
      id = R.id.tv_subject_title;
      TextView subjectTitle = (TextView) rootView.findViewById(id);
      if (subjectTitle == null) {
        break missingId;
      }

      id = R.id.layout_subject_section;
      LinearLayout subjectSection = (LinearLayout) rootView.findViewById(id);
      if (subjectSection == null) {
        break missingId;
      }

      id = R.id.rv_subject;
      // The casts here are explicit, so a view of the wrong class fails with ClassCastException
      // rather than the missing-view exception.
      RecyclerView subjectRecycler = (RecyclerView) rootView.findViewById(id);
      if (subjectRecycler == null) {
        break missingId;
      }

      id = R.id.tv_subject_type_label;
      TextView subjectTypeLabel = (TextView) rootView.findViewById(id);
      if (subjectTypeLabel == null) {
        break missingId;
      }

      id = R.id.tv_type_desc;
      TextView typeDesc = (TextView) rootView.findViewById(id);
      if (typeDesc == null) {
        break missingId;
      }

      id = R.id.tv_content_label;
      TextView contentLabel = (TextView) rootView.findViewById(id);
      if (contentLabel == null) {
        break missingId;
      }

      id = R.id.tv_content_tip;
      TextView contentTip = (TextView) rootView.findViewById(id);
      if (contentTip == null) {
        break missingId;
      }

      id = R.id.tv_count_label;
      TextView countLabel = (TextView) rootView.findViewById(id);
      if (countLabel == null) {
        break missingId;
      }

      id = R.id.tv_count_value;
      TextView countValue = (TextView) rootView.findViewById(id);
      if (countValue == null) {
        break missingId;
      }

      id = R.id.v_tip;
      // No cast here: any View type in the layout is accepted for v_tip.
      View tipView = rootView.findViewById(id);
      if (tipView == null) {
        break missingId;
      }

      id = R.id.spinner_exam_paper;
      Spinner ruleSpinner = (Spinner) rootView.findViewById(id);
      if (ruleSpinner == null) {
        break missingId;
      }

      id = R.id.tv_paper_meta;
      TextView paperMeta = (TextView) rootView.findViewById(id);
      if (paperMeta == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView durationText = (TextView) rootView.findViewById(id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.tv_type_summary;
      TextView typeSummary = (TextView) rootView.findViewById(id);
      if (typeSummary == null) {
        break missingId;
      }

      id = R.id.btn_start;
      TextView startButton = (TextView) rootView.findViewById(id);
      if (startButton == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the root must be a LinearLayout.
      return new ExamBodyBinding((LinearLayout) rootView, subjectTitle, subjectSection, subjectRecycler, subjectTypeLabel, typeDesc, contentLabel, contentTip, countLabel, countValue, tipView, ruleSpinner, paperMeta, durationText, typeSummary, startButton);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message is the text StringDecoder.decode returns, followed by that name.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
