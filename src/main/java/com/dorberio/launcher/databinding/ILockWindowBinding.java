/*
 * Binds the i_lock_window layout, a LinearLayout root with one required TextView, pid_tv. Callers
 * may inflate a fresh tree or bind an existing one. Either way, bind resolves pid_tv and refuses
 * to build the object without it.
 */
package com.dorberio.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberio.launcher.R;

public final class ILockWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pidTv;

  private ILockWindowBinding(@NonNull LinearLayout rootView, @NonNull TextView pidTv) {
    this.rootView = rootView;
    this.pidTv = pidTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ILockWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ILockWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is optional for the inflate step and is used only by the addView below. It must
    // therefore be non-null only when attachToParent is true.
    View root = inflater.inflate(R.layout.i_lock_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ILockWindowBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.pid_tv;
      TextView pidTv = ViewBindings.findChildViewById(rootView, id);
      if (pidTv == null) {
        break missingId;
      }

      // Reaching this line means pid_tv was found. The root must be a LinearLayout, or the cast
      // throws.
      return new ILockWindowBinding((LinearLayout) rootView, pidTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
