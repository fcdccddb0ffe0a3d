/*
 * Binds the face_7_navi_tab layout: a RelativeLayout root with a bottom line View, two ImageViews
 * for the background and tab icon, and a tab label TextView. Inflating and binding an existing
 * view both lead to bind. bind resolves the four children in order and builds the holder only when
 * all are present, so callers can read every public field without null checks.
 */
package com.dorberio.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberio.launcher.R;

/** A view binding class representing the face_7_navi_tab layout. */
public final class Face7NaviTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as View because bind assigns the lookup result without a cast.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivTab;

  @NonNull
  public final TextView tvTab;

  private Face7NaviTabBinding(@NonNull RelativeLayout rootView, @NonNull View bottomLine,
      @NonNull ImageView ivBg, @NonNull ImageView ivTab, @NonNull TextView tvTab) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.ivBg = ivBg;
    this.ivTab = ivTab;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Face7NaviTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Face7NaviTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.face_7_navi_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Face7NaviTabBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the constructor and falls to the error path, with id still set
    // to the lookup that returned null.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_tab;
      ImageView ivTab = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTab == null) {
        break missingId;
      }

      id = R.id.tv_tab;
      TextView tvTab = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTab == null) {
        break missingId;
      }

      // The RelativeLayout cast is checked only here, after all children are found, so a wrong
      // root type throws ClassCastException instead of the missing-view error.
      return new Face7NaviTabBinding((RelativeLayout) rootView, bottomLine, ivBg, ivTab, tvTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
