/*
 * Gives typed access to the nine children of a ConstraintLayout-rooted tree: a FrameLayout, an
 * IjkVideoView, three ImageView views, a LinearLayout, a TvRecyclerView, a ViewPager2 and a plain
 * View. Both inflate overloads inflate the layout and delegate to bind, which is also the entry
 * point for a tree inflated by other means. bind looks the children up in a fixed order and
 * constructs the object only when all nine exist, so every public field is non-null once a binding
 * is returned. The binding only stores references and does not drive the player, the list or the
 * pager itself.
 */
package com.dorberio.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.dorberio.launcher.R;
import com.dorberio.launcher.widget.IjkVideoView;

public final class FragmentLayoutFace7Binding implements ViewBinding {
  /**
   * ConstraintLayout here rather than FrameLayout, so getRoot returns that type and bind casts to
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flTitleContainer;

  @NonNull
  public final IjkVideoView ijkVideoView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivShadow;

  @NonNull
  public final LinearLayout rlBottomContainer;

  @NonNull
  public final TvRecyclerView trvNavi;

  @NonNull
  public final View view;

  @NonNull
  public final ViewPager2 viewPagerContent;

  /**
   * Private, so a binding can only come from bind after every lookup has been checked.
   */
  private FragmentLayoutFace7Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flTitleContainer, @NonNull IjkVideoView ijkVideoView,
      @NonNull ImageView ivBg, @NonNull ImageView ivLogo, @NonNull ImageView ivShadow,
      @NonNull LinearLayout rlBottomContainer, @NonNull TvRecyclerView trvNavi,
      @NonNull View view, @NonNull ViewPager2 viewPagerContent) {
    this.rootView = rootView;
    this.flTitleContainer = flTitleContainer;
    this.ijkVideoView = ijkVideoView;
    this.ivBg = ivBg;
    this.ivLogo = ivLogo;
    this.ivShadow = ivShadow;
    this.rlBottomContainer = rlBottomContainer;
    this.trvNavi = trvNavi;
    this.view = view;
    this.viewPagerContent = viewPagerContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLayoutFace7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLayoutFace7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled apart from inflating; with attachToParent true, a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_layout_face_7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLayoutFace7Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      id = R.id.fl_title_container;
      FrameLayout flTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (flTitleContainer == null) {
        break missingId;
      }

      id = R.id.ijk_video_view;
      // This is a custom widget type; if the view with this id is of another class, the typed
      // assignment throws ClassCastException instead of yielding null.
      IjkVideoView ijkVideoView = ViewBindings.findChildViewById(rootView, id);
      if (ijkVideoView == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_shadow;
      ImageView ivShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivShadow == null) {
        break missingId;
      }

      id = R.id.rl_bottom_container;
      LinearLayout rlBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomContainer == null) {
        break missingId;
      }

      id = R.id.trv_navi;
      TvRecyclerView trvNavi = ViewBindings.findChildViewById(rootView, id);
      if (trvNavi == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_pager_content;
      ViewPager2 viewPagerContent = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerContent == null) {
        break missingId;
      }

      // All nine lookups passed; the cast assumes the layout root is a ConstraintLayout.
      return new FragmentLayoutFace7Binding((ConstraintLayout) rootView, flTitleContainer,
          ijkVideoView, ivBg, ivLogo, ivShadow, rlBottomContainer, trvNavi, view,
          viewPagerContent);
    }
    // Only the first missing id is reported. If both iv_logo and view are absent, id stops at
    // iv_logo, because the block is left before view is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
