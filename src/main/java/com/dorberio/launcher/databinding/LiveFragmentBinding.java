/*
 * Binds live_fragment, rooted in a RelativeLayout, to an ImageButton and a TvRecyclerView. The
 * inflate methods inflate the layout and delegate to bind. bind looks up the two ids in order and
 * either returns a complete binding or throws a NullPointerException naming the missing id.
 */
package com.dorberio.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.dorberio.launcher.R;

public final class LiveFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as ImageButton, so the view with id iv_live must be an ImageButton, or the typed
   * assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final ImageButton ivLive;

  @NonNull
  public final TvRecyclerView trvLiveContent;

  private LiveFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton ivLive,
      @NonNull TvRecyclerView trvLiveContent) {
    this.rootView = rootView;
    this.ivLive = ivLive;
    this.trvLiveContent = trvLiveContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling inflate(inflater, null, false): no parent, so no layout params and no
    // attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is added below when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.live_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.iv_live;
      // If iv_live is missing, trv_live_content is never searched and the message names iv_live.
      ImageButton ivLive = ViewBindings.findChildViewById(rootView, id);
      if (ivLive == null) {
        break missingId;
      }

      id = R.id.trv_live_content;
      TvRecyclerView trvLiveContent = ViewBindings.findChildViewById(rootView, id);
      if (trvLiveContent == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with a ClassCastException after both
      // children were found.
      return new LiveFragmentBinding((RelativeLayout) rootView, ivLive, trvLiveContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
