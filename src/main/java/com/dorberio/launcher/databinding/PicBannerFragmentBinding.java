/*
 * Inflates the pic_banner_fragment layout, or wraps an inflated root, and keeps its content
 * button, title text and circular view pager in final fields. Each inflate path ends in bind,
 * which looks the three views up in order and throws for the first one absent, so no binding is
 * built with a null field.
 */
package com.dorberio.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberio.launcher.R;
import com.dorberio.launcher.widgets.viewpager.view.CircleViewPager;

public final class PicBannerFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final CircleViewPager viewPager;

  private PicBannerFragmentBinding(@NonNull RelativeLayout rootView, @NonNull Button tvContent,
      @NonNull TextView tvTitle, @NonNull CircleViewPager viewPager) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PicBannerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PicBannerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below so that the inflated root, not the parent, reaches
    // bind.
    View root = inflater.inflate(R.layout.pic_banner_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PicBannerFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_content;
      // The element with id tv_content must be a Button or a subclass; a plain TextView there
      // would fail the cast on this assignment.
      Button tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      CircleViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; any other root type throws ClassCastException.
      return new PicBannerFragmentBinding((RelativeLayout) rootView, tvContent, tvTitle, viewPager);
    }
    // With tv_content present but tv_title absent, id is R.id.tv_title here and view_pager is
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
