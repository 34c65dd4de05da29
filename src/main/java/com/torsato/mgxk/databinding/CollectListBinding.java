/*
 * Wraps the inflated collect list screen, whose root is a LinearLayout, and exposes its views as
 * final fields so callers need no lookups of their own. The inflate overloads inflate the layout
 * and hand its root to bind. bind resolves each required child by id in a fixed order and wraps
 * the included empty and header views in their own binding types. Every field is set once in the
 * constructor, so a built instance holds all seven child references; if any view is absent, bind
 * throws instead of building one.
 */
package com.torsato.mgxk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torsato.about.R;

import guard.runtime.strings.strings.StringDecoder;

public final class CollectListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyStateBinding emptyLayout;

  @NonNull
  public final TitleBarBinding headerLayout;

  @NonNull
  public final LinearLayout summaryLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCollectCount;

  @NonNull
  public final TextView tvLatestCollect;

  @NonNull
  public final TextView tvRecent7;

  private CollectListBinding(@NonNull LinearLayout rootView, @NonNull EmptyStateBinding emptyLayout,
      @NonNull TitleBarBinding headerLayout, @NonNull LinearLayout summaryLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvCollectCount,
      @NonNull TextView tvLatestCollect, @NonNull TextView tvRecent7) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.headerLayout = headerLayout;
    this.summaryLayout = summaryLayout;
    this.recyclerView = recyclerView;
    this.tvCollectCount = tvCollectCount;
    this.tvLatestCollect = tvLatestCollect;
    this.tvRecent7 = tvRecent7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater build layout params from parent
    // without adding the view; adding is done below only when asked.
    View root = inflater.inflate(R.layout.b647gz84c, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectListBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the first view that was not found.
    int id;
    // Any break out of this labelled block skips the constructor and falls to the error path
    // below; only a full set of views reaches the return.
    missingId: {
      id = R.id.layout_empty;
      View layoutEmpty = rootView.findViewById(id);
      if (layoutEmpty == null) {
        break missingId;
      }
      EmptyStateBinding emptyLayout = EmptyStateBinding.bind(layoutEmpty);

      id = R.id.layout_header;
      View layoutHeader = rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }
      // TitleBarBinding.bind checks fl_right, iv_back and tv_title inside the header and throws on
      // its own if one of them is absent.
      TitleBarBinding headerLayout = TitleBarBinding.bind(layoutHeader);

      id = R.id.layout_summary;
      LinearLayout summaryLayout = rootView.findViewById(id);
      if (summaryLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_collect_count;
      TextView tvCollectCount = rootView.findViewById(id);
      if (tvCollectCount == null) {
        break missingId;
      }

      id = R.id.tv_latest_collect;
      TextView tvLatestCollect = rootView.findViewById(id);
      if (tvLatestCollect == null) {
        break missingId;
      }

      id = R.id.tv_recent_7;
      TextView tvRecent7 = rootView.findViewById(id);
      if (tvRecent7 == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new CollectListBinding((LinearLayout) rootView, emptyLayout, headerLayout, summaryLayout,
          recyclerView, tvCollectCount, tvLatestCollect, tvRecent7);
    }
    // Example: if layout_empty and layout_header resolve but layout_summary does not, id still
    // holds R.id.layout_summary, and getResourceName gives its package:type/entry name, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("",
            "").concat(missingId));
  }
}
