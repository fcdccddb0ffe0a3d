/*
 * Inflates or wraps the item_sixth_face_home_navi layout and keeps direct references to its
 * RelativeLayout root, an icon, a name label and a background image. Callers build a new view tree
 * with inflate, or wrap an existing tree with bind. Both paths end in bind, which looks up every
 * child once, so later code reads the fields instead of searching the tree again.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberio.launcher.R;

public final class ItemSixthFaceHomeNaviBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final TextView tvNaviName;

  @NonNull
  public final ImageView viewBg;

  private ItemSixthFaceHomeNaviBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imgIcon, @NonNull TextView tvNaviName,
      @NonNull ImageView viewBg) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.tvNaviName = tvNaviName;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSixthFaceHomeNaviBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSixthFaceHomeNaviBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that suit it, while false keeps
    // the inflater from attaching the view. Attaching happens on the next line only when asked,
    // and then the parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_sixth_face_home_navi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSixthFaceHomeNaviBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which names it in the exception.
    int id;
    // Children are checked in the order icon, name, background. The first null one stops the
    // search, so only that id appears in the message.
    missingId: {
      id = R.id.img_icon;
      AppCompatImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tv_navi_name;
      TextView tvNaviName = ViewBindings.findChildViewById(rootView, id);
      if (tvNaviName == null) {
        break missingId;
      }

      id = R.id.view_bg;
      ImageView viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ItemSixthFaceHomeNaviBinding((RelativeLayout) rootView, imgIcon, tvNaviName,
          viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
