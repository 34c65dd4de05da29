/*
 * Binds one exercise screen layout, rooted at a ConstraintLayout, to twenty-four typed view
 * fields: text and image views, nested layouts, a ConstraintLayout Group, a progress bar, two
 * Space views and a ViewPager2. The inflate methods build the view tree and always finish in bind.
 * bind resolves every id once, in a fixed order, and either returns a fully populated instance or
 * throws. The fields are final, so holders can read them repeatedly without further findViewById
 * calls.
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

import protect.core.strings.strings.StringDecoder;

/**
 * Implements ViewBinding; getRoot exposes the root, and each public field maps to one id in the
 * layout.
 */
public final class ExerciseBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot; bind casts the passed view to ConstraintLayout, so the
     * layout root must be of that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * btnConfirm, btnNextQuestion and btnPreQuestion are typed TextView to match the casts in
     * bind, so a widget there that is not a TextView would fail the cast.
     */
    @NonNull
    public final TextView btnConfirm;
    @NonNull
    public final TextView btnNextQuestion;
    @NonNull
    public final TextView btnPreQuestion;
    /**
     * btnWrongDelete, like layoutBtnCollect below, is typed ImageView; its type follows the cast
     * in bind rather than its name.
     */
    @NonNull
    public final ImageView btnWrongDelete;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivCollect;
    /**
     * layoutBottomNav, layoutExercise and layoutQuestionType are ConstraintLayouts located by id;
     * layoutExercise may even be the root itself, since findViewById also checks the view it is
     * called on.
     */
    @NonNull
    public final ConstraintLayout layoutBottomNav;
    @NonNull
    public final ImageView layoutBtnCollect;
    @NonNull
    public final TextView layoutBtnOnlySeeError;
    /**
     * layoutCardActions, layoutNavButtons and layoutTimer are LinearLayouts found anywhere under
     * the root, not only among its direct children.
     */
    @NonNull
    public final LinearLayout layoutCardActions;
    @NonNull
    public final ConstraintLayout layoutExercise;
    @NonNull
    public final LinearLayout layoutNavButtons;
    /**
     * A ConstraintLayout Group draws nothing itself; setting visibility on this field affects
     * every view the Group references.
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
     * Space views draw nothing and only take up room; both are still required, so removing either
     * from the layout makes bind throw.
     */
    @NonNull
    public final Space spaceHeaderExtend;
    @NonNull
    public final Space spaceStatus;
    /**
     * Five TextViews follow; each must exist in the layout, even one that stays empty, or bind
     * throws.
     */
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
     * ViewPager2 is the last view looked up, so its absence is reported only after all
     * twenty-three earlier lookups have succeeded.
     */
    @NonNull
    public final ViewPager2 viewPager2;

    /**
     * Only bind calls this; several parameters share a type, so swapping two TextView or ImageView
     * arguments would still compile yet wire fields to the wrong views.
     */
    private ExerciseBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView btnConfirm,
            @NonNull TextView btnNextQuestion,
            @NonNull TextView btnPreQuestion,
            @NonNull ImageView btnWrongDelete,
            @NonNull ImageView ivBack,
            @NonNull ImageView ivCollect,
            @NonNull ConstraintLayout layoutBottomNav,
            @NonNull ImageView layoutBtnCollect,
            @NonNull TextView layoutBtnOnlySeeError,
            @NonNull LinearLayout layoutCardActions,
            @NonNull ConstraintLayout layoutExercise,
            @NonNull LinearLayout layoutNavButtons,
            @NonNull Group layoutPageHeader,
            @NonNull ConstraintLayout layoutQuestionType,
            @NonNull LinearLayout layoutTimer,
            @NonNull ProgressBar pbExercise,
            @NonNull Space spaceHeaderExtend,
            @NonNull Space spaceStatus,
            @NonNull TextView tvExamResult,
            @NonNull TextView tvExamTime,
            @NonNull TextView tvIndex,
            @NonNull TextView tvQuestionTypeTag,
            @NonNull TextView tvTitle,
            @NonNull ViewPager2 viewPager2
    ) {
        // rootView is stored alongside the children so getRoot can return it without a cast.
        this.rootView = rootView;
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
        // Binding sets no adapter or listener on viewPager2 or any other view; it only stores
        // references.
        this.viewPager2 = viewPager2;
    }

    /**
     * Returns the ConstraintLayout passed to bind, narrowing the View type that ViewBinding
     * declares.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExerciseBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the inflated root receives no layout params from a container and is not
        // attached; the caller must add it where it belongs.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExerciseBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is passed as false so inflate returns the layout's own root rather than
        // parent, which bind needs; parent still supplies layout params.
        View root = inflater.inflate(R.layout.cqsg6z, parent, false);
        if (attachToParent) {
            // Attaching after inflation matches what the inflater's attach would do, while keeping
            // root as the value passed to bind; parent must be non-null here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose tree holds the expected ids, so it also works on a view inflated
     * elsewhere.
     */
    @NonNull
    public static ExerciseBinding bind(@NonNull View rootView) {
        // Declared without a value; the first assignment comes before any branch, so id is always
        // set when the throw is reached.
        int id;

        // Each lookup stores its id first, so the first missing view can be named in the exception below.
        id = R.id.btn_confirm;
        // Lookups run strictly in this order, and each one sits inside the previous check, so
        // later ids are searched only when every earlier view was found.
        TextView view1 = (TextView) rootView.findViewById(id);
        if (view1 != null) {
            id = R.id.btn_next_question;
            TextView view2 = (TextView) rootView.findViewById(id);
            if (view2 != null) {
                id = R.id.btn_pre_question;
                TextView view3 = (TextView) rootView.findViewById(id);
                if (view3 != null) {
                    id = R.id.btn_wrong_delete;
                    // A view of another class fails this cast with ClassCastException, not the
                    // NullPointerException below; only absence is reported by id.
                    ImageView view4 = (ImageView) rootView.findViewById(id);
                    if (view4 != null) {
                        id = R.id.iv_back;
                        ImageView view5 = (ImageView) rootView.findViewById(id);
                        if (view5 != null) {
                            id = R.id.iv_collect;
                            ImageView view6 = (ImageView) rootView.findViewById(id);
                            if (view6 != null) {
                                id = R.id.layout_bottom_nav;
                                // If two views share an id, findViewById returns the first match
                                // in its depth-first search of the tree.
                                ConstraintLayout view7 = (ConstraintLayout) rootView.findViewById(id);
                                if (view7 != null) {
                                    id = R.id.layout_btn_collect;
                                    ImageView view8 = (ImageView) rootView.findViewById(id);
                                    if (view8 != null) {
                                        id = R.id.layout_btn_only_see_error;
                                        TextView view9 = (TextView) rootView.findViewById(id);
                                        if (view9 != null) {
                                            id = R.id.layout_card_actions;
                                            LinearLayout view10 = (LinearLayout) rootView.findViewById(id);
                                            if (view10 != null) {
                                                id = R.id.layout_exercise;
                                                ConstraintLayout view11 = (ConstraintLayout) rootView.findViewById(id);
                                                if (view11 != null) {
                                                    id = R.id.layout_nav_buttons;
                                                    LinearLayout view12 = (LinearLayout) rootView.findViewById(id);
                                                    if (view12 != null) {
                                                        id = R.id.layout_page_header;
                                                        // A Group is found by id like any view, because it
                                                        // is a View subclass placed in the ConstraintLayout.
                                                        Group view13 = (Group) rootView.findViewById(id);
                                                        if (view13 != null) {
                                                            id = R.id.layout_question_type;
                                                            ConstraintLayout view14 = (ConstraintLayout) rootView.findViewById(id);
                                                            if (view14 != null) {
                                                                id = R.id.layout_timer;
                                                                LinearLayout view15 = (LinearLayout) rootView.findViewById(id);
                                                                if (view15 != null) {
                                                                    id = R.id.pb_exercise;
                                                                    // Only presence and class are tested; no progress
                                                                    // value or range is set during binding.
                                                                    ProgressBar view16 = (ProgressBar) rootView.findViewById(id);
                                                                    if (view16 != null) {
                                                                        id = R.id.space_header_extend;
                                                                        Space view17 = (Space) rootView.findViewById(id);
                                                                        if (view17 != null) {
                                                                            id = R.id.space_status;
                                                                            Space view18 = (Space) rootView.findViewById(id);
                                                                            if (view18 != null) {
                                                                                id = R.id.tv_exam_result;
                                                                                TextView view19 = (TextView) rootView.findViewById(id);
                                                                                if (view19 != null) {
                                                                                    id = R.id.tv_exam_time;
                                                                                    // Worked case: if tv_exam_time is absent, view20 is
                                                                                    // null, id stays R.id.tv_exam_time, the remaining
                                                                                    // four lookups are skipped and control falls through
                                                                                    // to the throw.
                                                                                    TextView view20 = (TextView) rootView.findViewById(id);
                                                                                    if (view20 != null) {
                                                                                        id = R.id.tv_index;
                                                                                        TextView view21 = (TextView) rootView.findViewById(id);
                                                                                        if (view21 != null) {
                                                                                            id = R.id.tv_question_type_tag;
                                                                                            TextView view22 = (TextView) rootView.findViewById(id);
                                                                                            if (view22 != null) {
                                                                                                id = R.id.tv_title;
                                                                                                TextView view23 = (TextView) rootView.findViewById(id);
                                                                                                // Twenty-two lookups have passed; a layout that
                                                                                                // renames tv_title fails here with that id in the
                                                                                                // message.
                                                                                                if (view23 != null) {
                                                                                                    id = R.id.view_pager2;
                                                                                                    ViewPager2 view24 = (ViewPager2) rootView.findViewById(id);
                                                                                                    if (view24 != null) {
                                                                                                        // Reached only when all twenty-four lookups returned
                                                                                                        // non-null; the root is cast last, so a root of the
                                                                                                        // wrong class passes every lookup before failing
                                                                                                        // here.
                                                                                                        return new com.torsato.mgxk.databinding.ExerciseBinding(
                                                                                                                (ConstraintLayout) rootView,
                                                                                                                view1,
                                                                                                                view2,
                                                                                                                view3,
                                                                                                                view4,
                                                                                                                view5,
                                                                                                                view6,
                                                                                                                view7,
                                                                                                                view8,
                                                                                                                view9,
                                                                                                                view10,
                                                                                                                view11,
                                                                                                                view12,
                                                                                                                view13,
                                                                                                                view14,
                                                                                                                view15,
                                                                                                                view16,
                                                                                                                view17,
                                                                                                                view18,
                                                                                                                view19,
                                                                                                                view20,
                                                                                                                view21,
                                                                                                                view22,
                                                                                                                view23,
                                                                                                                view24
                                                                                                        );
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any null along the chain ends up here; the message ends with getResourceName of the last
        // assigned id, in package:type/entry form, for example ending in id/tv_exam_time.
        throw new NullPointerException(StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id)));
    }
}
