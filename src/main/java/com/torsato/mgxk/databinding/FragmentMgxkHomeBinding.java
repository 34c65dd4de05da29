/*
 * Binds the fragment_mgxk_home layout to typed fields. These are a header row of texts and icons,
 * a daily block with a status text, progress bar, start button and hint, a week stats block with
 * an empty-state text, and three cards. inflate inflates the layout unattached and hands its root
 * to bind. bind looks up each view by id in order and stops with a NullPointerException that names
 * the first missing id. The week stats block and the three cards are included layouts, so bind
 * wraps each found view by calling that include's own binding class's bind.
 */
package com.torsato.mgxk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsato.about.R;

import stringguard.runtime.text.text.StringDecoder;

/**
 * 首页
 */
public final class FragmentMgxkHomeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final TextView todayText;

    @NonNull
    public final ImageView infoButton;

    @NonNull
    public final ImageView helpButton;

    @NonNull
    public final TextView tvDaysLeft;

    @NonNull
    public final TextView tvExamInfo;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout practiceButton;

    @NonNull
    public final TextView statusView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView startButton;

    @NonNull
    public final TextView hintView;

    /**
     * Held as a binding of the included layout rather than as a raw View, so its child views are
     * reached through it.
     */
    @NonNull
    public final MgxkHomeWeekStatsBinding weekStats;

    @NonNull
    public final TextView weekStatsEmpty;

    /**
     * The three cards share one binding class, and each is built from a different include id.
     */
    @NonNull
    public final MgxkHomeCardBinding firstCard;

    @NonNull
    public final MgxkHomeCardBinding secondCard;

    @NonNull
    public final MgxkHomeCardBinding thirdCard;

    /**
     * Private; instances come from bind after every lookup and nested bind has run.
     */
    private FragmentMgxkHomeBinding(@NonNull LinearLayout rootView, @NonNull TextView headerText, @NonNull TextView todayText, @NonNull ImageView infoButton, @NonNull ImageView helpButton, @NonNull TextView tvDaysLeft, @NonNull TextView tvExamInfo, @NonNull LinearLayout contentLayout, @NonNull LinearLayout practiceButton, @NonNull TextView statusView, @NonNull ProgressBar progressBar, @NonNull TextView startButton, @NonNull TextView hintView, @NonNull MgxkHomeWeekStatsBinding weekStats, @NonNull TextView weekStatsEmpty, @NonNull MgxkHomeCardBinding firstCard, @NonNull MgxkHomeCardBinding secondCard, @NonNull MgxkHomeCardBinding thirdCard) {
        this.rootView = rootView;
        this.headerText = headerText;
        this.todayText = todayText;
        this.infoButton = infoButton;
        this.helpButton = helpButton;
        this.tvDaysLeft = tvDaysLeft;
        this.tvExamInfo = tvExamInfo;
        this.contentLayout = contentLayout;
        this.practiceButton = practiceButton;
        this.statusView = statusView;
        this.progressBar = progressBar;
        this.startButton = startButton;
        this.hintView = hintView;
        this.weekStats = weekStats;
        this.weekStatsEmpty = weekStatsEmpty;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMgxkHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes from the XML are not turned into layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMgxkHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is false here, so the layout root itself is returned; a parent, when
        // given, only provides layout params.
        View root = inflater.inflate(R.layout.fragment_mgxk_home, parent, false);
        // A true attachToParent requires a non-null parent for the addView below.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMgxkHomeBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so a break leaves it on the first view that was not
        // found.
        missingId: {
            // headerText is read from tv_home_subject; several fields in this class are named
            // apart from their ids.
            id = R.id.tv_home_subject;
            TextView headerText = (TextView) rootView.findViewById(id);
            if (headerText == null) {
                break missingId;
            }

            id = R.id.tv_home_today;
            TextView todayText = (TextView) rootView.findViewById(id);
            if (todayText == null) {
                break missingId;
            }

            id = R.id.iv_home_info;
            ImageView infoButton = (ImageView) rootView.findViewById(id);
            if (infoButton == null) {
                break missingId;
            }

            id = R.id.iv_home_help;
            ImageView helpButton = (ImageView) rootView.findViewById(id);
            if (helpButton == null) {
                break missingId;
            }

            id = R.id.tv_home_days_left;
            TextView tvDaysLeft = (TextView) rootView.findViewById(id);
            if (tvDaysLeft == null) {
                break missingId;
            }

            id = R.id.tv_home_exam_info;
            TextView tvExamInfo = (TextView) rootView.findViewById(id);
            if (tvExamInfo == null) {
                break missingId;
            }

            id = R.id.layout_home_content;
            LinearLayout contentLayout = (LinearLayout) rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            // practiceButton is the layout_home_daily LinearLayout, and hintView below is
            // tv_home_daily_done.
            id = R.id.layout_home_daily;
            LinearLayout practiceButton = (LinearLayout) rootView.findViewById(id);
            if (practiceButton == null) {
                break missingId;
            }

            id = R.id.tv_home_daily_status;
            TextView statusView = (TextView) rootView.findViewById(id);
            if (statusView == null) {
                break missingId;
            }

            id = R.id.pb_home_daily;
            // The ProgressBar is cast like the texts, so a different widget class at pb_home_daily
            // fails with ClassCastException.
            ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.btn_home_daily_start;
            TextView startButton = (TextView) rootView.findViewById(id);
            if (startButton == null) {
                break missingId;
            }

            id = R.id.tv_home_daily_done;
            TextView hintView = (TextView) rootView.findViewById(id);
            if (hintView == null) {
                break missingId;
            }

            id = R.id.layout_home_week_stats;
            // Kept as a plain View; it serves only as the root passed to the nested bind.
            View weekStats = rootView.findViewById(id);
            if (weekStats == null) {
                break missingId;
            }
            // The found include root is handed to MgxkHomeWeekStatsBinding.bind; any exception it
            // throws passes straight out of this method rather than through the missingId path.
            MgxkHomeWeekStatsBinding binding_weekStats = MgxkHomeWeekStatsBinding.bind(weekStats);

            id = R.id.tv_home_week_empty;
            TextView weekStatsEmpty = (TextView) rootView.findViewById(id);
            if (weekStatsEmpty == null) {
                break missingId;
            }

            id = R.id.card_home_first;
            View firstCard = rootView.findViewById(id);
            if (firstCard == null) {
                break missingId;
            }
            // Each card follows the same pattern: find the include root by its id, then wrap it
            // with MgxkHomeCardBinding.bind.
            MgxkHomeCardBinding binding_firstCard = MgxkHomeCardBinding.bind(firstCard);

            id = R.id.card_home_second;
            View secondCard = rootView.findViewById(id);
            if (secondCard == null) {
                break missingId;
            }
            MgxkHomeCardBinding binding_secondCard = MgxkHomeCardBinding.bind(secondCard);

            id = R.id.card_home_third;
            View thirdCard = rootView.findViewById(id);
            if (thirdCard == null) {
                break missingId;
            }
            MgxkHomeCardBinding binding_thirdCard = MgxkHomeCardBinding.bind(thirdCard);

            // Stores the nested bindings, not the include views, in weekStats and the card fields;
            // the root is cast to LinearLayout.
            return new FragmentMgxkHomeBinding((LinearLayout) rootView, headerText, todayText, infoButton, helpButton, tvDaysLeft, tvExamInfo, contentLayout, practiceButton, statusView, progressBar, startButton, hintView, binding_weekStats, weekStatsEmpty, binding_firstCard, binding_secondCard, binding_thirdCard);
        }
        // getResourceName gives the missing id's package:type/entry name, which is appended to the
        // text StringDecoder.decode returns.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("",
                "").concat(missingId));
    }
}
