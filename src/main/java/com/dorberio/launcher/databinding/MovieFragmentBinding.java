/*
 * Inflates the movie_fragment layout, or wraps a root that is already inflated, and holds its
 * poster image, movie list and two text views in final fields. Both inflate overloads end in bind,
 * the one place that checks the views exist, so a returned binding always has every field set.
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

public final class MovieFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTitlePoster;

  @NonNull
  public final TvRecyclerView trvMovies;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvMovieName;

  private MovieFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTitlePoster,
      @NonNull TvRecyclerView trvMovies, @NonNull TextView tvDescribe,
      @NonNull TextView tvMovieName) {
    this.rootView = rootView;
    this.ivTitlePoster = ivTitlePoster;
    this.trvMovies = trvMovies;
    this.tvDescribe = tvDescribe;
    this.tvMovieName = tvMovieName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MovieFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MovieFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than the parent, which bind
    // needs; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.movie_fragment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MovieFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_title_poster;
      ImageView ivTitlePoster = ViewBindings.findChildViewById(rootView, id);
      if (ivTitlePoster == null) {
        break missingId;
      }

      id = R.id.trv_movies;
      TvRecyclerView trvMovies = ViewBindings.findChildViewById(rootView, id);
      if (trvMovies == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_movie_name;
      TextView tvMovieName = ViewBindings.findChildViewById(rootView, id);
      if (tvMovieName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, else this cast throws ClassCastException.
      return new MovieFragmentBinding((RelativeLayout) rootView, ivTitlePoster, trvMovies,
          tvDescribe, tvMovieName);
    }
    // Example: if iv_title_poster is found but trv_movies is not, id still holds R.id.trv_movies
    // here, so the message names that id and the two text views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
