/*
 * Inflates or wraps the f_new_hotel layout and holds typed references to its FrameLayout root, the
 * bottom LinearLayout, the more ImageView and the TvRecyclerView. Both inflate overloads funnel
 * into bind. bind looks up each child by id in a fixed order and builds the holder only when all
 * three are present, so every public field is non-null for the life of the object. A failed lookup
 * stops at that id and throws NullPointerException naming it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.dorberio.launcher.R;

/** A view binding class representing the f_new_hotel layout. */
public final class FNewHotelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TvRecyclerView tvRecyclerView;

  /**
   * Private so instances come only from bind, after every view has been found.
   */
  private FNewHotelBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout bottom,
      @NonNull ImageView more, @NonNull TvRecyclerView tvRecyclerView) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.more = more;
    this.tvRecyclerView = tvRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FNewHotelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FNewHotelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters without attaching the view; attaching
    // happens below only when asked, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(com.dorberio.launcher.R.layout.f_new_hotel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FNewHotelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom;
      LinearLayout bottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.tv_recycler_view;
      TvRecyclerView tvRecyclerView = (TvRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (tvRecyclerView == null) {
        break missingId;
      }

      return new FNewHotelBinding((FrameLayout) rootView, bottom, more, tvRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
