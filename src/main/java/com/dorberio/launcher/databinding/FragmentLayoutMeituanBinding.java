/*
 * Gives typed access to four children of a ConstraintLayout-rooted tree: a FrameLayout container,
 * an ImageView, a TvRecyclerView and a ViewPager2. Inflating through either overload is routed to
 * bind, which may also be called on a tree inflated elsewhere. bind resolves the four ids in order
 * and constructs the object only once all of them exist. The binding holds these references and
 * nothing else.
 */
package com.dorberio.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.dorberio.launcher.R;

public final class FragmentLayoutMeituanBinding implements ViewBinding {
  /**
   * ConstraintLayout, so getRoot returns that type; the cast in bind enforces it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flTitleContainer;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TvRecyclerView trvNavi;

  @NonNull
  public final ViewPager2 viewPagerContent;

  private FragmentLayoutMeituanBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flTitleContainer, @NonNull ImageView ivBg,
      @NonNull TvRecyclerView trvNavi, @NonNull ViewPager2 viewPagerContent) {
    this.rootView = rootView;
    this.flTitleContainer = flTitleContainer;
    this.ivBg = ivBg;
    this.trvNavi = trvNavi;
    this.viewPagerContent = viewPagerContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLayoutMeituanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller is responsible for adding the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLayoutMeituanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand after inflating, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_layout_meituan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLayoutMeituanBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      id = R.id.fl_title_container;
      FrameLayout flTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (flTitleContainer == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.trv_navi;
      TvRecyclerView trvNavi = ViewBindings.findChildViewById(rootView, id);
      if (trvNavi == null) {
        break missingId;
      }

      id = R.id.view_pager_content;
      ViewPager2 viewPagerContent = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerContent == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentLayoutMeituanBinding((ConstraintLayout) rootView, flTitleContainer, ivBg,
          trvNavi, viewPagerContent);
    }
    // If fl_title_container and iv_bg resolve but trv_navi does not, id holds trv_navi, so the
    // message names it and view_pager_content is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
