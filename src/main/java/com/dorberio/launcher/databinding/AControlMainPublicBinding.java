/*
 * Binds the a_control_main_public layout, whose root is a FrameLayout, to a single TvRecyclerView
 * field. The inflate overloads inflate the layout and pass it to bind, which fails with a
 * NullPointerException naming tv_recycler_view when that child is absent.
 */
package com.dorberio.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.dorberio.launcher.R;

public final class AControlMainPublicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TvRecyclerView tvRecyclerView;

  private AControlMainPublicBinding(@NonNull FrameLayout rootView,
      @NonNull TvRecyclerView tvRecyclerView) {
    this.rootView = rootView;
    this.tvRecyclerView = tvRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AControlMainPublicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AControlMainPublicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches to parent only after inflating, and only when asked; a null parent with
    // attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.a_control_main_public, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AControlMainPublicBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    // With a single lookup, the only id this block can break on is R.id.tv_recycler_view.
    missingId: {
      id = R.id.tv_recycler_view;
      TvRecyclerView tvRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tvRecyclerView == null) {
        break missingId;
      }

      // Casting rootView assumes the inflated root is a FrameLayout; bind on another view type
      // throws ClassCastException.
      return new AControlMainPublicBinding((FrameLayout) rootView, tvRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
