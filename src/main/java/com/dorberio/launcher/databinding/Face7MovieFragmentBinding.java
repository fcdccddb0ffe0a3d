/*
 * Binds the face_7_movie_fragment layout: a RelativeLayout root with a title poster ImageView, a
 * TvRecyclerView of movies and two TextViews for the name and description. The static inflate
 * methods build or attach the tree and pass it to bind. bind resolves the four views by id in a
 * fixed order and constructs the holder only when all are present. The holder keeps no state
 * beyond these view references.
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

import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.dorberio.launcher.R;

/** A view binding class representing the face_7_movie_fragment layout. */
public final class Face7MovieFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTitlePoster;

  @NonNull
  public final TvRecyclerView trvMovie;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvMovieName;

  /**
   * Private; bind is the only place an instance is made, after all four lookups succeed.
   */
  private Face7MovieFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTitlePoster, @NonNull TvRecyclerView trvMovie,
      @NonNull TextView tvDescribe, @NonNull TextView tvMovieName) {
    this.rootView = rootView;
    this.ivTitlePoster = ivTitlePoster;
    this.trvMovie = trvMovie;
    this.tvDescribe = tvDescribe;
    this.tvMovieName = tvMovieName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Face7MovieFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Face7MovieFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.face_7_movie_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Face7MovieFragmentBinding bind(@NonNull View rootView) {
    // Checked in the order iv_title_poster, trv_movie, tv_describe, tv_movie_name; if tv_describe
    // and tv_movie_name are both missing, only tv_describe is reported.
    int id;
    missingId: {
      id = R.id.iv_title_poster;
      ImageView ivTitlePoster = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTitlePoster == null) {
        break missingId;
      }

      id = R.id.trv_movie;
      TvRecyclerView trvMovie = (TvRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (trvMovie == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_movie_name;
      TextView tvMovieName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMovieName == null) {
        break missingId;
      }

      return new Face7MovieFragmentBinding((RelativeLayout) rootView, ivTitlePoster, trvMovie,
          tvDescribe, tvMovieName);
    }
    // Turns the failed numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
