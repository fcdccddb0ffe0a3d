/*
 * Binds the i_lock_window_by_rd layout, a LinearLayout root holding a required TextView with the
 * pid_tv ID, inflated from its own layout resource. bind does the lookup and throws when pid_tv is
 * missing, and inflate just builds the tree first.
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

public final class ILockWindowByRdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pidTv;

  private ILockWindowByRdBinding(@NonNull LinearLayout rootView, @NonNull TextView pidTv) {
    this.rootView = rootView;
    this.pidTv = pidTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ILockWindowByRdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ILockWindowByRdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view. The explicit addView below is the only place parent
    // is used, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.i_lock_window_by_rd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ILockWindowByRdBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.pid_tv;
      TextView pidTv = ViewBindings.findChildViewById(rootView, id);
      if (pidTv == null) {
        break missingId;
      }

      return new ILockWindowByRdBinding((LinearLayout) rootView, pidTv);
    }
    // R.id.pid_tv is the only ID that can reach this point, so the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
