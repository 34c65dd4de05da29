/*
 * Holds typed references to the views of the chapter_list layout, so callers reach them without
 * repeated lookups. Either inflate overload creates the layout and passes its root to bind. bind
 * can also take a view inflated elsewhere. It looks up each child by id in a fixed order, wraps
 * the view under layout_header in a TitleBarBinding, and builds an object whose fields are all
 * final. The root must be a LinearLayout, and the lookup stops at the first absent id, which it
 * reports by resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torsato.about.R;

import app.support.strings.decoder.StringDecoder;

public final class ChapterListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardSubjectLeft;

  @NonNull
  public final LinearLayout cardSubjectRight;

  @NonNull
  public final ImageView ivSubjectLeft;

  @NonNull
  public final ImageView ivSubjectRight;

  /**
   * Nested binding for the view under layout_header; its children are reached through this object
   * rather than as fields of this class.
   */
  @NonNull
  public final TitleBarBinding header;

  @NonNull
  public final LinearLayout subjectTabs;

  @NonNull
  public final RecyclerView chaptersRecycler;

  @NonNull
  public final TextView tvSubjectMetaLeft;

  @NonNull
  public final TextView tvSubjectMetaRight;

  @NonNull
  public final TextView tvSubjectNameLeft;

  @NonNull
  public final TextView tvSubjectNameRight;

  private ChapterListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cardSubjectLeft,
      @NonNull LinearLayout cardSubjectRight, @NonNull ImageView ivSubjectLeft,
      @NonNull ImageView ivSubjectRight, @NonNull TitleBarBinding header,
      @NonNull LinearLayout subjectTabs, @NonNull RecyclerView chaptersRecycler,
      @NonNull TextView tvSubjectMetaLeft, @NonNull TextView tvSubjectMetaRight,
      @NonNull TextView tvSubjectNameLeft, @NonNull TextView tvSubjectNameRight) {
    this.rootView = rootView;
    this.cardSubjectLeft = cardSubjectLeft;
    this.cardSubjectRight = cardSubjectRight;
    this.ivSubjectLeft = ivSubjectLeft;
    this.ivSubjectRight = ivSubjectRight;
    this.header = header;
    this.subjectTabs = subjectTabs;
    this.chaptersRecycler = chaptersRecycler;
    this.tvSubjectMetaLeft = tvSubjectMetaLeft;
    this.tvSubjectMetaRight = tvSubjectMetaRight;
    this.tvSubjectNameLeft = tvSubjectNameLeft;
    this.tvSubjectNameRight = tvSubjectNameRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChapterListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChapterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so the inflated root itself is what reaches bind. With attachToParent
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.chapter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChapterListBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, id still holds the id whose
    // lookup just returned null.
    int id;
    // Each failed lookup breaks out of this block to the throw below; reaching the return means
    // all eleven child views were found.
    missingId: {
      id = R.id.card_subject_left;
      // findViewById searches rootView and its descendants; the cast throws ClassCastException if
      // the view with this id has another type.
      LinearLayout cardSubjectLeft = (LinearLayout) rootView.findViewById(id);
      if (cardSubjectLeft == null) {
        break missingId;
      }

      id = R.id.card_subject_right;
      LinearLayout cardSubjectRight = (LinearLayout) rootView.findViewById(id);
      if (cardSubjectRight == null) {
        break missingId;
      }

      id = R.id.iv_subject_left;
      ImageView ivSubjectLeft = (ImageView) rootView.findViewById(id);
      if (ivSubjectLeft == null) {
        break missingId;
      }

      id = R.id.iv_subject_right;
      ImageView ivSubjectRight = (ImageView) rootView.findViewById(id);
      if (ivSubjectRight == null) {
        break missingId;
      }

      id = R.id.layout_header;
      View layoutHeader = rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }
      // The null check above comes first, so TitleBarBinding.bind is never reached with a null
      // view.
      TitleBarBinding header = TitleBarBinding.bind(layoutHeader);

      id = R.id.layout_subject_tabs;
      LinearLayout subjectTabs = (LinearLayout) rootView.findViewById(id);
      if (subjectTabs == null) {
        break missingId;
      }

      id = R.id.rv_chapters;
      RecyclerView chaptersRecycler = (RecyclerView) rootView.findViewById(id);
      if (chaptersRecycler == null) {
        break missingId;
      }

      id = R.id.tv_subject_meta_left;
      TextView tvSubjectMetaLeft = (TextView) rootView.findViewById(id);
      if (tvSubjectMetaLeft == null) {
        break missingId;
      }

      id = R.id.tv_subject_meta_right;
      TextView tvSubjectMetaRight = (TextView) rootView.findViewById(id);
      if (tvSubjectMetaRight == null) {
        break missingId;
      }

      id = R.id.tv_subject_name_left;
      TextView tvSubjectNameLeft = (TextView) rootView.findViewById(id);
      if (tvSubjectNameLeft == null) {
        break missingId;
      }

      id = R.id.tv_subject_name_right;
      TextView tvSubjectNameRight = (TextView) rootView.findViewById(id);
      if (tvSubjectNameRight == null) {
        break missingId;
      }

      // This cast requires the inflated root to be a LinearLayout, and it runs only after all
      // lookups succeed.
      return new ChapterListBinding((LinearLayout) rootView, cardSubjectLeft, cardSubjectRight,
          ivSubjectLeft, ivSubjectRight, header, subjectTabs, chaptersRecycler, tvSubjectMetaLeft,
          tvSubjectMetaRight, tvSubjectNameLeft, tvSubjectNameRight);
    }
    // For example, if iv_subject_left is absent, id still equals R.id.iv_subject_left, and
    // getResourceName gives its full name in package:type/entry form, which ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
