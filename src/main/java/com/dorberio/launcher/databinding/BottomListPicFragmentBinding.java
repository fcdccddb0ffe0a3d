/*
 * Holds typed references to the ConstraintLayout root and five named children of the
 * bottom_list_pic_fragment layout. Both inflate overloads inflate that layout and pass the result
 * to bind. bind looks up each child by ID and either builds the binding or throws an exception
 * that names the first absent ID.
 */
package com.dorberio.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.dorberio.launcher.R;

public final class BottomListPicFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout llContentContainer;

  /**
   * Typed as TvRecyclerView from the com.owen.tvrecyclerview package, so the lookup in bind casts
   * to that class. A view of another class under trv_list throws ClassCastException.
   */
  @NonNull
  public final TvRecyclerView trvList;

  /**
   * Typed as Button even though it shares the tv prefix with the TextView tvTitle. The cast in
   * bind follows this field type, so the view under tv_content must be a Button.
   */
  @NonNull
  public final Button tvContent;

  @NonNull
  public final TextView tvTitle;

  private BottomListPicFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull LinearLayout llContentContainer, @NonNull TvRecyclerView trvList,
      @NonNull Button tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.llContentContainer = llContentContainer;
    this.trvList = trvList;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomListPicFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomListPicFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root LayoutParams from that parent without
    // attaching it. Attaching happens below and needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.bottom_list_pic_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomListPicFragmentBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ll_content_container;
      LinearLayout llContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContentContainer == null) {
        break missingId;
      }

      id = R.id.trv_list;
      TvRecyclerView trvList = ViewBindings.findChildViewById(rootView, id);
      if (trvList == null) {
        break missingId;
      }

      id = R.id.tv_content;
      Button tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new BottomListPicFragmentBinding((ConstraintLayout) rootView, ivBg, llContentContainer,
          trvList, tvContent, tvTitle);
    }
    // For example, if tv_title is the only absent view, the four earlier lookups pass and the
    // message names id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
