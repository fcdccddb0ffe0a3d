/*
 * Holds typed references to the six views of the activity_ad_video layout under a ConstraintLayout
 * root: a background image, a LinearLayout container, three TextViews and an IjkVideoView.
 * Instances come only from bind, reached directly or through either inflate overload. bind checks
 * the children one at a time and either returns a holder whose fields are all non-null or throws
 * for the first id it could not resolve. The fields are final and are set once in the private
 * constructor.
 */
package com.dorberio.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberio.launcher.R;
import com.dorberio.launcher.widget.IjkVideoView;

public final class ActivityAdVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout llDownloadContainer;

  @NonNull
  public final TextView tvAdTag;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvCountdownTime;

  @NonNull
  public final IjkVideoView videoView;

  private ActivityAdVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull LinearLayout llDownloadContainer, @NonNull TextView tvAdTag,
      @NonNull TextView tvCountdown, @NonNull TextView tvCountdownTime,
      @NonNull IjkVideoView videoView) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.llDownloadContainer = llDownloadContainer;
    this.tvAdTag = tvAdTag;
    this.tvCountdown = tvCountdown;
    this.tvCountdownTime = tvCountdownTime;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root element are dropped because there is nothing
    // to build layout params from, and the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ad_video, parent, false);
    // Attaching by hand after inflating detached keeps the returned root equal to the inflated
    // layout root. With attach true, the parent must be non-null or addView fails on a null
    // reference.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ll_download_container;
      LinearLayout llDownloadContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDownloadContainer == null) {
        break missingId;
      }

      id = R.id.tv_ad_tag;
      TextView tvAdTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAdTag == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_countdown_time;
      TextView tvCountdownTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownTime == null) {
        break missingId;
      }

      // video_view is looked up last. A layout missing both it and tv_countdown reports only
      // tv_countdown, because the block is left before this id is assigned.
      id = R.id.video_view;
      IjkVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new ActivityAdVideoBinding((ConstraintLayout) rootView, ivBg, llDownloadContainer,
          tvAdTag, tvCountdown, tvCountdownTime, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
