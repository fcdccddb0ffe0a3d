/*
 * Inflates the view_pager_layout layout, or wraps a root already inflated, and keeps its dot
 * container and ViewPager in final fields. Both inflate overloads lead into bind, which finds
 * ll_main_dot then vp_main and throws for the first one absent, so a binding never has a null
 * field.
 */
package com.dorberio.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dorberio.launcher.R;

public final class ViewPagerLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llMainDot;

  @NonNull
  public final ViewPager vpMain;

  private ViewPagerLayoutBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llMainDot,
      @NonNull ViewPager vpMain) {
    this.rootView = rootView;
    this.llMainDot = llMainDot;
    this.vpMain = vpMain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the FrameLayout root rather than the parent, which bind then
    // casts.
    View root = inflater.inflate(R.layout.view_pager_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPagerLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_main_dot;
      LinearLayout llMainDot = ViewBindings.findChildViewById(rootView, id);
      if (llMainDot == null) {
        break missingId;
      }

      id = R.id.vp_main;
      ViewPager vpMain = ViewBindings.findChildViewById(rootView, id);
      if (vpMain == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type throws ClassCastException.
      return new ViewPagerLayoutBinding((FrameLayout) rootView, llMainDot, vpMain);
    }
    // Example: with ll_main_dot present and vp_main absent, id is R.id.vp_main, whose
    // package:type/entry name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
