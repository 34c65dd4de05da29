/*
 * Inflates or wraps the twvuoq4p layout and holds typed references to its FrameLayout root and six
 * children: a close image, a NestedScrollView and four AppCompatTextView labels for agree,
 * disagree, title and content. Both inflate overloads end in bind, which resolves each child once
 * by id and fails on the first missing one.
 */
package com.torsato.mgxk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.torsato.about.R;

import stringcrypt.support.core.core.StringDecoder;

public final class Twvuoq4pBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView agreeText;

  @NonNull
  public final AppCompatTextView disagreeText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView contentText;

  private Twvuoq4pBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView closeButton,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView agreeText,
      @NonNull AppCompatTextView disagreeText, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView contentText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.scrollView = scrollView;
    this.agreeText = agreeText;
    this.disagreeText = disagreeText;
    this.titleText = titleText;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Twvuoq4pBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Twvuoq4pBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off, so the parent only shapes layout params. Attaching is left to the
    // addView below, which throws NullPointerException if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.twvuoq4p, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Twvuoq4pBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found
    int id;
    // id is updated before every lookup, so after a break it names the first absent child in this
    // order: close, scroll, agree, disagree, title, content.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.nd_scroll;
      // The scroll view is a descendant of the FrameLayout root, not the root itself, so it is
      // found by id like the other children.
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      AppCompatTextView agreeText = rootView.findViewById(id);
      if (agreeText == null) {
        break missingId;
      }

      id = R.id.tv_dis_agree;
      AppCompatTextView disagreeText = rootView.findViewById(id);
      if (disagreeText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_txt_content;
      AppCompatTextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      // Reaching this line means all six children were found. The cast throws ClassCastException
      // if the root is not a FrameLayout.
      return new Twvuoq4pBinding((FrameLayout) rootView, closeButton, scrollView, agreeText,
          disagreeText, titleText, contentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
