/*
 * Binds the home-page weekly statistics block: a LinearLayout container for the bars plus three
 * TextViews for count, accuracy and streak. bind finds the four views in a fixed order and throws
 * a NullPointerException ending with the resource name of the first one missing, so a returned
 * binding always has all four. Every field is final and set once by the private constructor, so
 * callers can keep the binding and update the texts later without further lookups.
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

import stringguard.runtime.text.text.StringDecoder;

/**
 * 首页本周统计
 */
public final class MgxkHomeWeekStatsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as LinearLayout, so the view under layout_week_bars must be one; the cast in bind
     * throws ClassCastException otherwise.
     */
    @NonNull
    public final LinearLayout barContainer;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView accuracyText;

    @NonNull
    public final TextView streakText;

    private MgxkHomeWeekStatsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout barContainer, @NonNull TextView countText, @NonNull TextView accuracyText, @NonNull TextView streakText) {
        this.rootView = rootView;
        this.barContainer = barContainer;
        this.countText = countText;
        this.accuracyText = accuracyText;
        this.streakText = streakText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MgxkHomeWeekStatsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MgxkHomeWeekStatsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while attach is false lets the inflater give the root layout params
        // that match the parent. The addView below then attaches the root only on request, and
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.mgxk_home_week_stats, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MgxkHomeWeekStatsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The container is checked before the three texts. If, say, both the container and the
            // streak text are absent, only layout_week_bars is named.
            id = R.id.layout_week_bars;
            LinearLayout barContainer = (LinearLayout) rootView.findViewById(id);
            if (barContainer == null) {
                break missingId;
            }

            id = R.id.tv_week_count;
            TextView countText = (TextView) rootView.findViewById(id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.tv_week_accuracy;
            TextView accuracyText = (TextView) rootView.findViewById(id);
            if (accuracyText == null) {
                break missingId;
            }

            id = R.id.tv_week_streak;
            TextView streakText = (TextView) rootView.findViewById(id);
            if (streakText == null) {
                break missingId;
            }

            return new MgxkHomeWeekStatsBinding((LinearLayout) rootView, barContainer, countText, accuracyText, streakText);
        }
        // Reached only through a break, when id holds the first id that findViewById did not find
        // under the root.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("",
                "").concat(missingId));
    }
}
