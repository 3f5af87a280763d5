/*
 * Binds the activity_splash layout, a RelativeLayout root holding a logo image and a rating bar.
 * bind uses the root itself as layoutTop and looks up only logo and rating_bar, throwing on the
 * first one missing.
 */
package com.brararix.lottoluck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brararix.lottoluck.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same view as the private root, since the root carries this id.
   */
  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RatingBar ratingBar;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutTop, @NonNull ImageView logo, @NonNull RatingBar ratingBar) {
    this.rootView = rootView;
    this.layoutTop = layoutTop;
    this.logo = logo;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only logo and rating_bar are searched for; if both are missing, the exception names logo
   * because it is checked first.
   */
  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Cast from the root instead of looked up among its children; a root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout layoutTop = (RelativeLayout) rootView;

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // Passes the root twice, once as the private root and once as layoutTop, so both refer to
      // one view.
      return new ActivitySplashBinding((RelativeLayout) rootView, layoutTop, logo, ratingBar);
    }
    // Converts the missing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
