/*
 * Wraps one inflated item_cinema_technology layout and gives typed access to its divider,
 * background image, and two name labels. The inflate overloads create the view tree and pass its
 * root to bind. bind resolves the four children in a fixed order and either returns a complete
 * binding or throws with the first missing ID. The binding keeps no other state, so it is only as
 * current as the tree it was built from.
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

/**
 * item_cinema_technology对应的ViewBinding类
 */
public final class ItemCinemaTechnologyBinding implements ViewBinding {
  /**
   * 根布局
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * 分割线
   */
  @NonNull
  public final View divider;

  /**
   * 背景图片控件
   */
  @NonNull
  public final ImageView itemCinemaTechnologyBg;

  /**
   * 影院模式中文名称
   */
  @NonNull
  public final TextView tvCinemaModelNameCh;

  /**
   * 影院模式英文名称
   */
  @NonNull
  public final TextView tvCinemaModelNameEn;

  /**
   * Takes children that bind has already confirmed are non-null; no lookups happen here.
   */
  private ItemCinemaTechnologyBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull ImageView itemCinemaTechnologyBg, @NonNull TextView tvCinemaModelNameCh,
      @NonNull TextView tvCinemaModelNameEn) {
    this.rootView = rootView;
    this.divider = divider;
    this.itemCinemaTechnologyBg = itemCinemaTechnologyBg;
    this.tvCinemaModelNameCh = tvCinemaModelNameCh;
    this.tvCinemaModelNameEn = tvCinemaModelNameEn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCinemaTechnologyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCinemaTechnologyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false whatever the flag says, so the returned view is the item
    // root even when a parent is supplied for layout params.
    View root = inflater.inflate(R.layout.item_cinema_technology, parent, false);
    // Attaching by hand needs a non-null parent whenever the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCinemaTechnologyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Each failed lookup jumps past the block with id still holding that lookup's ID. Only when
    // all four lookups succeed does control reach the return inside.
    missingId: {
      // divider is typed as a plain View, so a child of any view class with this ID satisfies the
      // check.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.item_cinema_technology_bg;
      ImageView itemCinemaTechnologyBg = ViewBindings.findChildViewById(rootView, id);
      if (itemCinemaTechnologyBg == null) {
        break missingId;
      }

      id = R.id.tv_cinema_model_name_ch;
      TextView tvCinemaModelNameCh = ViewBindings.findChildViewById(rootView, id);
      if (tvCinemaModelNameCh == null) {
        break missingId;
      }

      id = R.id.tv_cinema_model_name_en;
      TextView tvCinemaModelNameEn = ViewBindings.findChildViewById(rootView, id);
      if (tvCinemaModelNameEn == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; a different root class fails this cast with a
      // ClassCastException.
      return new ItemCinemaTechnologyBinding((RelativeLayout) rootView, divider,
          itemCinemaTechnologyBg, tvCinemaModelNameCh, tvCinemaModelNameEn);
    }
    // For example, if divider and the background are found but tv_cinema_model_name_ch is missing,
    // the message carries that resource name and tv_cinema_model_name_en is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
