/*
 * Binds the activity_premium_subscription_multi_neu layout, a RelativeLayout root holding an app
 * bar with toolbar, a scroll view, the subscription buttons and a manage-subscription button and
 * text. Either inflate overload builds the tree and calls bind. bind resolves the eleven required
 * children in order and passes them to the private constructor. It throws on the first id it
 * cannot find, so a successfully returned binding always has every field set.
 */
package com.brararix.lottoluck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.brararix.lottoluck.R;

public final class ActivityPremiumSubscriptionMultiNeuBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; all public fields are views found under it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout buttomlayout;

  @NonNull
  public final LinearLayout maintext;

  @NonNull
  public final TextView managesubs;

  @NonNull
  public final MaterialButton managesubsbutton;

  @NonNull
  public final MaterialButton premiumbutton;

  @NonNull
  public final MaterialButton premiumbuttonyearly;

  @NonNull
  public final TextView priceinfo;

  /**
   * Bound from the id rating_bar, which is the name an error reports if the view is absent.
   */
  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Reachable only through bind, so every argument has already been checked for null.
   */
  private ActivityPremiumSubscriptionMultiNeuBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull LinearLayout buttomlayout,
      @NonNull LinearLayout maintext, @NonNull TextView managesubs,
      @NonNull MaterialButton managesubsbutton, @NonNull MaterialButton premiumbutton,
      @NonNull MaterialButton premiumbuttonyearly, @NonNull TextView priceinfo,
      @NonNull RatingBar ratingBar, @NonNull ScrollView scrollview, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.buttomlayout = buttomlayout;
    this.maintext = maintext;
    this.managesubs = managesubs;
    this.managesubsbutton = managesubsbutton;
    this.premiumbutton = premiumbutton;
    this.premiumbuttonyearly = premiumbuttonyearly;
    this.priceinfo = priceinfo;
    this.ratingBar = ratingBar;
    this.scrollview = scrollview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Same instance each call, typed as the layout's RelativeLayout root.
    return rootView;
  }

  @NonNull
  public static ActivityPremiumSubscriptionMultiNeuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumSubscriptionMultiNeuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root and still lets a
    // non-null parent supply layout params.
    View root = inflater.inflate(R.layout.activity_premium_subscription_multi_neu, parent, false);
    // Attaching here requires parent to be non-null; with the one-argument inflate this branch is
    // never taken.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is appbar, buttomlayout, maintext, managesubs, managesubsbutton, premiumbutton,
   * premiumbuttonyearly, priceinfo, rating_bar, scrollview, toolbar. If the layout lacks both
   * managesubs and toolbar, the error names managesubs.
   */
  @NonNull
  public static ActivityPremiumSubscriptionMultiNeuBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // id is set before each search so that the statement after the labelled block knows which
      // lookup failed.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.buttomlayout;
      LinearLayout buttomlayout = ViewBindings.findChildViewById(rootView, id);
      if (buttomlayout == null) {
        break missingId;
      }

      id = R.id.maintext;
      LinearLayout maintext = ViewBindings.findChildViewById(rootView, id);
      if (maintext == null) {
        break missingId;
      }

      id = R.id.managesubs;
      TextView managesubs = ViewBindings.findChildViewById(rootView, id);
      if (managesubs == null) {
        break missingId;
      }

      id = R.id.managesubsbutton;
      MaterialButton managesubsbutton = ViewBindings.findChildViewById(rootView, id);
      if (managesubsbutton == null) {
        break missingId;
      }

      id = R.id.premiumbutton;
      MaterialButton premiumbutton = ViewBindings.findChildViewById(rootView, id);
      if (premiumbutton == null) {
        break missingId;
      }

      id = R.id.premiumbuttonyearly;
      MaterialButton premiumbuttonyearly = ViewBindings.findChildViewById(rootView, id);
      if (premiumbuttonyearly == null) {
        break missingId;
      }

      id = R.id.priceinfo;
      TextView priceinfo = ViewBindings.findChildViewById(rootView, id);
      if (priceinfo == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only reached after all eleven views were found. The cast fails with ClassCastException if
      // the layout root is not a RelativeLayout.
      return new ActivityPremiumSubscriptionMultiNeuBinding((RelativeLayout) rootView, appbar,
          buttomlayout, maintext, managesubs, managesubsbutton, premiumbutton, premiumbuttonyearly,
          priceinfo, ratingBar, scrollview, toolbar);
    }
    // The exception message carries the resource name of the failing id, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
