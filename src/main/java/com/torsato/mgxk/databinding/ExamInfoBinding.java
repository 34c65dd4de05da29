/*
 * Holds direct references to the views of the exam-information screen, so callers do not need
 * their own id lookups. Both inflate overloads end in the three-argument one. It builds the view
 * tree and passes the root to bind. bind finds all twenty-eight child views by id, checking each
 * for null in a fixed order, and calls the private constructor only when every one is present.
 * getRoot then returns the ConstraintLayout root. The object keeps no state beyond these final
 * references, which are set once.
 */
package com.torsato.mgxk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torsato.about.R;

import stringguard.runtime.text.text.StringDecoder;

/**
 * 考试信息页面
 */
public final class ExamInfoBinding implements ViewBinding {
    /**
     * The root of the inflated layout. It is private and exposed only through getRoot. bind fills
     * it by casting the given view to ConstraintLayout, so a layout with any other root type fails
     * there with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found under R.id.btn_start but typed as a TextView, so the layout must put a TextView or one
     * of its subclasses under that id.
     */
    @NonNull
    public final TextView startButton;

    @NonNull
    public final LinearLayout cardExamPaper;

    @NonNull
    public final ConstraintLayout cardExamSubject;

    @NonNull
    public final LinearLayout cardExamTime;

    @NonNull
    public final LinearLayout cardExamType;

    @NonNull
    public final LinearLayout cardSubjectLeft;

    @NonNull
    public final LinearLayout cardSubjectRight;

    @NonNull
    public final ImageView examBadge;

    /**
     * Bound from R.id.layoutExamBody, whose name differs in style from the snake-case ids around
     * it; a rename in the layout must be matched here.
     */
    @NonNull
    public final LinearLayout examBody;

    @NonNull
    public final LinearLayout subjectDualLayout;

    @NonNull
    public final LinearLayout subjectPanelLayout;

    /**
     * Found under R.id.recycler_view. It is separate from subjectRecycler (R.id.rv_subject), so an
     * adapter set on one list does not affect the other.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RecyclerView subjectRecycler;

    @NonNull
    public final Spinner paperSpinner;

    @NonNull
    public final TextView examLevelName;

    @NonNull
    public final TextView examNameLabel;

    @NonNull
    public final TextView examPaperName;

    @NonNull
    public final TextView examPaperScore;

    @NonNull
    public final TextView examPaperTip;

    @NonNull
    public final TextView examSubjectLabel;

    @NonNull
    public final TextView examTime;

    @NonNull
    public final TextView examTimeTitle;

    @NonNull
    public final TextView examType;

    @NonNull
    public final TextView subjectLeftText;

    @NonNull
    public final TextView subjectRightText;

    /**
     * Found under R.id.tv_title_exam_paper_score, while examPaperScore comes from
     * R.id.tv_exam_paper_score; the two are separate TextViews.
     */
    @NonNull
    public final TextView examPaperScoreTitle;

    /**
     * Typed as plain View, so bind accepts any widget under R.id.v_top_dash without a cast, and
     * only View methods are reachable through this field.
     */
    @NonNull
    public final View topDashView;

    /**
     * Also a plain View, found under R.id.view_bottom_spacer without any cast.
     */
    @NonNull
    public final View bottomSpacer;

    /**
     * Receives every view already found by bind. Because the constructor is private, instances
     * come only from bind, which has null-checked every argument first.
     */
    private ExamInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView startButton,
            @NonNull LinearLayout cardExamPaper, @NonNull ConstraintLayout cardExamSubject,
            @NonNull LinearLayout cardExamTime, @NonNull LinearLayout cardExamType,
            @NonNull LinearLayout cardSubjectLeft, @NonNull LinearLayout cardSubjectRight,
            @NonNull ImageView examBadge, @NonNull LinearLayout examBody,
            @NonNull LinearLayout subjectDualLayout, @NonNull LinearLayout subjectPanelLayout,
            @NonNull RecyclerView recyclerView, @NonNull RecyclerView subjectRecycler,
            @NonNull Spinner paperSpinner, @NonNull TextView examLevelName,
            @NonNull TextView examNameLabel, @NonNull TextView examPaperName,
            @NonNull TextView examPaperScore, @NonNull TextView examPaperTip,
            @NonNull TextView examSubjectLabel, @NonNull TextView examTime,
            @NonNull TextView examTimeTitle, @NonNull TextView examType,
            @NonNull TextView subjectLeftText, @NonNull TextView subjectRightText,
            @NonNull TextView examPaperScoreTitle, @NonNull View topDashView,
            @NonNull View bottomSpacer) {
        this.rootView = rootView;
        this.startButton = startButton;
        this.cardExamPaper = cardExamPaper;
        this.cardExamSubject = cardExamSubject;
        this.cardExamTime = cardExamTime;
        this.cardExamType = cardExamType;
        this.cardSubjectLeft = cardSubjectLeft;
        this.cardSubjectRight = cardSubjectRight;
        this.examBadge = examBadge;
        this.examBody = examBody;
        this.subjectDualLayout = subjectDualLayout;
        this.subjectPanelLayout = subjectPanelLayout;
        this.recyclerView = recyclerView;
        this.subjectRecycler = subjectRecycler;
        this.paperSpinner = paperSpinner;
        this.examLevelName = examLevelName;
        this.examNameLabel = examNameLabel;
        this.examPaperName = examPaperName;
        this.examPaperScore = examPaperScore;
        this.examPaperTip = examPaperTip;
        this.examSubjectLabel = examSubjectLabel;
        this.examTime = examTime;
        this.examTimeTitle = examTimeTitle;
        this.examType = examType;
        this.subjectLeftText = subjectLeftText;
        this.subjectRightText = subjectRightText;
        this.examPaperScoreTitle = examPaperScoreTitle;
        this.topDashView = topDashView;
        this.bottomSpacer = bottomSpacer;
    }

    /**
     * Returns the same root instance on every call, which is the outermost view of the layout as
     * the ViewBinding contract requires.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached; the caller must add it to a hierarchy itself.
     */
    @NonNull
    public static ExamInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because the true branch calls
     * parent.addView.
     */
    @NonNull
    public static ExamInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build the root's layout params from parent
        // without attaching it, and makes inflate return the layout's own root rather than parent.
        // Attaching is then done by hand below, so bind always gets the real root.
        View root = inflater.inflate(R.layout.fp0dhx, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view tree whose root is a ConstraintLayout holding all the ids below, whether
     * it came from inflate or was inflated elsewhere. It either returns a complete binding or
     * throws; it never returns a partial one.
     */
    @NonNull
    public static ExamInfoBinding bind(@NonNull View rootView) {
        // id always holds the id currently being looked up, so after a break it names the first
        // view that was missing.
        int id;
        // Each lookup breaks out of this labelled block on null, and reaching the return means all
        // twenty-eight views were found. Example: if btn_start is present but card_exam_paper is
        // absent, the second check breaks with id equal to R.id.card_exam_paper, and all later
        // lookups are skipped.
        missingId: {
            id = R.id.btn_start;
            // findViewById searches rootView and its descendants. The cast runs before the null
            // check, but casting null never fails, so a missing view reaches the check; a view of
            // the wrong type instead throws ClassCastException.
            TextView startButton = (TextView) rootView.findViewById(id);
            if (startButton == null) {
                break missingId;
            }

            id = R.id.card_exam_paper;
            LinearLayout cardExamPaper = (LinearLayout) rootView.findViewById(id);
            if (cardExamPaper == null) {
                break missingId;
            }

            id = R.id.card_exam_subject;
            ConstraintLayout cardExamSubject = (ConstraintLayout) rootView.findViewById(id);
            if (cardExamSubject == null) {
                break missingId;
            }

            id = R.id.card_exam_time;
            LinearLayout cardExamTime = (LinearLayout) rootView.findViewById(id);
            if (cardExamTime == null) {
                break missingId;
            }

            id = R.id.card_exam_type;
            LinearLayout cardExamType = (LinearLayout) rootView.findViewById(id);
            if (cardExamType == null) {
                break missingId;
            }

            id = R.id.card_subject_left;
            LinearLayout cardSubjectLeft = (LinearLayout) rootView.findViewById(id);
            if (cardSubjectLeft == null) {
                break missingId;
            }

            id = R.id.card_subject_right;
            LinearLayout cardSubjectRight = (LinearLayout) rootView.findViewById(id);
            if (cardSubjectRight == null) {
                break missingId;
            }

            id = R.id.iv_exam_badge;
            ImageView examBadge = (ImageView) rootView.findViewById(id);
            if (examBadge == null) {
                break missingId;
            }

            id = R.id.layoutExamBody;
            LinearLayout examBody = (LinearLayout) rootView.findViewById(id);
            if (examBody == null) {
                break missingId;
            }

            id = R.id.layout_subject_dual;
            LinearLayout subjectDualLayout = (LinearLayout) rootView.findViewById(id);
            if (subjectDualLayout == null) {
                break missingId;
            }

            id = R.id.layout_subject_panel;
            LinearLayout subjectPanelLayout = (LinearLayout) rootView.findViewById(id);
            if (subjectPanelLayout == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rv_subject;
            RecyclerView subjectRecycler = (RecyclerView) rootView.findViewById(id);
            if (subjectRecycler == null) {
                break missingId;
            }

            id = R.id.spinner_exam_paper;
            Spinner paperSpinner = (Spinner) rootView.findViewById(id);
            if (paperSpinner == null) {
                break missingId;
            }

            id = R.id.tv_exam_level_name;
            TextView examLevelName = (TextView) rootView.findViewById(id);
            if (examLevelName == null) {
                break missingId;
            }

            id = R.id.tv_exam_name_label;
            TextView examNameLabel = (TextView) rootView.findViewById(id);
            if (examNameLabel == null) {
                break missingId;
            }

            id = R.id.tv_exam_paper_name;
            TextView examPaperName = (TextView) rootView.findViewById(id);
            if (examPaperName == null) {
                break missingId;
            }

            id = R.id.tv_exam_paper_score;
            TextView examPaperScore = (TextView) rootView.findViewById(id);
            if (examPaperScore == null) {
                break missingId;
            }

            id = R.id.tv_exam_paper_tip;
            TextView examPaperTip = (TextView) rootView.findViewById(id);
            if (examPaperTip == null) {
                break missingId;
            }

            id = R.id.tv_exam_subject_label;
            TextView examSubjectLabel = (TextView) rootView.findViewById(id);
            if (examSubjectLabel == null) {
                break missingId;
            }

            id = R.id.tv_exam_time;
            TextView examTime = (TextView) rootView.findViewById(id);
            if (examTime == null) {
                break missingId;
            }

            id = R.id.tv_exam_time_title;
            TextView examTimeTitle = (TextView) rootView.findViewById(id);
            if (examTimeTitle == null) {
                break missingId;
            }

            id = R.id.tv_exam_type;
            TextView examType = (TextView) rootView.findViewById(id);
            if (examType == null) {
                break missingId;
            }

            id = R.id.tv_subject_left;
            TextView subjectLeftText = (TextView) rootView.findViewById(id);
            if (subjectLeftText == null) {
                break missingId;
            }

            id = R.id.tv_subject_right;
            TextView subjectRightText = (TextView) rootView.findViewById(id);
            if (subjectRightText == null) {
                break missingId;
            }

            id = R.id.tv_title_exam_paper_score;
            TextView examPaperScoreTitle = (TextView) rootView.findViewById(id);
            if (examPaperScoreTitle == null) {
                break missingId;
            }

            id = R.id.v_top_dash;
            // No cast is needed here, because the field is typed View.
            View topDashView = rootView.findViewById(id);
            if (topDashView == null) {
                break missingId;
            }

            id = R.id.view_bottom_spacer;
            View bottomSpacer = rootView.findViewById(id);
            if (bottomSpacer == null) {
                break missingId;
            }

            // The root is cast only at this point, so a root that is not a ConstraintLayout throws
            // ClassCastException only after every child has been found.
            return new ExamInfoBinding((ConstraintLayout) rootView, startButton, cardExamPaper,
                    cardExamSubject, cardExamTime, cardExamType, cardSubjectLeft, cardSubjectRight,
                    examBadge, examBody, subjectDualLayout, subjectPanelLayout, recyclerView,
                    subjectRecycler, paperSpinner, examLevelName, examNameLabel, examPaperName,
                    examPaperScore, examPaperTip, examSubjectLabel, examTime, examTimeTitle,
                    examType, subjectLeftText, subjectRightText, examPaperScoreTitle, topDashView,
                    bottomSpacer);
        }
        // Turns the failing id into its full resource name, of the form package:id/card_exam_paper
        // in the example above, so the error names the view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is a decoded prefix with the resource name appended. Throwing here instead
        // of returning null keeps the @NonNull promise on bind.
        throw new NullPointerException(StringDecoder.decode("",
                "").concat(missingId));
    }
}
