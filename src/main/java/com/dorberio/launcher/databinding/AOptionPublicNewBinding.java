/*
 * Binds the a_option_public_new layout to fifteen typed children under a FrameLayout root: eight
 * SwitchLayout toggles plus a TextView, a HoverButton, a RelativeLayout, a Button, a ScrollView, a
 * FocusBorderView and a LinearLayout. Both inflate overloads finish in bind, which searches the
 * children in a fixed order and constructs the binding only after all fifteen are found. The first
 * child that cannot be found stops the search and bind throws a NullPointerException carrying its
 * resource name; no partly filled binding is ever returned.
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

public final class AOptionPublicNewBinding implements ViewBinding {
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
  public final SwitchLayout cinemaSwitch;

  @NonNull
  public final ScrollView container;

  @NonNull
  public final SwitchLayout faceSwitch;

  @NonNull
  public final FocusBorderView focusborderview;

  @NonNull
  public final SwitchLayout infraredSwitch;

  @NonNull
  public final SwitchLayout maxVolumeSwitch;

  @NonNull
  public final LinearLayout networkLayout;

  @NonNull
  public final SwitchLayout powerOnSwitch;

  @NonNull
  public final SwitchLayout slHotFocus;

  @NonNull
  public final SwitchLayout sleepTimeSwitch;

  @NonNull
  public final SwitchLayout zhiboSwitch;

  /**
   * Private and reached only from bind, so every child reference it stores has already passed
   * bind's null check.
   */
  private AOptionPublicNewBinding(@NonNull FrameLayout rootView, @NonNull TextView appName,
      @NonNull HoverButton choseBtn, @NonNull RelativeLayout choseContainer,
      @NonNull Button cinemaSettings, @NonNull SwitchLayout cinemaSwitch,
      @NonNull ScrollView container, @NonNull SwitchLayout faceSwitch,
      @NonNull FocusBorderView focusborderview, @NonNull SwitchLayout infraredSwitch,
      @NonNull SwitchLayout maxVolumeSwitch, @NonNull LinearLayout networkLayout,
      @NonNull SwitchLayout powerOnSwitch, @NonNull SwitchLayout slHotFocus,
      @NonNull SwitchLayout sleepTimeSwitch, @NonNull SwitchLayout zhiboSwitch) {
    this.rootView = rootView;
    this.appName = appName;
    this.choseBtn = choseBtn;
    this.choseContainer = choseContainer;
    this.cinemaSettings = cinemaSettings;
    this.cinemaSwitch = cinemaSwitch;
    this.container = container;
    this.faceSwitch = faceSwitch;
    this.focusborderview = focusborderview;
    this.infraredSwitch = infraredSwitch;
    this.maxVolumeSwitch = maxVolumeSwitch;
    this.networkLayout = networkLayout;
    this.powerOnSwitch = powerOnSwitch;
    this.slHotFocus = slHotFocus;
    this.sleepTimeSwitch = sleepTimeSwitch;
    this.zhiboSwitch = zhiboSwitch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AOptionPublicNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AOptionPublicNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the layout itself; attaching is done on the next line only when
    // requested, and then needs a non-null parent, since addView on null throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.a_option_public_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AOptionPublicNewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    // Every lookup first writes its id into id, so breaking out at any check leaves id naming
    // exactly that child; for example, if cinema_switch is the first absent child, id is
    // R.id.cinema_switch and the ten lookups after it never run.
    missingId: {
      id = R.id.appName;
      // The generic lookup's result is type-checked at this assignment, so a view with this id but
      // another class throws ClassCastException instead of breaking out.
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

      id = R.id.cinema_switch;
      SwitchLayout cinemaSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cinemaSwitch == null) {
        break missingId;
      }

      id = R.id.container;
      ScrollView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.face_switch;
      SwitchLayout faceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (faceSwitch == null) {
        break missingId;
      }

      id = R.id.focusborderview;
      FocusBorderView focusborderview = ViewBindings.findChildViewById(rootView, id);
      if (focusborderview == null) {
        break missingId;
      }

      id = R.id.infrared_switch;
      SwitchLayout infraredSwitch = ViewBindings.findChildViewById(rootView, id);
      if (infraredSwitch == null) {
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

      // A missing sleepTime_switch is reported only after all thirteen earlier children resolved,
      // and only zhibo_switch is looked up after it.
      id = R.id.sleepTime_switch;
      SwitchLayout sleepTimeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sleepTimeSwitch == null) {
        break missingId;
      }

      id = R.id.zhibo_switch;
      SwitchLayout zhiboSwitch = ViewBindings.findChildViewById(rootView, id);
      if (zhiboSwitch == null) {
        break missingId;
      }

      // Casting rootView requires the layout root to be a FrameLayout; the sixteen arguments
      // follow the constructor's parameter order.
      return new AOptionPublicNewBinding((FrameLayout) rootView, appName, choseBtn, choseContainer,
          cinemaSettings, cinemaSwitch, container, faceSwitch, focusborderview, infraredSwitch,
          maxVolumeSwitch, networkLayout, powerOnSwitch, slHotFocus, sleepTimeSwitch, zhiboSwitch);
    }
    // Reached only by a break, so id holds the failed child's id; getResourceName turns it into
    // the readable name put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
