/*
 * Holds typed references to the views of the activity_main layout: a RelativeLayout root with nine
 * FrameLayout containers, a plain View and a MetroViewScroll. bind checks the eleven child ids one
 * by one in field order and throws for the first absent one. When all are found it builds the
 * holder, passing the root both as the private rootView behind getRoot and as the public root
 * field. Every inflate call ends in bind, so an instance always has all twelve public view fields
 * set.
 */
package com.dorberio.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberio.launcher.R;
import com.dorberio.launcher.widgets.MetroViewScroll;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout aaa;

  @NonNull
  public final FrameLayout bbb;

  @NonNull
  public final FrameLayout cinemaFaceContainer;

  @NonNull
  public final FrameLayout cinemaTitleContainer;

  /**
   * Typed as View, so any view class carrying the face_third_theme id passes the lookup. Callers
   * must cast to use anything beyond View.
   */
  @NonNull
  public final View faceThirdTheme;

  @NonNull
  public final FrameLayout flFaceFifthContainer;

  @NonNull
  public final FrameLayout fragmentBottom;

  @NonNull
  public final FrameLayout fragmentCenter;

  @NonNull
  public final FrameLayout fragmentTbmb;

  @NonNull
  public final FrameLayout fragmentTitlesettings;

  @NonNull
  public final MetroViewScroll metroViewScroll;

  /**
   * Same object as the one getRoot returns. It is taken from the root rather than looked up, so it
   * is never null and never the cause of a missing-view exception.
   */
  @NonNull
  public final RelativeLayout root;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout aaa,
      @NonNull FrameLayout bbb, @NonNull FrameLayout cinemaFaceContainer,
      @NonNull FrameLayout cinemaTitleContainer, @NonNull View faceThirdTheme,
      @NonNull FrameLayout flFaceFifthContainer, @NonNull FrameLayout fragmentBottom,
      @NonNull FrameLayout fragmentCenter, @NonNull FrameLayout fragmentTbmb,
      @NonNull FrameLayout fragmentTitlesettings, @NonNull MetroViewScroll metroViewScroll,
      @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.aaa = aaa;
    this.bbb = bbb;
    this.cinemaFaceContainer = cinemaFaceContainer;
    this.cinemaTitleContainer = cinemaTitleContainer;
    this.faceThirdTheme = faceThirdTheme;
    this.flFaceFifthContainer = flFaceFifthContainer;
    this.fragmentBottom = fragmentBottom;
    this.fragmentCenter = fragmentCenter;
    this.fragmentTbmb = fragmentTbmb;
    this.fragmentTitlesettings = fragmentTitlesettings;
    this.metroViewScroll = metroViewScroll;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets root-level layout attributes become params
    // of the parent's type. The explicit addView then attaches it, which fails on a null parent if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The eleven lookups run in this order. For example, a layout lacking fragment_center and
    // metroViewScroll leaves the block with id set to fragment_center, so the exception names that
    // id and the remaining three ids are never checked.
    missingId: {
      id = R.id.aaa;
      FrameLayout aaa = ViewBindings.findChildViewById(rootView, id);
      if (aaa == null) {
        break missingId;
      }

      id = R.id.bbb;
      FrameLayout bbb = ViewBindings.findChildViewById(rootView, id);
      if (bbb == null) {
        break missingId;
      }

      id = R.id.cinema_face_container;
      FrameLayout cinemaFaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (cinemaFaceContainer == null) {
        break missingId;
      }

      id = R.id.cinema_title_container;
      FrameLayout cinemaTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (cinemaTitleContainer == null) {
        break missingId;
      }

      id = R.id.face_third_theme;
      View faceThirdTheme = ViewBindings.findChildViewById(rootView, id);
      if (faceThirdTheme == null) {
        break missingId;
      }

      id = R.id.fl_face_fifth_container;
      FrameLayout flFaceFifthContainer = ViewBindings.findChildViewById(rootView, id);
      if (flFaceFifthContainer == null) {
        break missingId;
      }

      id = R.id.fragment_bottom;
      FrameLayout fragmentBottom = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBottom == null) {
        break missingId;
      }

      id = R.id.fragment_center;
      FrameLayout fragmentCenter = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCenter == null) {
        break missingId;
      }

      id = R.id.fragment_tbmb;
      FrameLayout fragmentTbmb = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTbmb == null) {
        break missingId;
      }

      id = R.id.fragment_titlesettings;
      FrameLayout fragmentTitlesettings = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTitlesettings == null) {
        break missingId;
      }

      id = R.id.metroViewScroll;
      MetroViewScroll metroViewScroll = ViewBindings.findChildViewById(rootView, id);
      if (metroViewScroll == null) {
        break missingId;
      }

      // The root field is filled by a cast rather than a lookup, because findChildViewById
      // searches only the root's descendants. A rootView that is not a RelativeLayout fails here
      // with a ClassCastException.
      RelativeLayout root = (RelativeLayout) rootView;

      return new ActivityMainBinding((RelativeLayout) rootView, aaa, bbb, cinemaFaceContainer,
          cinemaTitleContainer, faceThirdTheme, flFaceFifthContainer, fragmentBottom, fragmentCenter,
          fragmentTbmb, fragmentTitlesettings, metroViewScroll, root);
    }
    // getResourceName expands the int id to package:id/name form, so for the example above the
    // message reads "Missing required view with ID: <package>:id/fragment_center".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
