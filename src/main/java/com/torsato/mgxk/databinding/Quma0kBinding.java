/*
 * Binds a screen layout whose root is a ConstraintLayout, giving typed references to 24 views
 * found in it by id: buttons, images, nested layouts, a ConstraintLayout Group, a ProgressBar, two
 * Spaces, text views and a ViewPager2. Either inflate method inflates the layout and passes the
 * result to bind. bind looks up every id in a fixed order and builds the binding only when all of
 * them are found. If one is missing, it throws a NullPointerException naming that id, and the ids
 * after it are not looked up. The binding keeps no state beyond these final references.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.torsato.about.R;

import protector.runtime.strings.strings.StringDecoder;

public final class Quma0kBinding implements ViewBinding {
    /**
     * Same object as the view given to bind, held as its ConstraintLayout type; getRoot hands it
     * out for setContentView or for adding to a parent.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final TextView btnNextQuestion;

    @NonNull
    public final TextView btnPreQuestion;

    @NonNull
    public final ImageView btnWrongDelete;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivCollect;

    @NonNull
    public final ConstraintLayout layoutBottomNav;

    @NonNull
    public final ImageView layoutBtnCollect;

    @NonNull
    public final TextView layoutBtnOnlySeeError;

    @NonNull
    public final LinearLayout layoutCardActions;

    @NonNull
    public final ConstraintLayout layoutExercise;

    @NonNull
    public final LinearLayout layoutNavButtons;

    /**
     * A ConstraintLayout Group is a helper that refers to other views by id rather than containing
     * them; setting its visibility or elevation applies to each referenced view.
     */
    @NonNull
    public final Group layoutPageHeader;

    @NonNull
    public final ConstraintLayout layoutQuestionType;

    @NonNull
    public final LinearLayout layoutTimer;

    @NonNull
    public final ProgressBar pbExercise;

    /**
     * Space views draw nothing and only take up layout room, so the two Space fields are useful
     * mainly for changing their size or visibility.
     */
    @NonNull
    public final Space spaceHeaderExtend;

    @NonNull
    public final Space spaceStatus;

    @NonNull
    public final TextView tvExamResult;

    @NonNull
    public final TextView tvExamTime;

    @NonNull
    public final TextView tvIndex;

    @NonNull
    public final TextView tvQuestionTypeTag;

    @NonNull
    public final TextView tvTitle;

    /**
     * Bound from the id view_pager2, so that id, not the field name, must exist in the layout.
     */
    @NonNull
    public final ViewPager2 viewPager;

    private Quma0kBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnConfirm,
            @NonNull TextView btnNextQuestion, @NonNull TextView btnPreQuestion,
            @NonNull ImageView btnWrongDelete, @NonNull ImageView ivBack,
            @NonNull ImageView ivCollect, @NonNull ConstraintLayout layoutBottomNav,
            @NonNull ImageView layoutBtnCollect, @NonNull TextView layoutBtnOnlySeeError,
            @NonNull LinearLayout layoutCardActions, @NonNull ConstraintLayout layoutExercise,
            @NonNull LinearLayout layoutNavButtons, @NonNull Group layoutPageHeader,
            @NonNull ConstraintLayout layoutQuestionType, @NonNull LinearLayout layoutTimer,
            @NonNull ProgressBar pbExercise, @NonNull Space spaceHeaderExtend,
            @NonNull Space spaceStatus, @NonNull TextView tvExamResult,
            @NonNull TextView tvExamTime, @NonNull TextView tvIndex,
            @NonNull TextView tvQuestionTypeTag, @NonNull TextView tvTitle,
            @NonNull ViewPager2 viewPager) {
        this.rootLayout = rootView;
        this.btnConfirm = btnConfirm;
        this.btnNextQuestion = btnNextQuestion;
        this.btnPreQuestion = btnPreQuestion;
        this.btnWrongDelete = btnWrongDelete;
        this.ivBack = ivBack;
        this.ivCollect = ivCollect;
        this.layoutBottomNav = layoutBottomNav;
        this.layoutBtnCollect = layoutBtnCollect;
        this.layoutBtnOnlySeeError = layoutBtnOnlySeeError;
        this.layoutCardActions = layoutCardActions;
        this.layoutExercise = layoutExercise;
        this.layoutNavButtons = layoutNavButtons;
        this.layoutPageHeader = layoutPageHeader;
        this.layoutQuestionType = layoutQuestionType;
        this.layoutTimer = layoutTimer;
        this.pbExercise = pbExercise;
        this.spaceHeaderExtend = spaceHeaderExtend;
        this.spaceStatus = spaceStatus;
        this.tvExamResult = tvExamResult;
        this.tvExamTime = tvExamTime;
        this.tvIndex = tvIndex;
        this.tvQuestionTypeTag = tvQuestionTypeTag;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
    }

    /**
     * Returns the root captured in bind; it is never null and never changes for this binding.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * With no parent, LayoutInflater has no parent to build LayoutParams from, so the layout_*
     * attributes on the XML root are ignored until the view is added somewhere.
     */
    @NonNull
    public static Quma0kBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Quma0kBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build LayoutParams of the
        // parent's type from the root's layout_* attributes without adding the view; adding is
        // done separately just below.
        View root = inflater.inflate(R.layout.quma0k, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs on the freshly inflated tree, so a layout that lacks a required id fails
        // here with the exception thrown by bind.
        return bind(root);
    }

    /**
     * Works on any view tree whose root is a ConstraintLayout holding all the required ids, such
     * as one inflated elsewhere or set as an activity's content view.
     */
    @NonNull
    public static Quma0kBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        // Each step stores its id in id before looking it up, so a break leaves id holding the
        // first missing one. For example, if btn_confirm is found but btn_next_question is not, id
        // equals R.id.btn_next_question when the block exits, and the other 22 lookups never run.
        missingId: {
            id = R.id.btn_confirm;
            // findViewById searches rootView and its descendants and returns null when nothing has
            // the id; the cast throws ClassCastException if the view with that id is of another
            // type.
            TextView btnConfirm = (TextView) rootView.findViewById(id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.btn_next_question;
            TextView btnNextQuestion = (TextView) rootView.findViewById(id);
            if (btnNextQuestion == null) {
                break missingId;
            }

            id = R.id.btn_pre_question;
            TextView btnPreQuestion = (TextView) rootView.findViewById(id);
            if (btnPreQuestion == null) {
                break missingId;
            }

            id = R.id.btn_wrong_delete;
            ImageView btnWrongDelete = (ImageView) rootView.findViewById(id);
            if (btnWrongDelete == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = (ImageView) rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_collect;
            ImageView ivCollect = (ImageView) rootView.findViewById(id);
            if (ivCollect == null) {
                break missingId;
            }

            id = R.id.layout_bottom_nav;
            ConstraintLayout layoutBottomNav = (ConstraintLayout) rootView.findViewById(id);
            if (layoutBottomNav == null) {
                break missingId;
            }

            id = R.id.layout_btn_collect;
            ImageView layoutBtnCollect = (ImageView) rootView.findViewById(id);
            if (layoutBtnCollect == null) {
                break missingId;
            }

            id = R.id.layout_btn_only_see_error;
            TextView layoutBtnOnlySeeError = (TextView) rootView.findViewById(id);
            if (layoutBtnOnlySeeError == null) {
                break missingId;
            }

            id = R.id.layout_card_actions;
            LinearLayout layoutCardActions = (LinearLayout) rootView.findViewById(id);
            if (layoutCardActions == null) {
                break missingId;
            }

            id = R.id.layout_exercise;
            ConstraintLayout layoutExercise = (ConstraintLayout) rootView.findViewById(id);
            if (layoutExercise == null) {
                break missingId;
            }

            id = R.id.layout_nav_buttons;
            LinearLayout layoutNavButtons = (LinearLayout) rootView.findViewById(id);
            if (layoutNavButtons == null) {
                break missingId;
            }

            id = R.id.layout_page_header;
            Group layoutPageHeader = (Group) rootView.findViewById(id);
            if (layoutPageHeader == null) {
                break missingId;
            }

            id = R.id.layout_question_type;
            ConstraintLayout layoutQuestionType = (ConstraintLayout) rootView.findViewById(id);
            if (layoutQuestionType == null) {
                break missingId;
            }

            id = R.id.layout_timer;
            LinearLayout layoutTimer = (LinearLayout) rootView.findViewById(id);
            if (layoutTimer == null) {
                break missingId;
            }

            id = R.id.pb_exercise;
            ProgressBar pbExercise = (ProgressBar) rootView.findViewById(id);
            if (pbExercise == null) {
                break missingId;
            }

            id = R.id.space_header_extend;
            Space spaceHeaderExtend = (Space) rootView.findViewById(id);
            if (spaceHeaderExtend == null) {
                break missingId;
            }

            id = R.id.space_status;
            Space spaceStatus = (Space) rootView.findViewById(id);
            if (spaceStatus == null) {
                break missingId;
            }

            id = R.id.tv_exam_result;
            TextView tvExamResult = (TextView) rootView.findViewById(id);
            if (tvExamResult == null) {
                break missingId;
            }

            id = R.id.tv_exam_time;
            TextView tvExamTime = (TextView) rootView.findViewById(id);
            if (tvExamTime == null) {
                break missingId;
            }

            id = R.id.tv_index;
            TextView tvIndex = (TextView) rootView.findViewById(id);
            if (tvIndex == null) {
                break missingId;
            }

            id = R.id.tv_question_type_tag;
            TextView tvQuestionTypeTag = (TextView) rootView.findViewById(id);
            if (tvQuestionTypeTag == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_pager2;
            ViewPager2 viewPager = (ViewPager2) rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a ConstraintLayout;
            // every child lookup has already passed by this point.
            return new Quma0kBinding((ConstraintLayout) rootView, btnConfirm, btnNextQuestion,
                    btnPreQuestion, btnWrongDelete, ivBack, ivCollect, layoutBottomNav,
                    layoutBtnCollect, layoutBtnOnlySeeError, layoutCardActions, layoutExercise,
                    layoutNavButtons, layoutPageHeader, layoutQuestionType, layoutTimer, pbExercise,
                    spaceHeaderExtend, spaceStatus, tvExamResult, tvExamTime, tvIndex,
                    tvQuestionTypeTag, tvTitle, viewPager);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full name in
        // the form package:id/entry, so the message shows which id is missing instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception message is the decoded prefix followed by the resource name from the line
        // above.
        throw new NullPointerException(StringDecoder.decode("",
                "").concat(missingId));
    }
}
