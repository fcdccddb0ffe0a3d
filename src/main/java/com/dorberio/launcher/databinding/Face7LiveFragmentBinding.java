/*
 * Binds the face_7_live_fragment layout: a RelativeLayout root with an ImageButton and a
 * TvRecyclerView for the live content. inflate creates the tree, optionally adds it to a parent,
 * and passes the root to bind. bind requires both children and throws NullPointerException naming
 * the first one not found.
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

/** A view binding class representing the face_7_live_fragment layout. */
public final class Face7LiveFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as ImageButton, so the view under iv_live must be an ImageButton or a subclass, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final ImageButton ivLive;

  @NonNull
  public final TvRecyclerView trvLiveContent;

  private Face7LiveFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton ivLive,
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
  public static Face7LiveFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Face7LiveFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.face_7_live_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Face7LiveFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so the failure branch after the block can name it,
    // for example trv_live_content when only the button exists.
    int id;
    missingId: {
      id = R.id.iv_live;
      ImageButton ivLive = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (ivLive == null) {
        break missingId;
      }

      id = R.id.trv_live_content;
      TvRecyclerView trvLiveContent = (TvRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (trvLiveContent == null) {
        break missingId;
      }

      return new Face7LiveFragmentBinding((RelativeLayout) rootView, ivLive, trvLiveContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
