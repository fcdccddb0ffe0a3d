/*
 * Binds the a_work_mode layout: a FrameLayout root with a version TextView, a FocusBorderView, a
 * LinearLayout and a SwitchLayout, each exposed as a final public field. Callers either inflate
 * through one of the two inflate overloads or hand an existing view to bind. Both paths end in
 * bind, which resolves the four children in field order and stops at the first one it cannot find.
 */
package com.dorberio.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberio.launcher.widgets.FocusBorderView;
import com.dorberio.launcher.R;
import com.dorberio.library.widgets.SwitchLayout;

public final class AWorkModeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView appVersionA;

  @NonNull
  public final FocusBorderView focusborderview;

  @NonNull
  public final LinearLayout networkLayout;

  @NonNull
  public final SwitchLayout workModeSwitch;

  private AWorkModeBinding(@NonNull FrameLayout rootView, @NonNull TextView appVersionA,
      @NonNull FocusBorderView focusborderview, @NonNull LinearLayout networkLayout,
      @NonNull SwitchLayout workModeSwitch) {
    this.rootView = rootView;
    this.appVersionA = appVersionA;
    this.focusborderview = focusborderview;
    this.networkLayout = networkLayout;
    this.workModeSwitch = workModeSwitch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AWorkModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AWorkModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.a_work_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AWorkModeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run in the order app_version_a, focusborderview, network_layout,
    // work_mode_switch. If both network_layout and work_mode_switch are absent, id still holds
    // network_layout when the block is left, so only that one is reported and the switch is never
    // searched.
    missingId: {
      id = R.id.app_version_a;
      TextView appVersionA = ViewBindings.findChildViewById(rootView, id);
      if (appVersionA == null) {
        break missingId;
      }

      id = R.id.focusborderview;
      FocusBorderView focusborderview = ViewBindings.findChildViewById(rootView, id);
      if (focusborderview == null) {
        break missingId;
      }

      id = R.id.network_layout;
      LinearLayout networkLayout = ViewBindings.findChildViewById(rootView, id);
      if (networkLayout == null) {
        break missingId;
      }

      id = R.id.work_mode_switch;
      SwitchLayout workModeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (workModeSwitch == null) {
        break missingId;
      }

      // The cast assumes the root element is a FrameLayout. A view of another type passed to bind
      // fails here with a ClassCastException, after all four children were already found.
      return new AWorkModeBinding((FrameLayout) rootView, appVersionA, focusborderview, networkLayout,
          workModeSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
