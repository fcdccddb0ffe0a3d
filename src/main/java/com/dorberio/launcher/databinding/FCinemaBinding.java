/*
 * Holds typed references to the FrameLayout root of the f_cinema layout and four of its children:
 * a LinearLayout, an ImageView, a HorizontalScrollView and a TvRecyclerView. Both inflate
 * overloads inflate the layout and pass the root to bind. bind looks up the children by ID in
 * field order and either builds the binding or throws an exception that names the first absent ID.
 */
package com.dorberio.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.dorberio.launcher.R;

public final class FCinemaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final ImageView more;

  @NonNull
  public final HorizontalScrollView scrollView;

  /**
   * Typed as TvRecyclerView from the com.owen.tvrecyclerview package. The lookup in bind casts to
   * that class, so another view class under tv_recycler_view throws ClassCastException.
   */
  @NonNull
  public final TvRecyclerView tvRecyclerView;

  private FCinemaBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout bottom,
      @NonNull ImageView more, @NonNull HorizontalScrollView scrollView,
      @NonNull TvRecyclerView tvRecyclerView) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.more = more;
    this.scrollView = scrollView;
    this.tvRecyclerView = tvRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FCinemaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FCinemaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attachToRoot is false, so bind always receives the
    // inflated FrameLayout.
    View root = inflater.inflate(R.layout.f_cinema, parent, false);
    // Attaching requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FCinemaBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run as bottom, more, scroll_view, then tv_recycler_view. If only more and
      // tv_recycler_view are missing, the message names more.
      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_recycler_view;
      TvRecyclerView tvRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tvRecyclerView == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new FCinemaBinding((FrameLayout) rootView, bottom, more, scrollView, tvRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
