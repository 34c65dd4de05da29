/*
 * Inflates or wraps the ta0k1w29w layout and keeps typed references to its LinearLayout root and
 * four children: an EditText, a back ImageView and two TextViews. Both inflate overloads end in
 * bind, which finds each child once by id.
 */
package com.torsato.mgxk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsato.about.R;

import stringcrypt.support.core.core.StringDecoder;

public final class Ta0k1w29wBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editSuggest;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView submitText;

  private Ta0k1w29wBinding(@NonNull LinearLayout rootView, @NonNull EditText editSuggest,
      @NonNull ImageView backButton, @NonNull TextView countText, @NonNull TextView submitText) {
    this.rootView = rootView;
    this.editSuggest = editSuggest;
    this.backButton = backButton;
    this.countText = countText;
    this.submitText = submitText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Ta0k1w29wBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Ta0k1w29wBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens in the addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ta0k1w29w, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Ta0k1w29wBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found
    int id;
    // The children are searched in field order: edit field, back image, count, then submit. The
    // break leaves id at the first one absent, so only that one is reported even if several are
    // missing.
    missingId: {
      id = R.id.edit_suggest;
      EditText editSuggest = rootView.findViewById(id);
      if (editSuggest == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView submitText = rootView.findViewById(id);
      if (submitText == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a LinearLayout.
      return new Ta0k1w29wBinding((LinearLayout) rootView, editSuggest, backButton, countText,
          submitText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
