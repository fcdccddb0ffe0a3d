/*
 * Binds the launcher_metro_layout tree to public final fields: a LinearLayout root holding a
 * category label, a CustomViewPager, a FrameLayout and a substance label. inflate creates the tree
 * from the layout resource and can add it to a parent. bind resolves the four children by id and
 * also works on a tree inflated elsewhere. A missing child ends binding with a
 * NullPointerException naming its resource, so a bound instance always has all four fields set.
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

import com.dorberio.launcher.R;
import com.dorberio.launcher.metro.viewpager.CustomViewPager;

public final class LauncherMetroLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView LauncherMetroCategory;

  /**
   * Declared with the app's own pager type, so the view under this id in the layout must be a
   * CustomViewPager or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final CustomViewPager LauncherMetroCustomViewPager;

  @NonNull
  public final FrameLayout LauncherMetroLayout;

  @NonNull
  public final TextView LauncherMetroSubstance;

  private LauncherMetroLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView LauncherMetroCategory,
      @NonNull CustomViewPager LauncherMetroCustomViewPager,
      @NonNull FrameLayout LauncherMetroLayout, @NonNull TextView LauncherMetroSubstance) {
    this.rootView = rootView;
    this.LauncherMetroCategory = LauncherMetroCategory;
    this.LauncherMetroCustomViewPager = LauncherMetroCustomViewPager;
    this.LauncherMetroLayout = LauncherMetroLayout;
    this.LauncherMetroSubstance = LauncherMetroSubstance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LauncherMetroLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LauncherMetroLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; the inflater never attaches it.
    // The addView below runs only for attachToParent true.
    View root = inflater.inflate(R.layout.launcher_metro_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LauncherMetroLayoutBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.LauncherMetro_Category;
      TextView LauncherMetroCategory = ViewBindings.findChildViewById(rootView, id);
      if (LauncherMetroCategory == null) {
        break missingId;
      }

      id = R.id.LauncherMetro_customViewPager;
      CustomViewPager LauncherMetroCustomViewPager = ViewBindings.findChildViewById(rootView, id);
      if (LauncherMetroCustomViewPager == null) {
        break missingId;
      }

      id = R.id.LauncherMetro_layout;
      FrameLayout LauncherMetroLayout = ViewBindings.findChildViewById(rootView, id);
      if (LauncherMetroLayout == null) {
        break missingId;
      }

      id = R.id.LauncherMetro_Substance;
      TextView LauncherMetroSubstance = ViewBindings.findChildViewById(rootView, id);
      if (LauncherMetroSubstance == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with another root type fails with
      // ClassCastException at this point.
      return new LauncherMetroLayoutBinding((LinearLayout) rootView, LauncherMetroCategory,
          LauncherMetroCustomViewPager, LauncherMetroLayout, LauncherMetroSubstance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
