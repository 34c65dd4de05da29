/*
 * Binds one exercise list item, a LinearLayout row, to its index text, result image and content
 * text. inflate builds the row, optionally adds it to a parent, and passes it to bind. bind looks
 * up the three views in order and throws a NullPointerException naming the first missing id;
 * otherwise every field of the returned binding is set and non-null.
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

public final class ItemMgxkExerciseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final TextView tvContent;

  private ItemMgxkExerciseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvIndex,
      @NonNull ImageView ivResult,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvIndex = tvIndex;
    this.ivResult = ivResult;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMgxkExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMgxkExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, so the inflater itself never attaches. When a
    // parent is given, it only shapes the row's layout params.
    View root = inflater.inflate(R.layout.item_mgxk_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMgxkExerciseBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found
    int id;
    missingId: {
      // tv_index is also looked up by the multiple-choice exercise binding. Each binding searches
      // only under its own root, so the shared id does not mix the two layouts.
      id = R.id.tv_index;
      TextView tvIndex = rootView.findViewById(id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.iv_result;
      ImageView ivResult = rootView.findViewById(id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new ItemMgxkExerciseBinding((LinearLayout) rootView, tvIndex, ivResult, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
