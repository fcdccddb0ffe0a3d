/*
 * Binds the home_fragment layout to four typed fields: a ConvenientBanner, an ImageButton, a
 * LinearLayout container and an IjkVideoView. bind checks the four IDs in that order and builds
 * the object only when all are present, while the two inflate overloads just create the tree
 * first. Each inflate call yields its own view tree and binding, with no state shared between
 * instances.
 */
package com.dorberio.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.dorberio.launcher.R;
import com.dorberio.launcher.widget.IjkVideoView;

public final class HomeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConvenientBanner imageBanner;

  @NonNull
  public final ImageButton ivVideoBg;

  @NonNull
  public final LinearLayout llDownloadContainer;

  @NonNull
  public final IjkVideoView videoView;

  private HomeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConvenientBanner imageBanner, @NonNull ImageButton ivVideoBg,
      @NonNull LinearLayout llDownloadContainer, @NonNull IjkVideoView videoView) {
    this.rootView = rootView;
    this.imageBanner = imageBanner;
    this.ivVideoBg = ivVideoBg;
    this.llDownloadContainer = llDownloadContainer;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView, so one path serves both detached and attached
    // results. With attachToParent true, a null parent would throw at that call.
    View root = inflater.inflate(R.layout.home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Lookups run in field order and the block breaks at the first miss. For example, if both
    // iv_video_bg and video_view were absent, only iv_video_bg would be reported.
    missingId: {
      id = R.id.image_banner;
      ConvenientBanner imageBanner = ViewBindings.findChildViewById(rootView, id);
      if (imageBanner == null) {
        break missingId;
      }

      id = R.id.iv_video_bg;
      ImageButton ivVideoBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoBg == null) {
        break missingId;
      }

      id = R.id.ll_download_container;
      LinearLayout llDownloadContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDownloadContainer == null) {
        break missingId;
      }

      id = R.id.video_view;
      IjkVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Every lookup above has returned non-null by this point. The root is cast to
      // ConstraintLayout, and a root of another type throws ClassCastException.
      return new HomeFragmentBinding((ConstraintLayout) rootView, imageBanner, ivVideoBg,
          llDownloadContainer, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
