/*
 * Binds a layout that exposes no child views, only its LinearLayout root through getRoot. With
 * nothing to look up, bind reduces to a null check and a cast.
 */
package com.dorberio.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorberio.launcher.R;

public final class IMeituanLockWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private IMeituanLockWindowBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IMeituanLockWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IMeituanLockWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.i_meituan_lock_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IMeituanLockWindowBinding bind(@NonNull View rootView) {
    // No child lookup exists to fail first, so a null root is rejected explicitly here, with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new IMeituanLockWindowBinding((LinearLayout) rootView);
  }
}
