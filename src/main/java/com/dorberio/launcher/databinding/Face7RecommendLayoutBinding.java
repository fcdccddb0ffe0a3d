/*
 * Binds the face_7_recommend_layout layout: a RelativeLayout root holding an ImageView, a
 * RelativeLayout prompt container, a TvRecyclerView of modules and three TextViews for info,
 * prompt info and prompt title. inflate creates the tree, adds it to a parent only on request, and
 * passes the root to bind. bind looks up the six children in a fixed order and stops at the first
 * one not found; otherwise it returns a holder whose public fields are all non-null.
 */
package com.dorberio.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.dorberio.launcher.R;

/** A view binding class representing the face_7_recommend_layout layout. */
public final class Face7RecommendLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv;

  /**
   * Every lookup, including tv_prompt_info and tv_prompt_title, starts from the root view rather
   * than from this container.
   */
  @NonNull
  public final RelativeLayout rlPromptContainer;

  @NonNull
  public final TvRecyclerView trvModule;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvPromptInfo;

  @NonNull
  public final TextView tvPromptTitle;

  /**
   * Takes the root and six children in the order bind finds them; it is private so that no
   * instance exists with a missing view.
   */
  private Face7RecommendLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv,
      @NonNull RelativeLayout rlPromptContainer, @NonNull TvRecyclerView trvModule,
      @NonNull TextView tvInfo, @NonNull TextView tvPromptInfo, @NonNull TextView tvPromptTitle) {
    this.rootView = rootView;
    this.iv = iv;
    this.rlPromptContainer = rlPromptContainer;
    this.trvModule = trvModule;
    this.tvInfo = tvInfo;
    this.tvPromptInfo = tvPromptInfo;
    this.tvPromptTitle = tvPromptTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Face7RecommendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false, so the root is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Face7RecommendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.face_7_recommend_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Face7RecommendLayoutBinding bind(@NonNull View rootView) {
    // Updated before each of the six lookups; if, say, iv and rl_prompt_container are found but
    // trv_module is not, the block breaks with id equal to R.id.trv_module.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.rl_prompt_container;
      RelativeLayout rlPromptContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlPromptContainer == null) {
        break missingId;
      }

      id = R.id.trv_module;
      TvRecyclerView trvModule = (TvRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (trvModule == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_prompt_info;
      TextView tvPromptInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPromptInfo == null) {
        break missingId;
      }

      id = R.id.tv_prompt_title;
      TextView tvPromptTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPromptTitle == null) {
        break missingId;
      }

      // The root cast happens last, after every child is known to be non-null.
      return new Face7RecommendLayoutBinding((RelativeLayout) rootView, iv, rlPromptContainer,
          trvModule, tvInfo, tvPromptInfo, tvPromptTitle);
    }
    // id still holds the failed lookup, giving a name such as com.dorberio.launcher:id/tv_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
