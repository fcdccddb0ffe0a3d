/*
 * Wraps a view inflated from layout pelraren_titlesettings and exposes its root FrameLayout plus
 * four child views as fields. Both inflate overloads end in bind, which looks up the children by
 * ID in a fixed order. It builds the binding only when all four are found, and otherwise throws
 * naming the first missing ID.
 */
package com.dorberio.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberio.launcher.R;

/**
 * View binding for layout pelraren_titlesettings. Every field is non-null because bind() throws if
 * any of the four child views is absent.
 */
public final class PelrarenTitlesettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout instructionsLayout;

  @NonNull
  public final ImageView titleSettingsBackground;

  @NonNull
  public final ImageView titleSettingsHover;

  @NonNull
  public final LinearLayout titleSettingsItems;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private PelrarenTitlesettingsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout instructionsLayout, @NonNull ImageView titleSettingsBackground,
      @NonNull ImageView titleSettingsHover, @NonNull LinearLayout titleSettingsItems) {
    this.rootView = rootView;
    this.instructionsLayout = instructionsLayout;
    this.titleSettingsBackground = titleSettingsBackground;
    this.titleSettingsHover = titleSettingsHover;
    this.titleSettingsItems = titleSettingsItems;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PelrarenTitlesettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PelrarenTitlesettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that the call returns the layout's own root rather
    // than the parent, and attaching is then done by hand. When attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.pelraren_titlesettings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PelrarenTitlesettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that
    // failed, so the code after it can report exactly that view.
    missingId: {
      id = R.id.instructions_layout;
      LinearLayout instructionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (instructionsLayout == null) {
        break missingId;
      }

      id = R.id.title_settings_background;
      ImageView titleSettingsBackground = ViewBindings.findChildViewById(rootView, id);
      if (titleSettingsBackground == null) {
        break missingId;
      }

      id = R.id.title_settings_hover;
      ImageView titleSettingsHover = ViewBindings.findChildViewById(rootView, id);
      if (titleSettingsHover == null) {
        break missingId;
      }

      id = R.id.title_settings_items;
      LinearLayout titleSettingsItems = ViewBindings.findChildViewById(rootView, id);
      if (titleSettingsItems == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other view type throws
      // ClassCastException here.
      return new PelrarenTitlesettingsBinding((FrameLayout) rootView, instructionsLayout,
          titleSettingsBackground, titleSettingsHover, titleSettingsItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
