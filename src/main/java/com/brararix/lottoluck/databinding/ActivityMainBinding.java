/*
 * Gives typed access to the views of the activity_main layout. inflate builds the view tree from
 * that resource and hands its root to bind, which looks up each required child by id and passes
 * them all to the private constructor. The resulting object holds final references to the root and
 * 25 views, so callers read fields instead of searching the tree themselves. A caller obtains an
 * instance once, through inflate or through bind on a root it already has, and then uses getRoot
 * for the view to display. A layout lacking any required id makes bind throw rather than return a
 * binding with empty fields.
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

/**
 * Implementing ViewBinding lets generic code ask this object for its root without knowing the
 * concrete layout.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose RelativeLayout return type narrows the
   * View declared by the ViewBinding interface.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final Button addButton;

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
  public final Button generateButton;

  @NonNull
  public final LinearLayout layoutButton;

  /**
   * Refers to the same object as rootView, because bind fills it by casting the root instead of by
   * an id lookup.
   */
  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final Spinner lottospinner;

  @NonNull
  public final LinearLayout lottospinnerlayout;

  @NonNull
  public final Spinner lottosystemspinner;

  @NonNull
  public final LinearLayout lottosystemspinnermain;

  @NonNull
  public final TextView lottosystemtitle;

  /**
   * Comes from an id lookup in bind, unlike layoutTop, which is the root itself.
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
  public final Button statsButton;

  @NonNull
  public final TextView titleInfo;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already rejected any null view before
   * calling this; the constructor just stores the references.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adViewContainer,
      @NonNull Button addButton, @NonNull AppBarLayout appbarlayout,
      @NonNull Spinner extraNumberSpinner, @NonNull EditText extraNumberTextField,
      @NonNull LinearLayout extraNumbersLayout, @NonNull TextView extranumberTitle,
      @NonNull Button generateButton, @NonNull LinearLayout layoutButton,
      @NonNull RelativeLayout layoutTop, @NonNull Spinner lottospinner,
      @NonNull LinearLayout lottospinnerlayout, @NonNull Spinner lottosystemspinner,
      @NonNull LinearLayout lottosystemspinnermain, @NonNull TextView lottosystemtitle,
      @NonNull RelativeLayout main, @NonNull TextView maxnumberscount,
      @NonNull TextView maxnumberstitle, @NonNull LinearLayout poolLayout,
      @NonNull EditText poolNumberTextField, @NonNull Button statsButton,
      @NonNull TextView titleInfo, @NonNull LinearLayout titleLayout,
      @NonNull TextView titleTextView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.addButton = addButton;
    this.appbarlayout = appbarlayout;
    this.extraNumberSpinner = extraNumberSpinner;
    this.extraNumberTextField = extraNumberTextField;
    this.extraNumbersLayout = extraNumbersLayout;
    this.extranumberTitle = extranumberTitle;
    this.generateButton = generateButton;
    this.layoutButton = layoutButton;
    this.layoutTop = layoutTop;
    this.lottospinner = lottospinner;
    this.lottospinnerlayout = lottospinnerlayout;
    this.lottosystemspinner = lottosystemspinner;
    this.lottosystemspinnermain = lottosystemspinnermain;
    this.lottosystemtitle = lottosystemtitle;
    this.main = main;
    this.maxnumberscount = maxnumberscount;
    this.maxnumberstitle = maxnumberstitle;
    this.poolLayout = poolLayout;
    this.poolNumberTextField = poolNumberTextField;
    this.statsButton = statsButton;
    this.titleInfo = titleInfo;
    this.titleLayout = titleLayout;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
  }

  /**
   * Returns the root given to bind, whether inflate produced it or the caller supplied it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching is requested. The inflater can still use
   * parent to build layout parameters for the root. The method then adds the root itself, so the
   * inflated root, not the parent, is what reaches bind.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // When attachToParent is true, parent must be non-null; a null parent here throws
    // NullPointerException before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind does the validation, a layout missing a required id also fails on this path.
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order inside the labeled block, and the first lookup
   * that returns null breaks out. For example, if addButton is absent, the adViewContainer lookup
   * succeeds, id becomes R.id.addButton, the break skips the constructor, and the exception names
   * addButton's resource.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it is still in scope after the break and holds the id
    // that failed.
    int id;
    missingId: {
      // Each step writes id before its lookup; this order is what lets the code after the block
      // report the view that was actually missing.
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.addButton;
      Button addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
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

      id = R.id.generateButton;
      Button generateButton = ViewBindings.findChildViewById(rootView, id);
      if (generateButton == null) {
        break missingId;
      }

      id = R.id.layoutButton;
      LinearLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton == null) {
        break missingId;
      }

      // No lookup is made here: the root serves as layoutTop, and the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout layoutTop = (RelativeLayout) rootView;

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

      id = R.id.lottosystemspinner;
      Spinner lottosystemspinner = ViewBindings.findChildViewById(rootView, id);
      if (lottosystemspinner == null) {
        break missingId;
      }

      id = R.id.lottosystemspinnermain;
      LinearLayout lottosystemspinnermain = ViewBindings.findChildViewById(rootView, id);
      if (lottosystemspinnermain == null) {
        break missingId;
      }

      id = R.id.lottosystemtitle;
      TextView lottosystemtitle = ViewBindings.findChildViewById(rootView, id);
      if (lottosystemtitle == null) {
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

      id = R.id.statsButton;
      Button statsButton = ViewBindings.findChildViewById(rootView, id);
      if (statsButton == null) {
        break missingId;
      }

      id = R.id.titleInfo;
      TextView titleInfo = ViewBindings.findChildViewById(rootView, id);
      if (titleInfo == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // This is the last required view, so a non-null result here means every check has passed.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the private rootView
      // field, which makes it the same object as layoutTop.
      return new ActivityMainBinding((RelativeLayout) rootView, adViewContainer, addButton,
          appbarlayout, extraNumberSpinner, extraNumberTextField, extraNumbersLayout,
          extranumberTitle, generateButton, layoutButton, layoutTop, lottospinner,
          lottospinnerlayout, lottosystemspinner, lottosystemspinnermain, lottosystemtitle, main,
          maxnumberscount, maxnumberstitle, poolLayout, poolNumberTextField, statsButton, titleInfo,
          titleLayout, titleTextView, toolbar);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so the message shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing means the caller gets no binding at all rather than one with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
