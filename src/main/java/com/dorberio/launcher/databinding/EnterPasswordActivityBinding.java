/*
 * Wraps the LinearLayout root of the enter_password_activity layout and exposes no child fields.
 * Both inflate overloads end in bind, which only checks the root for null and casts it.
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

public final class EnterPasswordActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private EnterPasswordActivityBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnterPasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnterPasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.enter_password_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnterPasswordActivityBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is the only missing-view guard. A root of
    // another class still fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EnterPasswordActivityBinding((LinearLayout) rootView);
  }
}
