/*
 * Inflates the picture_video_activity layout, or wraps a root already inflated, and keeps eight of
 * its views in final fields: four image views, a bottom container, two text views and a circular
 * view pager. Both inflate overloads finish in bind, which checks the views in declaration order
 * and throws on the first missing one, so a binding is only returned when all eight were found.
 * Callers reach the layout root through getRoot and the children through the public fields.
 */
package com.dorberio.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberio.launcher.R;
import com.dorberio.launcher.widgets.viewpager.view.CircleViewPager;

public final class PictureVideoActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llBottomContainer;

  @NonNull
  public final TextView tvAdTag;

  @NonNull
  public final TextView tvCurrentPosition;

  @NonNull
  public final CircleViewPager viewPager;

  private PictureVideoActivityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCenter,
      @NonNull ImageView ivLeft, @NonNull ImageView ivPause, @NonNull ImageView ivRight,
      @NonNull LinearLayout llBottomContainer, @NonNull TextView tvAdTag,
      @NonNull TextView tvCurrentPosition, @NonNull CircleViewPager viewPager) {
    this.rootView = rootView;
    this.ivCenter = ivCenter;
    this.ivLeft = ivLeft;
    this.ivPause = ivPause;
    this.ivRight = ivRight;
    this.llBottomContainer = llBottomContainer;
    this.tvAdTag = tvAdTag;
    this.tvCurrentPosition = tvCurrentPosition;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureVideoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureVideoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself; with true the parent would
    // come back instead and bind would cast the wrong view.
    View root = inflater.inflate(R.layout.picture_video_activity, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureVideoActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several views are missing only the earliest in this
      // sequence is reported.
      id = R.id.iv_center;
      ImageView ivCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivCenter == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_pause;
      ImageView ivPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll_bottom_container;
      LinearLayout llBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBottomContainer == null) {
        break missingId;
      }

      id = R.id.tv_ad_tag;
      TextView tvAdTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAdTag == null) {
        break missingId;
      }

      id = R.id.tv_current_position;
      TextView tvCurrentPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPosition == null) {
        break missingId;
      }

      id = R.id.view_pager;
      CircleViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root has to be a RelativeLayout or this cast throws ClassCastException.
      return new PictureVideoActivityBinding((RelativeLayout) rootView, ivCenter, ivLeft, ivPause,
          ivRight, llBottomContainer, tvAdTag, tvCurrentPosition, viewPager);
    }
    // Example: a layout with the four images and ll_bottom_container but no tv_ad_tag leaves id at
    // R.id.tv_ad_tag, and the message carries its package:id/tv_ad_tag resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
