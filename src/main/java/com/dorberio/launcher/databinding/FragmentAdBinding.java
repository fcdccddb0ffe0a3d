/*
 * Inflates or wraps the fragment_ad layout and exposes eleven views under a RelativeLayout root: a
 * video container and player, an image, a banner, three image views, two bottom containers, a
 * recycler view and the root again as rlContainer. Both inflate overloads end in bind. bind looks
 * the ten child views up in a fixed order, stops at the first one missing and reports its resource
 * name. rlContainer is taken from the root itself rather than searched for, so it and getRoot
 * return the same object.
 */
package com.dorberio.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.dorberio.launcher.R;
import com.dorberio.launcher.widget.IjkVideoView;
import com.dorberio.launcher.widgets.RecyclerViewForSelect;

public final class FragmentAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flVideoContainer;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConvenientBanner imageBanner;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RelativeLayout llBottomContainer;

  @NonNull
  public final LinearLayout llDownloadContainer;

  /**
   * Holds the same RelativeLayout instance as rootView, because bind fills it from the root
   * instead of from a child lookup.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RecyclerViewForSelect rvBottomFunction;

  @NonNull
  public final IjkVideoView videoView;

  private FragmentAdBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flVideoContainer, @NonNull ImageView image,
      @NonNull ConvenientBanner imageBanner, @NonNull ImageView ivBg, @NonNull ImageView ivLeft,
      @NonNull ImageView ivRight, @NonNull RelativeLayout llBottomContainer,
      @NonNull LinearLayout llDownloadContainer, @NonNull RelativeLayout rlContainer,
      @NonNull RecyclerViewForSelect rvBottomFunction, @NonNull IjkVideoView videoView) {
    this.rootView = rootView;
    this.flVideoContainer = flVideoContainer;
    this.image = image;
    this.imageBanner = imageBanner;
    this.ivBg = ivBg;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.llBottomContainer = llBottomContainer;
    this.llDownloadContainer = llDownloadContainer;
    this.rlContainer = rlContainer;
    this.rvBottomFunction = rvBottomFunction;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the three-argument overload with no parent, so the returned root has no container
    // layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; attaching is done by addView below. Calling with
    // attachToParent true and a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdBinding bind(@NonNull View rootView) {
    int id;
    // Before every lookup id is set to the view being searched, so after a break it names that
    // view. For example, if image_banner is missing, fl_video_container and image pass and the
    // message names image_banner.
    missingId: {
      id = R.id.fl_video_container;
      FrameLayout flVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (flVideoContainer == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_banner;
      // The banner's class is fixed by this local's type, and a view of another class with this id
      // throws ClassCastException at the assignment.
      ConvenientBanner imageBanner = ViewBindings.findChildViewById(rootView, id);
      if (imageBanner == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll_bottom_container;
      RelativeLayout llBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBottomContainer == null) {
        break missingId;
      }

      id = R.id.ll_download_container;
      LinearLayout llDownloadContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDownloadContainer == null) {
        break missingId;
      }

      // No lookup and no null check happen here, because the root is used directly; id still holds
      // ll_download_container, but this step cannot break. A root that is not a RelativeLayout
      // throws ClassCastException before the last two lookups run.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.rv_bottom_function;
      RecyclerViewForSelect rvBottomFunction = ViewBindings.findChildViewById(rootView, id);
      if (rvBottomFunction == null) {
        break missingId;
      }

      id = R.id.video_view;
      IjkVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Runs only when all ten lookups succeeded, so every field of the new instance is non-null.
      return new FragmentAdBinding((RelativeLayout) rootView, flVideoContainer, image, imageBanner,
          ivBg, ivLeft, ivRight, llBottomContainer, llDownloadContainer, rlContainer,
          rvBottomFunction, videoView);
    }
    // Reached only through a break, with id holding the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
