/*
 * Binds the a_option_public_cinema layout: a FrameLayout root holding a ScrollView, a TextView, a
 * HoverButton with its RelativeLayout, a Button, a FocusBorderView, a LinearLayout and four
 * SwitchLayout fields. inflate creates the tree and passes it to bind, which resolves the eleven
 * children one by one and builds the binding only when all exist. A missing child makes bind throw
 * a NullPointerException carrying that child's resource name, so the first absent id in lookup
 * order is the one reported and later children are not searched.
 */
package com.dorberio.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberio.launcher.widgets.FocusBorderView;
import com.dorberio.launcher.R;
import com.dorberio.library.widgets.HoverButton;
import com.dorberio.library.widgets.SwitchLayout;

public final class AOptionPublicCinemaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final HoverButton choseBtn;

  @NonNull
  public final RelativeLayout choseContainer;

  @NonNull
  public final Button cinemaSettings;

  @NonNull
  public final ScrollView container;

  @NonNull
  public final FocusBorderView focusborderview;

  @NonNull
  public final SwitchLayout maxVolumeSwitch;

  @NonNull
  public final LinearLayout networkLayout;

  @NonNull
  public final SwitchLayout powerOnSwitch;

  @NonNull
  public final SwitchLayout slHotFocus;

  @NonNull
  public final SwitchLayout zhiboSwitch;

  /**
   * Only bind calls this private constructor, so every child reference it stores has already
   * passed a null check.
   */
  private AOptionPublicCinemaBinding(@NonNull FrameLayout rootView, @NonNull TextView appName,
      @NonNull HoverButton choseBtn, @NonNull RelativeLayout choseContainer,
      @NonNull Button cinemaSettings, @NonNull ScrollView container,
      @NonNull FocusBorderView focusborderview, @NonNull SwitchLayout maxVolumeSwitch,
      @NonNull LinearLayout networkLayout, @NonNull SwitchLayout powerOnSwitch,
      @NonNull SwitchLayout slHotFocus, @NonNull SwitchLayout zhiboSwitch) {
    this.rootView = rootView;
    this.appName = appName;
    this.choseBtn = choseBtn;
    this.choseContainer = choseContainer;
    this.cinemaSettings = cinemaSettings;
    this.container = container;
    this.focusborderview = focusborderview;
    this.maxVolumeSwitch = maxVolumeSwitch;
    this.networkLayout = networkLayout;
    this.powerOnSwitch = powerOnSwitch;
    this.slHotFocus = slHotFocus;
    this.zhiboSwitch = zhiboSwitch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AOptionPublicCinemaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AOptionPublicCinemaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; attaching happens on the next line when requested, and
    // then parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.a_option_public_cinema, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AOptionPublicCinemaBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    // Each of the eleven lookups stores its id in id before searching, so a break leaves id
    // pointing at the failed child; for example, if chose_btn is absent, id is R.id.chose_btn and
    // choseContainer onward are never searched.
    missingId: {
      id = R.id.appName;
      // findChildViewById is generic, so the type check happens at this assignment: a child with
      // this id that is not a TextView throws ClassCastException rather than breaking out.
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.chose_btn;
      HoverButton choseBtn = ViewBindings.findChildViewById(rootView, id);
      if (choseBtn == null) {
        break missingId;
      }

      id = R.id.choseContainer;
      RelativeLayout choseContainer = ViewBindings.findChildViewById(rootView, id);
      if (choseContainer == null) {
        break missingId;
      }

      id = R.id.cinema_settings;
      Button cinemaSettings = ViewBindings.findChildViewById(rootView, id);
      if (cinemaSettings == null) {
        break missingId;
      }

      id = R.id.container;
      ScrollView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.focusborderview;
      FocusBorderView focusborderview = ViewBindings.findChildViewById(rootView, id);
      if (focusborderview == null) {
        break missingId;
      }

      id = R.id.maxVolume_switch;
      SwitchLayout maxVolumeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (maxVolumeSwitch == null) {
        break missingId;
      }

      id = R.id.network_layout;
      LinearLayout networkLayout = ViewBindings.findChildViewById(rootView, id);
      if (networkLayout == null) {
        break missingId;
      }

      id = R.id.powerOn_switch;
      SwitchLayout powerOnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (powerOnSwitch == null) {
        break missingId;
      }

      id = R.id.sl_hot_focus;
      SwitchLayout slHotFocus = ViewBindings.findChildViewById(rootView, id);
      if (slHotFocus == null) {
        break missingId;
      }

      id = R.id.zhibo_switch;
      SwitchLayout zhiboSwitch = ViewBindings.findChildViewById(rootView, id);
      if (zhiboSwitch == null) {
        break missingId;
      }

      // The cast assumes a FrameLayout root; the arguments follow the constructor's parameter
      // order, which matches the lookups above.
      return new AOptionPublicCinemaBinding((FrameLayout) rootView, appName, choseBtn,
          choseContainer, cinemaSettings, container, focusborderview, maxVolumeSwitch,
          networkLayout, powerOnSwitch, slHotFocus, zhiboSwitch);
    }
    // Reached only through a break, so id always names a child that resolved to null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
