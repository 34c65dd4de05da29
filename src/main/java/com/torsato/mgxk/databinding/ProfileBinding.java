/*
 * Binds a profile screen layout whose root is a NestedScrollView to fourteen child views: seven
 * LinearLayout rows, an avatar ImageView and six TextViews. Both inflate methods end in bind. bind
 * resolves the ids one after another inside a labeled block and leaves it at the first absent
 * view, so the thrown exception can name that id. A returned instance therefore has every field
 * non-null, and the final fields keep the same views for its lifetime.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.torsato.about.R;

import protect.core.strings.strings.StringDecoder;

public final class ProfileBinding implements ViewBinding {
    /**
     * Typed as NestedScrollView because bind casts the root to it; getRoot returns this same
     * object.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * The seven item fields are LinearLayout rows; bind requires every one of them, so hiding a
     * row must go through visibility, not removal from the layout.
     */
    @NonNull
    public final LinearLayout itemCloseAccount;

    @NonNull
    public final LinearLayout itemContactUs;

    @NonNull
    public final LinearLayout itemFeedback;

    @NonNull
    public final LinearLayout itemLogout;

    @NonNull
    public final LinearLayout itemPersonalInfoCollect;

    @NonNull
    public final LinearLayout itemPrivacy;

    @NonNull
    public final LinearLayout itemUserAgreement;

    /**
     * ivAvatar is the only ImageView; the TextViews that follow are only found here, and their
     * text is never set during binding.
     */
    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final TextView tvFeedbackCount;

    @NonNull
    public final TextView tvLoginBadge;

    @NonNull
    public final TextView tvStatAccuracy;

    @NonNull
    public final TextView tvStatAnswered;

    @NonNull
    public final TextView tvStatStudyDays;

    @NonNull
    public final TextView tvWelcome;

    /**
     * Called only from bind with already-checked views; parameters of the same type must stay in
     * the order bind passes them.
     */
    private ProfileBinding(@NonNull NestedScrollView rootView,
            @NonNull LinearLayout itemCloseAccount, @NonNull LinearLayout itemContactUs,
            @NonNull LinearLayout itemFeedback, @NonNull LinearLayout itemLogout,
            @NonNull LinearLayout itemPersonalInfoCollect, @NonNull LinearLayout itemPrivacy,
            @NonNull LinearLayout itemUserAgreement, @NonNull ImageView ivAvatar,
            @NonNull TextView tvFeedbackCount, @NonNull TextView tvLoginBadge,
            @NonNull TextView tvStatAccuracy, @NonNull TextView tvStatAnswered,
            @NonNull TextView tvStatStudyDays, @NonNull TextView tvWelcome) {
        this.rootView = rootView;
        this.itemCloseAccount = itemCloseAccount;
        this.itemContactUs = itemContactUs;
        this.itemFeedback = itemFeedback;
        this.itemLogout = itemLogout;
        this.itemPersonalInfoCollect = itemPersonalInfoCollect;
        this.itemPrivacy = itemPrivacy;
        this.itemUserAgreement = itemUserAgreement;
        this.ivAvatar = ivAvatar;
        this.tvFeedbackCount = tvFeedbackCount;
        this.tvLoginBadge = tvLoginBadge;
        this.tvStatAccuracy = tvStatAccuracy;
        this.tvStatAnswered = tvStatAnswered;
        this.tvStatStudyDays = tvStatStudyDays;
        this.tvWelcome = tvWelcome;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, leaving placement to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root itself, which bind
        // expects to be a NestedScrollView.
        View root = inflater.inflate(R.layout.cvs3octv, parent, false);
        if (attachToParent) {
            // Manual addView replaces the inflater's attach step and requires parent to be
            // non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileBinding bind(@NonNull View rootView) {
        // The first missing view leaves the block; its id is then named in the exception.
        int id;
        // A labeled block lets each missing view jump straight to the throw with a plain break,
        // instead of nesting every lookup.
        missingId: {
            id = R.id.itemCloseAccount;
            LinearLayout itemCloseAccount = (LinearLayout) rootView.findViewById(id);
            if (itemCloseAccount == null) {
                break missingId;
            }

            id = R.id.itemContactUs;
            LinearLayout itemContactUs = (LinearLayout) rootView.findViewById(id);
            if (itemContactUs == null) {
                break missingId;
            }

            id = R.id.itemFeedback;
            LinearLayout itemFeedback = (LinearLayout) rootView.findViewById(id);
            if (itemFeedback == null) {
                break missingId;
            }

            id = R.id.itemLogout;
            LinearLayout itemLogout = (LinearLayout) rootView.findViewById(id);
            if (itemLogout == null) {
                break missingId;
            }

            id = R.id.itemPersonalInfoCollect;
            LinearLayout itemPersonalInfoCollect = (LinearLayout) rootView.findViewById(id);
            if (itemPersonalInfoCollect == null) {
                break missingId;
            }

            id = R.id.itemPrivacy;
            LinearLayout itemPrivacy = (LinearLayout) rootView.findViewById(id);
            if (itemPrivacy == null) {
                break missingId;
            }

            id = R.id.itemUserAgreement;
            LinearLayout itemUserAgreement = (LinearLayout) rootView.findViewById(id);
            if (itemUserAgreement == null) {
                break missingId;
            }

            // Worked case: if ivAvatar is absent, the first seven lookups succeed, id holds
            // R.id.ivAvatar at the break, and the six TextView lookups never run.
            id = R.id.ivAvatar;
            ImageView ivAvatar = (ImageView) rootView.findViewById(id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.tvFeedbackCount;
            TextView tvFeedbackCount = (TextView) rootView.findViewById(id);
            if (tvFeedbackCount == null) {
                break missingId;
            }

            id = R.id.tvLoginBadge;
            TextView tvLoginBadge = (TextView) rootView.findViewById(id);
            if (tvLoginBadge == null) {
                break missingId;
            }

            id = R.id.tvStatAccuracy;
            TextView tvStatAccuracy = (TextView) rootView.findViewById(id);
            if (tvStatAccuracy == null) {
                break missingId;
            }

            id = R.id.tvStatAnswered;
            TextView tvStatAnswered = (TextView) rootView.findViewById(id);
            if (tvStatAnswered == null) {
                break missingId;
            }

            id = R.id.tvStatStudyDays;
            TextView tvStatStudyDays = (TextView) rootView.findViewById(id);
            if (tvStatStudyDays == null) {
                break missingId;
            }

            id = R.id.tvWelcome;
            TextView tvWelcome = (TextView) rootView.findViewById(id);
            if (tvWelcome == null) {
                break missingId;
            }

            // The NestedScrollView cast happens only after all fourteen lookups pass, so a root of
            // another class fails here with ClassCastException.
            return new ProfileBinding((NestedScrollView) rootView, itemCloseAccount, itemContactUs,
                    itemFeedback, itemLogout, itemPersonalInfoCollect, itemPrivacy, itemUserAgreement,
                    ivAvatar, tvFeedbackCount, tvLoginBadge, tvStatAccuracy, tvStatAnswered,
                    tvStatStudyDays, tvWelcome);
        }
        // Only reachable through a break; getResourceName renders id in package:type/entry form,
        // for example ending in id/tvWelcome when that view is missing.
        throw new NullPointerException(StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id)));
    }
}
