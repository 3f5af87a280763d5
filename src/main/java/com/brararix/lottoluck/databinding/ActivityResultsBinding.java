/*
 * Binds the activity_results layout, a RelativeLayout root with an app bar and toolbar, two titled
 * RecyclerView sections each inside its own LinearLayout, a button row with generateAgainButton,
 * and a FrameLayout container. The inflate overloads create the tree and pass it to bind. bind
 * resolves all eleven children by id before the private constructor stores them. The binding only
 * finds views; adapters, layout managers and click handling are left to the caller.
 */
package com.brararix.lottoluck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.brararix.lottoluck.R;

public final class ActivityResultsBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; each public field lies beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under the id ad_view_container, so a missing view is reported by that name.
   */
  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final Button generateAgainButton;

  @NonNull
  public final LinearLayout recyclerextralayout;

  @NonNull
  public final LinearLayout recyclerlayout;

  /**
   * Both RecyclerView fields come back with whatever the layout gives them; bind attaches no
   * adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RecyclerView recyclerviewextranumbers;

  @NonNull
  public final TextView titleExtraTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, after every view has been found, which is why each parameter can be
   * marked non-null.
   */
  private ActivityResultsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull AppBarLayout appbarlayout,
      @NonNull LinearLayout buttonLayout, @NonNull Button generateAgainButton,
      @NonNull LinearLayout recyclerextralayout, @NonNull LinearLayout recyclerlayout,
      @NonNull RecyclerView recyclerview, @NonNull RecyclerView recyclerviewextranumbers,
      @NonNull TextView titleExtraTextView, @NonNull TextView titleTextView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.appbarlayout = appbarlayout;
    this.buttonLayout = buttonLayout;
    this.generateAgainButton = generateAgainButton;
    this.recyclerextralayout = recyclerextralayout;
    this.recyclerlayout = recyclerlayout;
    this.recyclerview = recyclerview;
    this.recyclerviewextranumbers = recyclerviewextranumbers;
    this.titleExtraTextView = titleExtraTextView;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored root unchanged on every call.
    return rootView;
  }

  @NonNull
  public static ActivityResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the returned view the layout root even when a parent is
    // given; the parent then only supplies layout params.
    View root = inflater.inflate(R.layout.activity_results, parent, false);
    // addView on parent means attachToParent true needs a non-null parent; the one-argument
    // overload always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks eleven ids in this order: ad_view_container, appbarlayout, buttonLayout,
   * generateAgainButton, recyclerextralayout, recyclerlayout, recyclerview,
   * recyclerviewextranumbers, titleExtraTextView, titleTextView, toolbar. The first missing one
   * stops the search. For example, with both recyclerview and toolbar absent, the error names
   * recyclerview.
   */
  @NonNull
  public static ActivityResultsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // id is assigned before every search so that, after a break, it still holds the id that was
      // not found.
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.appbarlayout;
      AppBarLayout appbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarlayout == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.generateAgainButton;
      // The found view is assigned as a Button. A view of a different class under this id would
      // throw ClassCastException here, not the missing-view exception.
      Button generateAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (generateAgainButton == null) {
        break missingId;
      }

      id = R.id.recyclerextralayout;
      LinearLayout recyclerextralayout = ViewBindings.findChildViewById(rootView, id);
      if (recyclerextralayout == null) {
        break missingId;
      }

      id = R.id.recyclerlayout;
      LinearLayout recyclerlayout = ViewBindings.findChildViewById(rootView, id);
      if (recyclerlayout == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.recyclerviewextranumbers;
      RecyclerView recyclerviewextranumbers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewextranumbers == null) {
        break missingId;
      }

      id = R.id.titleExtraTextView;
      TextView titleExtraTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleExtraTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The cast requires the layout root to be a
      // RelativeLayout.
      return new ActivityResultsBinding((RelativeLayout) rootView, adViewContainer, appbarlayout,
          buttonLayout, generateAgainButton, recyclerextralayout, recyclerlayout, recyclerview,
          recyclerviewextranumbers, titleExtraTextView, titleTextView, toolbar);
    }
    // Builds the error from the resource name of the failing id so the message identifies the
    // layout entry by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
