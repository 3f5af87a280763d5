/*
 * Holds typed references to the views of R.layout.activity_addeditlottosystem so callers can reach
 * them without repeated id lookups. Callers get an instance from one of the inflate methods, which
 * inflate that layout and pass the tree to bind. They can also call bind directly on a tree that
 * is already inflated. bind looks up each required view by id in a fixed order and hands them all
 * to the private constructor; the first view it cannot find stops the process with a
 * NullPointerException naming that id. All fields are final, so an instance stays tied to one view
 * tree.
 */
package com.brararix.lottoluck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.brararix.lottoluck.R;

@SuppressWarnings("all")
public final class ActivityAddeditlottosystemBinding implements ViewBinding {
  /**
   * The top view of the tree, returned by getRoot. It is the same object as layoutTop, because
   * bind fills layoutTop from the root itself rather than by a lookup.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final Spinner extraNumberSpinner;

  @NonNull
  public final EditText extraNumberTextField;

  @NonNull
  public final LinearLayout extraNumbersLayout;

  @NonNull
  public final TextView extranumberTitle;

  @NonNull
  public final LinearLayout layoutButton;

  /**
   * Same object as rootView: bind casts the root to fill this field instead of searching for an
   * id, so this view can never be the one named in a missing-view error.
   */
  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final LinearLayout lottoMain;

  @NonNull
  public final EditText lottoName;

  @NonNull
  public final TextView lottoNameTitle;

  @NonNull
  public final Spinner lottospinner;

  @NonNull
  public final LinearLayout lottospinnerlayout;

  /**
   * Looked up by the id main among the root's descendants, so it is a different view from rootView
   * and layoutTop.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView maxnumberscount;

  @NonNull
  public final TextView maxnumberstitle;

  @NonNull
  public final LinearLayout poolLayout;

  @NonNull
  public final EditText poolNumberTextField;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that instances come only from bind, which has already checked every view argument
   * for null; it only stores the references.
   */
  private ActivityAddeditlottosystemBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull AppBarLayout appbarlayout,
      @NonNull Spinner extraNumberSpinner, @NonNull EditText extraNumberTextField,
      @NonNull LinearLayout extraNumbersLayout, @NonNull TextView extranumberTitle,
      @NonNull LinearLayout layoutButton, @NonNull RelativeLayout layoutTop,
      @NonNull LinearLayout lottoMain, @NonNull EditText lottoName, @NonNull TextView lottoNameTitle,
      @NonNull Spinner lottospinner, @NonNull LinearLayout lottospinnerlayout,
      @NonNull RelativeLayout main, @NonNull TextView maxnumberscount,
      @NonNull TextView maxnumberstitle, @NonNull LinearLayout poolLayout,
      @NonNull EditText poolNumberTextField, @NonNull Button saveButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.appbarlayout = appbarlayout;
    this.extraNumberSpinner = extraNumberSpinner;
    this.extraNumberTextField = extraNumberTextField;
    this.extraNumbersLayout = extraNumbersLayout;
    this.extranumberTitle = extranumberTitle;
    this.layoutButton = layoutButton;
    this.layoutTop = layoutTop;
    this.lottoMain = lottoMain;
    this.lottoName = lottoName;
    this.lottoNameTitle = lottoNameTitle;
    this.lottospinner = lottospinner;
    this.lottospinnerlayout = lottospinnerlayout;
    this.main = main;
    this.maxnumberscount = maxnumberscount;
    this.maxnumberstitle = maxnumberstitle;
    this.poolLayout = poolLayout;
    this.poolNumberTextField = poolNumberTextField;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
  }

  /**
   * Returns the root typed as RelativeLayout, so callers can use layout-specific methods without a
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and stays unattached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityAddeditlottosystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddeditlottosystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that its layout params apply to the root; attaching is left to
    // the addView below, so attachToParent is not forwarded to the inflater.
    View root = inflater.inflate(R.layout.activity_addeditlottosystem, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The new tree goes through the same checks as a direct bind call, so a layout missing any
    // required id fails here with the NullPointerException.
    return bind(root);
  }

  /**
   * rootView must be this layout's RelativeLayout root: views are searched below it, and it is
   * cast to RelativeLayout. Lookups run in field order; for example, if both lottoName and toolbar
   * are absent, lottoName is checked first, so the error names lottoName.
   */
  @NonNull
  public static ActivityAddeditlottosystemBinding bind(@NonNull View rootView) {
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

      id = R.id.extraNumberSpinner;
      Spinner extraNumberSpinner = ViewBindings.findChildViewById(rootView, id);
      if (extraNumberSpinner == null) {
        break missingId;
      }

      id = R.id.extraNumberTextField;
      EditText extraNumberTextField = ViewBindings.findChildViewById(rootView, id);
      if (extraNumberTextField == null) {
        break missingId;
      }

      id = R.id.extraNumbersLayout;
      LinearLayout extraNumbersLayout = ViewBindings.findChildViewById(rootView, id);
      if (extraNumbersLayout == null) {
        break missingId;
      }

      id = R.id.extranumberTitle;
      TextView extranumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (extranumberTitle == null) {
        break missingId;
      }

      id = R.id.layoutButton;
      LinearLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton == null) {
        break missingId;
      }

      // No id is set for this step, because layoutTop is the root itself. A root of any other type
      // throws ClassCastException here, before the remaining lookups run.
      RelativeLayout layoutTop = (RelativeLayout) rootView;

      id = R.id.lottoMain;
      LinearLayout lottoMain = ViewBindings.findChildViewById(rootView, id);
      if (lottoMain == null) {
        break missingId;
      }

      id = R.id.lottoName;
      EditText lottoName = ViewBindings.findChildViewById(rootView, id);
      if (lottoName == null) {
        break missingId;
      }

      id = R.id.lottoNameTitle;
      TextView lottoNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (lottoNameTitle == null) {
        break missingId;
      }

      id = R.id.lottospinner;
      Spinner lottospinner = ViewBindings.findChildViewById(rootView, id);
      if (lottospinner == null) {
        break missingId;
      }

      id = R.id.lottospinnerlayout;
      LinearLayout lottospinnerlayout = ViewBindings.findChildViewById(rootView, id);
      if (lottospinnerlayout == null) {
        break missingId;
      }

      id = R.id.main;
      RelativeLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.maxnumberscount;
      TextView maxnumberscount = ViewBindings.findChildViewById(rootView, id);
      if (maxnumberscount == null) {
        break missingId;
      }

      id = R.id.maxnumberstitle;
      TextView maxnumberstitle = ViewBindings.findChildViewById(rootView, id);
      if (maxnumberstitle == null) {
        break missingId;
      }

      id = R.id.poolLayout;
      LinearLayout poolLayout = ViewBindings.findChildViewById(rootView, id);
      if (poolLayout == null) {
        break missingId;
      }

      id = R.id.poolNumberTextField;
      EditText poolNumberTextField = ViewBindings.findChildViewById(rootView, id);
      if (poolNumberTextField == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all 19 lookups succeed; this second cast of rootView matches the one
      // already made for layoutTop.
      return new ActivityAddeditlottosystemBinding((RelativeLayout) rootView, adViewContainer,
          appbarlayout, extraNumberSpinner, extraNumberTextField, extraNumbersLayout,
          extranumberTitle, layoutButton, layoutTop, lottoMain, lottoName, lottoNameTitle,
          lottospinner, lottospinnerlayout, main, maxnumberscount, maxnumberstitle, poolLayout,
          poolNumberTextField, saveButton, toolbar);
    }
    // getResourceName gives the full name, such as "com.brararix.lottoluck:id/toolbar", so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Only reached after a break, so id always holds one of the 19 looked-up ids, never the
    // root's.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
