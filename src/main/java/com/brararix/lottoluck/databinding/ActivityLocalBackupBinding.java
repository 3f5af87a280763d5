/*
 * Binds the views of R.layout.activity_local_backup, among them a FragmentContainerView and a
 * Lottie animation view, to typed fields. inflate creates the tree without attaching it unless
 * asked, then passes it to bind. bind looks up six views by id in field order and builds the
 * instance only if all of them exist; otherwise it throws a NullPointerException naming the first
 * missing id. The outer root is taken by a cast rather than a lookup and is reached through
 * getRoot.
 */
package com.brararix.lottoluck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.brararix.lottoluck.R;

@SuppressWarnings("all")
public final class ActivityLocalBackupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final AppBarLayout appbarlayout;

  /**
   * Holds the fragment container exactly as found in the tree; this binding adds and manages no
   * fragment itself.
   */
  @NonNull
  public final FragmentContainerView backupSettingsFragment;

  @NonNull
  public final LottieAnimationView lottie;

  /**
   * A LinearLayout found by the id root below the outer view, not the top view of the tree; that
   * view is rootView, returned by getRoot.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Toolbar toolbar;

  private ActivityLocalBackupBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull AppBarLayout appbarlayout,
      @NonNull FragmentContainerView backupSettingsFragment,
      @NonNull LottieAnimationView lottie, @NonNull LinearLayout root, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.appbarlayout = appbarlayout;
    this.backupSettingsFragment = backupSettingsFragment;
    this.lottie = lottie;
    this.root = root;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocalBackupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets its layout params apply to the root, while attaching is left to the
    // explicit addView that follows.
    View root = inflater.inflate(R.layout.activity_local_backup, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalBackupBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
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

      id = R.id.backup_settings_fragment;
      FragmentContainerView backupSettingsFragment = ViewBindings.findChildViewById(rootView, id);
      if (backupSettingsFragment == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      // The lookup searches only below rootView, so it never returns rootView itself, even though
      // the names match.
      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. rootView is cast here, so a root that is not a
      // RelativeLayout throws ClassCastException instead of the NullPointerException.
      return new ActivityLocalBackupBinding((RelativeLayout) rootView, adViewContainer, appbarlayout,
          backupSettingsFragment, lottie, root, toolbar);
    }
    // The message carries the full resource name of the first view not found, for example
    // "com.brararix.lottoluck:id/lottie".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
