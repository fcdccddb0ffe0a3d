/*
 * Holds typed references to the ten child views of fragment_meituan_hotel_describe, a
 * ConstraintLayout with paired hotel and room images, image backgrounds and text views. Both
 * inflate overloads end in bind, which looks each view up by id under the root. The binding is
 * built only when all ten are found, and the first absent one ends the call with an exception.
 * Callers place the result on screen through getRoot.
 */
package com.dorberio.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.dorberio.launcher.R;

public final class FragmentMeituanHotelDescribeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivBgHotel;

  /**
   * Typed as plain View, so only View methods are available on it without a cast; the same holds
   * for ivBgRoomBg.
   */
  @NonNull
  public final View ivBgHotelBg;

  @NonNull
  public final ShapeableImageView ivBgRoom;

  @NonNull
  public final View ivBgRoomBg;

  @NonNull
  public final ImageView ivHotel;

  @NonNull
  public final ImageView ivRoom;

  @NonNull
  public final TextView tvHotelInfo;

  @NonNull
  public final TextView tvHotelName;

  @NonNull
  public final TextView tvRoomInfo;

  @NonNull
  public final TextView tvRoomTitle;

  /**
   * Private, so an instance exists only after bind has found every view; no field can be null.
   */
  private FragmentMeituanHotelDescribeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivBgHotel, @NonNull View ivBgHotelBg,
      @NonNull ShapeableImageView ivBgRoom, @NonNull View ivBgRoomBg, @NonNull ImageView ivHotel,
      @NonNull ImageView ivRoom, @NonNull TextView tvHotelInfo, @NonNull TextView tvHotelName,
      @NonNull TextView tvRoomInfo, @NonNull TextView tvRoomTitle) {
    this.rootView = rootView;
    this.ivBgHotel = ivBgHotel;
    this.ivBgHotelBg = ivBgHotelBg;
    this.ivBgRoom = ivBgRoom;
    this.ivBgRoomBg = ivBgRoomBg;
    this.ivHotel = ivHotel;
    this.ivRoom = ivRoom;
    this.tvHotelInfo = tvHotelInfo;
    this.tvHotelName = tvHotelName;
    this.tvRoomInfo = tvRoomInfo;
    this.tvRoomTitle = tvRoomTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeituanHotelDescribeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until one adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeituanHotelDescribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching is left to addView so it happens only
    // when asked, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_meituan_hotel_describe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeituanHotelDescribeBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order and stop at the first null, leaving id set to that view's
    // id; for example, if iv_hotel and iv_room are both absent, only iv_hotel is named.
    missingId: {
      id = R.id.iv_bg_hotel;
      ShapeableImageView ivBgHotel = ViewBindings.findChildViewById(rootView, id);
      if (ivBgHotel == null) {
        break missingId;
      }

      id = R.id.iv_bg_hotel_bg;
      View ivBgHotelBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBgHotelBg == null) {
        break missingId;
      }

      id = R.id.iv_bg_room;
      ShapeableImageView ivBgRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivBgRoom == null) {
        break missingId;
      }

      id = R.id.iv_bg_room_bg;
      View ivBgRoomBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBgRoomBg == null) {
        break missingId;
      }

      id = R.id.iv_hotel;
      ImageView ivHotel = ViewBindings.findChildViewById(rootView, id);
      if (ivHotel == null) {
        break missingId;
      }

      id = R.id.iv_room;
      ImageView ivRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivRoom == null) {
        break missingId;
      }

      id = R.id.tv_hotel_info;
      TextView tvHotelInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelInfo == null) {
        break missingId;
      }

      id = R.id.tv_hotel_name;
      TextView tvHotelName = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelName == null) {
        break missingId;
      }

      id = R.id.tv_room_info;
      TextView tvRoomInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomInfo == null) {
        break missingId;
      }

      id = R.id.tv_room_title;
      TextView tvRoomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new FragmentMeituanHotelDescribeBinding((ConstraintLayout) rootView, ivBgHotel,
          ivBgHotelBg, ivBgRoom, ivBgRoomBg, ivHotel, ivRoom, tvHotelInfo, tvHotelName, tvRoomInfo,
          tvRoomTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, and
    // the call throws rather than return a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
