/*
 * View binding for a RelativeLayout root. inflate builds the tree and passes its root to bind,
 * which finds each child by id before the private constructor stores them.
 */
package com.brararix.lottoluck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brararix.lottoluck.R;

/**
 * Typed handles to history_activity: a toolbar, the history list, a statistics and a print button,
 * and an ad container. relativeroot is the root itself. All fields are non-null once built.
 */
public final class HistoryActivityBinding implements ViewBinding {
  /**
   * The same object as relativeroot; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final MaterialButton printbutton;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout relativeroot;

  @NonNull
  public final MaterialButton statsbutton;

  @NonNull
  public final Toolbar toolbar;

  private HistoryActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull MaterialButton printbutton,
      @NonNull RecyclerView recyclerview, @NonNull RelativeLayout relativeroot,
      @NonNull MaterialButton statsbutton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.printbutton = printbutton;
    this.recyclerview = recyclerview;
    this.relativeroot = relativeroot;
    this.statsbutton = statsbutton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static HistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root gets layout params from it. Attaching is left to
    // addView below, so inflate returns the root itself.
    View root = inflater.inflate(R.layout.history_activity, parent, false);
    if (attachToParent) {
      // Added after inflation, keeping the layout params that inflate took from the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first missing view, which the exception names.
   */
  @NonNull
  public static HistoryActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Every successful lookup falls through to the return inside the block, so code after the
    // block runs only after a break.
    missingId: {
      // The resource id is ad_view_container, while the field name is adViewContainer.
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.printbutton;
      MaterialButton printbutton = ViewBindings.findChildViewById(rootView, id);
      if (printbutton == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // relativeroot is the root itself, taken by cast rather than looked up, so it is the same
      // object that getRoot returns.
      RelativeLayout relativeroot = (RelativeLayout) rootView;

      // Reached only after the cast above succeeded. A root of another type throws
      // ClassCastException there, before this lookup, and not the missing-view error.
      id = R.id.statsbutton;
      MaterialButton statsbutton = ViewBindings.findChildViewById(rootView, id);
      if (statsbutton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new HistoryActivityBinding((RelativeLayout) rootView, adViewContainer, printbutton,
          recyclerview, relativeroot, statsbutton, toolbar);
    }
    // id still holds the lookup that failed. If only the toolbar is missing, the four lookups and
    // the cast before it pass, id is R.id.toolbar, and the message ends with that id's full
    // resource name, of the form package:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
