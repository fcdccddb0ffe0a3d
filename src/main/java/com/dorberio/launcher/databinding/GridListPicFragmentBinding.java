/*
 * Binds the grid_list_pic_fragment layout, whose two required children are a background ImageView
 * and a TvRecyclerView. Inflating and binding directly both end in bind. A layout that lacks
 * either ID therefore fails the same way whichever entry point is used.
 */
package com.dorberio.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.dorberio.launcher.R;

public final class GridListPicFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TvRecyclerView trvList;

  private GridListPicFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull TvRecyclerView trvList) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.trvList = trvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridListPicFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridListPicFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from adding the view itself, so the addView below is the
    // only attach and runs only when asked.
    View root = inflater.inflate(R.layout.grid_list_pic_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridListPicFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.trv_list;
      TvRecyclerView trvList = ViewBindings.findChildViewById(rootView, id);
      if (trvList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed. Both children have already
      // been found non-null by the time it runs.
      return new GridListPicFragmentBinding((ConstraintLayout) rootView, ivBg, trvList);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    // For a trv_list miss the text ends in id/trv_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
