/*
 * Inflates the titlesettings_icon layout, or wraps a root already inflated, and keeps its image
 * and marquee text view in final fields. Both inflate overloads lead to bind, which looks up the
 * image first and the text second and throws on the first that is missing, so callers only ever
 * get a binding with both set.
 */
package com.dorberio.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberio.launcher.R;
import com.dorberio.launcher.widgets.MarqueeTextView;

public final class TitlesettingsIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView titlesettingsiconImage;

  @NonNull
  public final MarqueeTextView titlesettingsiconTextview;

  private TitlesettingsIconBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView titlesettingsiconImage,
      @NonNull MarqueeTextView titlesettingsiconTextview) {
    this.rootView = rootView;
    this.titlesettingsiconImage = titlesettingsiconImage;
    this.titlesettingsiconTextview = titlesettingsiconTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitlesettingsIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitlesettingsIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag returns the layout root instead of the parent, so bind receives the
    // LinearLayout it casts; attaching is done separately below.
    View root = inflater.inflate(R.layout.titlesettings_icon, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitlesettingsIconBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.titlesettingsicon_image;
      ImageView titlesettingsiconImage = ViewBindings.findChildViewById(rootView, id);
      if (titlesettingsiconImage == null) {
        break missingId;
      }

      id = R.id.titlesettingsicon_textview;
      // The element with this id must be a MarqueeTextView or a subclass, or the assignment fails
      // its cast.
      MarqueeTextView titlesettingsiconTextview = ViewBindings.findChildViewById(rootView, id);
      if (titlesettingsiconTextview == null) {
        break missingId;
      }

      return new TitlesettingsIconBinding((LinearLayout) rootView, titlesettingsiconImage,
          titlesettingsiconTextview);
    }
    // If both views are missing, id is still R.id.titlesettingsicon_image, since the first break
    // leaves before the second lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
