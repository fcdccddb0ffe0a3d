/*
 * Binds the views of the fragment_layout_meituan_screencasting layout to typed final fields, so
 * callers reach them without findViewById. Both inflate overloads end in bind, which looks up
 * twenty child ids in a fixed order under the root and passes them, with the root, to the private
 * constructor. The object never changes after that. A layout that lacks any of those ids fails at
 * once with a NullPointerException naming the first absent id, so no instance holds a null view.
 * The root must be a ConstraintLayout, because bind casts it to one.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.dorberio.launcher.R;

/**
 * Holds one reference per bound view. An instance can only come from bind, so every public field
 * is non-null for its whole life.
 */
public final class FragmentLayoutMeituanScreencastingBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, narrowed by a cast. getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are ConstraintLayout positioning helpers. They are looked up like any other child,
   * so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final Guideline guideLineH;

  @NonNull
  public final ShapeableImageView ivContentLeft;

  @NonNull
  public final ShapeableImageView ivContentRight;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final RelativeLayout rl1;

  /**
   * The type comes from the layout, not the prefix: rl2 is a ConstraintLayout, while rl1 and rl4
   * are RelativeLayouts.
   */
  @NonNull
  public final ConstraintLayout rl2;

  /**
   * Bound as a ShapeableImageView despite sharing the rl prefix with the container fields, so
   * image methods apply here.
   */
  @NonNull
  public final ShapeableImageView rl3;

  @NonNull
  public final RelativeLayout rl4;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvPrompt;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final TextView tvWifiNameKey;

  @NonNull
  public final TextView tvWifiNameValue;

  @NonNull
  public final TextView tvWifiPasswordKey;

  @NonNull
  public final TextView tvWifiPasswordValue;

  /**
   * Private so that only bind can build an instance, and only after every lookup has passed. It
   * just stores its arguments, in field order.
   */
  private FragmentLayoutMeituanScreencastingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLine, @NonNull Guideline guideLineH,
      @NonNull ShapeableImageView ivContentLeft, @NonNull ShapeableImageView ivContentRight,
      @NonNull ImageView ivQrcode, @NonNull RelativeLayout rl1, @NonNull ConstraintLayout rl2,
      @NonNull ShapeableImageView rl3, @NonNull RelativeLayout rl4, @NonNull TextView tv,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull TextView tvPrompt, @NonNull TextView tvRoomName, @NonNull TextView tvWifiNameKey,
      @NonNull TextView tvWifiNameValue, @NonNull TextView tvWifiPasswordKey,
      @NonNull TextView tvWifiPasswordValue) {
    this.rootView = rootView;
    this.guideLine = guideLine;
    this.guideLineH = guideLineH;
    this.ivContentLeft = ivContentLeft;
    this.ivContentRight = ivContentRight;
    this.ivQrcode = ivQrcode;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.rl3 = rl3;
    this.rl4 = rl4;
    this.tv = tv;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvPrompt = tvPrompt;
    this.tvRoomName = tvRoomName;
    this.tvWifiNameKey = tvWifiNameKey;
    this.tvWifiNameValue = tvWifiNameValue;
    this.tvWifiPasswordKey = tvWifiPasswordKey;
    this.tvWifiPasswordValue = tvWifiPasswordValue;
  }

  /**
   * Returns the whole inflated tree. This is what a fragment hands back as its view, not any child
   * field.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until something
   * adds it.
   */
  @NonNull
  public static FragmentLayoutMeituanScreencastingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws a NullPointerException at addView, after
   * inflation has already run.
   */
  @NonNull
  public static FragmentLayoutMeituanScreencastingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so LayoutInflater can still use parent to build the root's layout params
    // without attaching. Attaching is done by hand below, so that bind receives the layout's own
    // root.
    View root = inflater.inflate(R.layout.fragment_layout_meituan_screencasting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout missing a view fails before the caller ever sees a
    // binding.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a ConstraintLayout and contains all twenty ids, including one
   * inflated elsewhere. A different root type passes every lookup and then throws
   * ClassCastException at the cast.
   */
  @NonNull
  public static FragmentLayoutMeituanScreencastingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The block can only be left normally through its return. Reaching the code after it therefore
    // means a break fired, and id still holds the lookup that failed. Example: if tv_2 is absent,
    // tv and tv_1 pass, id becomes R.id.tv_2, the check breaks, and the later ids are never
    // searched.
    missingId: {
      id = R.id.guide_line;
      // findChildViewById searches the descendants of rootView, so these views may sit at any
      // depth in the tree.
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.guide_line_h;
      Guideline guideLineH = ViewBindings.findChildViewById(rootView, id);
      if (guideLineH == null) {
        break missingId;
      }

      id = R.id.iv_content_left;
      ShapeableImageView ivContentLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivContentLeft == null) {
        break missingId;
      }

      id = R.id.iv_content_right;
      ShapeableImageView ivContentRight = ViewBindings.findChildViewById(rootView, id);
      if (ivContentRight == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.rl_1;
      RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rl_2;
      ConstraintLayout rl2 = ViewBindings.findChildViewById(rootView, id);
      if (rl2 == null) {
        break missingId;
      }

      id = R.id.rl_3;
      ShapeableImageView rl3 = ViewBindings.findChildViewById(rootView, id);
      if (rl3 == null) {
        break missingId;
      }

      id = R.id.rl_4;
      RelativeLayout rl4 = ViewBindings.findChildViewById(rootView, id);
      if (rl4 == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      id = R.id.tv_wifi_name_key;
      TextView tvWifiNameKey = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiNameKey == null) {
        break missingId;
      }

      id = R.id.tv_wifi_name_value;
      TextView tvWifiNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiNameValue == null) {
        break missingId;
      }

      id = R.id.tv_wifi_password_key;
      TextView tvWifiPasswordKey = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiPasswordKey == null) {
        break missingId;
      }

      id = R.id.tv_wifi_password_value;
      TextView tvWifiPasswordValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiPasswordValue == null) {
        break missingId;
      }

      // The lookups above do not check this cast. It is what ties this binding to a
      // ConstraintLayout root.
      return new FragmentLayoutMeituanScreencastingBinding((ConstraintLayout) rootView, guideLine,
          guideLineH, ivContentLeft, ivContentRight, ivQrcode, rl1, rl2, rl3, rl4, tv, tv1, tv2, tv3,
          tv4, tvPrompt, tvRoomName, tvWifiNameKey, tvWifiNameValue, tvWifiPasswordKey,
          tvWifiPasswordValue);
    }
    // Turns the numeric id into a readable name such as "com.dorberio.launcher:id/tv_2" for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, not a resource or inflation exception, so
    // any caller that catches binding failures must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
