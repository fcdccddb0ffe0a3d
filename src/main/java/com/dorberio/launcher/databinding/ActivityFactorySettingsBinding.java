/*
 * Wraps the activity_factory_settings layout, a RelativeLayout root with a single SwitchLayout
 * held in swSetting. Callers get an instance from inflate, which builds the tree and hands it to
 * bind, or from bind on a tree they already have. Either way the switch is looked up once and kept
 * in a final field.
 */
package com.dorberio.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberio.launcher.R;
import com.dorberio.library.widgets.SwitchLayout;

public final class ActivityFactorySettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwitchLayout swSetting;

  private ActivityFactorySettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitchLayout swSetting) {
    this.rootView = rootView;
    this.swSetting = swSetting;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFactorySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFactorySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_factory_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFactorySettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.sw_setting;
      // findChildViewById returns null both for a root that is not a ViewGroup and for an absent
      // id, and both cases end in the same exception naming sw_setting.
      SwitchLayout swSetting = ViewBindings.findChildViewById(rootView, id);
      if (swSetting == null) {
        break missingId;
      }

      // A root of a type other than RelativeLayout that still contains sw_setting fails here with
      // a ClassCastException.
      return new ActivityFactorySettingsBinding((RelativeLayout) rootView, swSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
