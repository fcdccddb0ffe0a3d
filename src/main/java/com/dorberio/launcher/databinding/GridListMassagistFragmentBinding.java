/*
 * Turns the grid_list_massagist_fragment layout into an object with typed references to its
 * background ImageView and its TvRecyclerView list. Both inflate overloads build the view tree and
 * pass it to bind, which can also be called on a tree that already exists. bind looks up each
 * required child by ID and throws before any object is built if one is absent, so a returned
 * binding never holds a null field.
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

public final class GridListMassagistFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TvRecyclerView trvList;

  private GridListMassagistFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBg, @NonNull TvRecyclerView trvList) {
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
  public static GridListMassagistFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridListMassagistFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the parent only supplies layout params. Attaching
    // happens by hand below, which means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.grid_list_massagist_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridListMassagistFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // This is reached only once iv_bg was found. If trv_list is then missing, id now holds
      // R.id.trv_list and the thrown message names that view.
      id = R.id.trv_list;
      TvRecyclerView trvList = ViewBindings.findChildViewById(rootView, id);
      if (trvList == null) {
        break missingId;
      }

      return new GridListMassagistFragmentBinding((ConstraintLayout) rootView, ivBg, trvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
