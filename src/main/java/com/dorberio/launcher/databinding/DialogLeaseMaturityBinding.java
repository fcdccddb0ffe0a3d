/*
 * Holds the LinearLayout root of the dialog_lease_maturity layout and its two TextViews, pidTv and
 * tvContent. inflate builds the view tree, and bind resolves both children by ID. If either is
 * absent, bind throws with that ID's resource name.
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

public final class DialogLeaseMaturityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pidTv;

  @NonNull
  public final TextView tvContent;

  private DialogLeaseMaturityBinding(@NonNull LinearLayout rootView, @NonNull TextView pidTv,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.pidTv = pidTv;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLeaseMaturityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLeaseMaturityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attachToRoot is false, so bind gets the inflated
    // root, which is attached afterward only on request.
    View root = inflater.inflate(R.layout.dialog_lease_maturity, parent, false);
    // Requires a non-null parent whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLeaseMaturityBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.pid_tv;
      TextView pidTv = ViewBindings.findChildViewById(rootView, id);
      if (pidTv == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogLeaseMaturityBinding((LinearLayout) rootView, pidTv, tvContent);
    }
    // pid_tv is checked first. If both views are missing, the block exits before tv_content is
    // looked up and the message names pid_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
