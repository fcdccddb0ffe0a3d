/*
 * Binds massagist_banner_fragment, whose root is a FrameLayout, to its single CircleViewPager
 * child. inflate creates the view tree and passes it to bind. bind either returns the binding or
 * throws a NullPointerException naming view_pager when that view is absent.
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

import com.dorberio.launcher.R;
import com.dorberio.launcher.widgets.viewpager.view.CircleViewPager;

public final class MassagistBannerFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleViewPager viewPager;

  private MassagistBannerFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull CircleViewPager viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MassagistBannerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling inflate(inflater, null, false): the root is returned detached and without
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MassagistBannerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done below when attachToParent is true,
    // and a null parent then throws at addView.
    View root = inflater.inflate(R.layout.massagist_banner_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MassagistBannerFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with id still set, so the exception can name it. Here
    // view_pager is the only required id.
    int id;
    missingId: {
      id = R.id.view_pager;
      CircleViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with a ClassCastException even when
      // view_pager was found.
      return new MassagistBannerFragmentBinding((FrameLayout) rootView, viewPager);
    }
    // With one required view, this message can only ever name view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
