/*
 * Binds the ten views of the fragment_layout_sixth_face layout to final fields, including a
 * TvRecyclerView, an IjkVideoView and a ViewPager2. Inflation goes through bind, which finds each
 * id under the root in a fixed order. bind then either builds the immutable binding from them and
 * the root cast to ConstraintLayout, or throws a NullPointerException naming the first id it could
 * not find.
 */
package com.dorberio.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.dorberio.launcher.R;
import com.dorberio.launcher.widget.IjkVideoView;

/**
 * Instances come only from bind, so each field refers to a view found in the bound tree and is
 * never null.
 */
public final class FragmentLayoutSixthFaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flTitleContainer;

  @NonNull
  public final ImageView ivBg;

  /**
   * A ShapeableImageView here, while iv_bg and iv_shadow are plain ImageViews, so shape methods
   * exist only on this field.
   */
  @NonNull
  public final ShapeableImageView ivLogo;

  @NonNull
  public final ImageView ivShadow;

  @NonNull
  public final RelativeLayout rlBottomContainer;

  /**
   * Bound as the library's TvRecyclerView subclass, so a layout that swaps it for a plain
   * RecyclerView fails at this field's type, not at lookup.
   */
  @NonNull
  public final TvRecyclerView trvNavi;

  /**
   * The video view is the project's own IjkVideoView class. Its playback behaviour lives in that
   * class, and this binding only holds the reference.
   */
  @NonNull
  public final IjkVideoView videoView;

  @NonNull
  public final ViewPager2 viewPagerContent;

  /**
   * A plain View, whereas view_space_left is a ShapeableImageView. The two similar names are not
   * the same type.
   */
  @NonNull
  public final View viewSpace;

  @NonNull
  public final ShapeableImageView viewSpaceLeft;

  /**
   * Private constructor that only stores its arguments. bind is the single caller and runs it
   * after all lookups pass.
   */
  private FragmentLayoutSixthFaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flTitleContainer, @NonNull ImageView ivBg,
      @NonNull ShapeableImageView ivLogo, @NonNull ImageView ivShadow,
      @NonNull RelativeLayout rlBottomContainer, @NonNull TvRecyclerView trvNavi,
      @NonNull IjkVideoView videoView, @NonNull ViewPager2 viewPagerContent,
      @NonNull View viewSpace, @NonNull ShapeableImageView viewSpaceLeft) {
    this.rootView = rootView;
    this.flTitleContainer = flTitleContainer;
    this.ivBg = ivBg;
    this.ivLogo = ivLogo;
    this.ivShadow = ivShadow;
    this.rlBottomContainer = rlBottomContainer;
    this.trvNavi = trvNavi;
    this.videoView = videoView;
    this.viewPagerContent = viewPagerContent;
    this.viewSpace = viewSpace;
    this.viewSpaceLeft = viewSpaceLeft;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLayoutSixthFaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLayoutSixthFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so parent still shapes the root's layout params. The root is
    // added by hand below only if requested, and a null parent then throws at addView.
    View root = inflater.inflate(R.layout.fragment_layout_sixth_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any view tree works if its root is a ConstraintLayout holding all ten ids. Another root type
   * clears the lookups and then throws ClassCastException at the cast.
   */
  @NonNull
  public static FragmentLayoutSixthFaceBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The only normal exit is the return at the end, so code after the block runs only after a
    // break and id names the failed lookup. Example: with trv_navi absent, the first five lookups
    // pass, id is R.id.trv_navi, and video_view onward are never searched.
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

      id = R.id.iv_logo;
      ShapeableImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_shadow;
      ImageView ivShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivShadow == null) {
        break missingId;
      }

      id = R.id.rl_bottom_container;
      RelativeLayout rlBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomContainer == null) {
        break missingId;
      }

      id = R.id.trv_navi;
      TvRecyclerView trvNavi = ViewBindings.findChildViewById(rootView, id);
      if (trvNavi == null) {
        break missingId;
      }

      id = R.id.video_view;
      IjkVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.view_pager_content;
      ViewPager2 viewPagerContent = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerContent == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      id = R.id.view_space_left;
      ShapeableImageView viewSpaceLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewSpaceLeft == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. This cast binds the class to a
      // ConstraintLayout root.
      return new FragmentLayoutSixthFaceBinding((ConstraintLayout) rootView, flTitleContainer, ivBg,
          ivLogo, ivShadow, rlBottomContainer, trvNavi, videoView, viewPagerContent, viewSpace,
          viewSpaceLeft);
    }
    // Builds a readable id such as "com.dorberio.launcher:id/trv_navi" for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views raise NullPointerException, which is the type callers must catch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
