/*
 * Binds fragment_meituan_movie, a ConstraintLayout with a Guideline, left and right
 * ShapeableImageViews and a TvRecyclerView, to typed fields. The inflate overloads inflate the
 * layout and pass its root to bind. bind resolves the four ids in a fixed order and either builds
 * the binding or throws an exception naming the first id it could not find.
 */
package com.dorberio.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.dorberio.launcher.R;

public final class FragmentMeituanMovieBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline only positions views constrained to it inside the ConstraintLayout and draws
   * nothing itself.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ShapeableImageView ivLeft;

  @NonNull
  public final ShapeableImageView ivRight;

  @NonNull
  public final TvRecyclerView trvApp;

  private FragmentMeituanMovieBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ShapeableImageView ivLeft,
      @NonNull ShapeableImageView ivRight, @NonNull TvRecyclerView trvApp) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.trvApp = trvApp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeituanMovieBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root carries no container layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeituanMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that attaching happens only in the addView below; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_meituan_movie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeituanMovieBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    // Each lookup overwrites id before searching, so on a break id holds exactly the view that was
    // not found; if both iv_left and trv_app are missing, only iv_left is reported.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ShapeableImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ShapeableImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.trv_app;
      TvRecyclerView trvApp = ViewBindings.findChildViewById(rootView, id);
      if (trvApp == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout, otherwise ClassCastException is
      // thrown.
      return new FragmentMeituanMovieBinding((ConstraintLayout) rootView, guideline, ivLeft,
          ivRight, trvApp);
    }
    // The numeric id is converted to its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
