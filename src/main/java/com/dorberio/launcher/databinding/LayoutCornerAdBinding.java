/*
 * Wraps layout_corner_ad, a RelativeLayout holding a ConvenientBanner from the convenientbanner
 * library and two labels for an ad tag and a prompt. inflate builds the tree and always passes it
 * through bind, which resolves the three children by id once. Callers then use the fields
 * directly. A missing child stops bind with a NullPointerException carrying that id's resource
 * name.
 */
package com.dorberio.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.dorberio.launcher.R;

public final class LayoutCornerAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the library's banner class, so the layout must place a ConvenientBanner or a subclass
   * under cb_container.
   */
  @NonNull
  public final ConvenientBanner cbContainer;

  @NonNull
  public final TextView tvAdTag;

  @NonNull
  public final TextView tvPrompt;

  private LayoutCornerAdBinding(@NonNull RelativeLayout rootView,
      @NonNull ConvenientBanner cbContainer, @NonNull TextView tvAdTag,
      @NonNull TextView tvPrompt) {
    this.rootView = rootView;
    this.cbContainer = cbContainer;
    this.tvAdTag = tvAdTag;
    this.tvPrompt = tvPrompt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCornerAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCornerAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching even when a parent is given. The parent still
    // provides layout params, and the addView below attaches only on request.
    View root = inflater.inflate(R.layout.layout_corner_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCornerAdBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which names it in the exception.
    int id;
    // Checks run cb_container, tv_ad_tag, tv_prompt in that order; the first one absent is the one
    // reported.
    missingId: {
      id = R.id.cb_container;
      ConvenientBanner cbContainer = ViewBindings.findChildViewById(rootView, id);
      if (cbContainer == null) {
        break missingId;
      }

      id = R.id.tv_ad_tag;
      TextView tvAdTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAdTag == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      return new LayoutCornerAdBinding((RelativeLayout) rootView, cbContainer, tvAdTag, tvPrompt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
