/*
 * Inflates or wraps the fragment_fifth layout, a ConstraintLayout root holding two FrameLayout
 * containers, three ImageViews, a TvRecyclerView and an IjkVideoView. Both inflate overloads end
 * in bind. bind looks up all seven children in a fixed order and aborts with the first missing
 * one's name. Callers reach the views through the public fields once binding has succeeded.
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

import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.dorberio.launcher.R;
import com.dorberio.launcher.widget.IjkVideoView;

/**
 * Every public field is non-null after construction, since the only constructor is private and
 * called by bind once all lookups succeed.
 */
public final class FragmentFifthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flControlContainer;

  @NonNull
  public final FrameLayout flTitleContainer;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TvRecyclerView tvRecyclerView;

  @NonNull
  public final IjkVideoView videoView;

  private FragmentFifthBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flControlContainer, @NonNull FrameLayout flTitleContainer,
      @NonNull ImageView ivBg, @NonNull ImageView ivLeft, @NonNull ImageView ivRight,
      @NonNull TvRecyclerView tvRecyclerView, @NonNull IjkVideoView videoView) {
    this.rootView = rootView;
    this.flControlContainer = flControlContainer;
    this.flTitleContainer = flTitleContainer;
    this.ivBg = ivBg;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.tvRecyclerView = tvRecyclerView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFifthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFifthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build layout params; the root is attached afterwards by
    // addView when attachToParent is true, which throws NullPointerException for a null parent.
    View root = inflater.inflate(R.layout.fragment_fifth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFifthBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to that lookup's target; for example, if iv_left is missing, the message names iv_left and
    // the later lookups never run.
    missingId: {
      id = R.id.fl_control_container;
      FrameLayout flControlContainer = ViewBindings.findChildViewById(rootView, id);
      if (flControlContainer == null) {
        break missingId;
      }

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

      id = R.id.tv_recycler_view;
      // The TvRecyclerView type is imposed by this local, so a view of another class under
      // tv_recycler_view throws ClassCastException at this assignment.
      TvRecyclerView tvRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tvRecyclerView == null) {
        break missingId;
      }

      id = R.id.video_view;
      // The last required child; once it is found, the block cannot break any more and returns
      // below.
      IjkVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here even though all
      // children were found.
      return new FragmentFifthBinding((ConstraintLayout) rootView, flControlContainer,
          flTitleContainer, ivBg, ivLeft, ivRight, tvRecyclerView, videoView);
    }
    // Reached only by a break, with getResourceName giving a readable name for the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
