/*
 * Binds the layout_pause_ad layout, rooted in a RelativeLayout, to four typed fields: a
 * ConvenientBanner from the bigkoo library and three TextViews. Both inflate methods inflate the
 * layout and pass its root to bind, which does all the lookups. bind can also be called directly
 * on a view inflated elsewhere. A binding is returned only when all four children are found.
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

public final class LayoutPauseAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConvenientBanner cbContainer;

  @NonNull
  public final TextView tvAdTag;

  @NonNull
  public final TextView tvPlayPrompt;

  @NonNull
  public final TextView tvPrompt;

  private LayoutPauseAdBinding(@NonNull RelativeLayout rootView,
      @NonNull ConvenientBanner cbContainer, @NonNull TextView tvAdTag,
      @NonNull TextView tvPlayPrompt, @NonNull TextView tvPrompt) {
    this.rootView = rootView;
    this.cbContainer = cbContainer;
    this.tvAdTag = tvAdTag;
    this.tvPlayPrompt = tvPlayPrompt;
    this.tvPrompt = tvPrompt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPauseAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPauseAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. The root is attached afterwards, and only
    // when attachToParent is set, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_pause_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPauseAdBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // Example: if cb_container and tv_ad_tag are found but tv_play_prompt is not, the break leaves
    // id equal to R.id.tv_play_prompt. tv_prompt is then never searched, and the exception names
    // tv_play_prompt.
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

      id = R.id.tv_play_prompt;
      TextView tvPlayPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayPrompt == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout passes the four lookups and then fails this
      // cast with a ClassCastException.
      return new LayoutPauseAdBinding((RelativeLayout) rootView, cbContainer, tvAdTag, tvPlayPrompt,
          tvPrompt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of inflate and bind are not forced to catch
    // it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
