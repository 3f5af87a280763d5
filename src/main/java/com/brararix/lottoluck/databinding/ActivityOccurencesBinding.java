/*
 * Wraps the activity_occurences layout so callers reach its toolbar, list, ad template, button and
 * seven ticker views through typed final fields instead of repeated id lookups. Callers either
 * hand inflate a LayoutInflater, which builds the view tree and passes its root to bind, or call
 * bind directly on a tree they already hold. bind resolves each required view in a fixed order and
 * builds an instance only when all of them are present. The first absent id ends the search and is
 * reported by resource name in a NullPointerException. The fields are final, so an instance keeps
 * pointing at the same views for as long as it is held.
 */
package com.brararix.lottoluck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.brararix.lottoluck.R;
import com.robinhood.ticker.TickerView;

public final class ActivityOccurencesBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object stored in relativeroot, because bind casts the
   * tree's root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final MaterialButton basicappbutton;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final LinearLayout headertext;

  @NonNull
  public final TemplateView nativeTemplate;

  @NonNull
  public final RelativeLayout onClickItem;

  @NonNull
  public final LinearLayout recycler;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Not found by id: bind stores the root view itself here, so this field equals rootView rather
   * than naming a child.
   */
  @NonNull
  public final RelativeLayout relativeroot;

  @NonNull
  public final TableLayout tableroot;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout topnumbers;

  /**
   * First of seven TickerView fields, txtmegam41 through txtmegam47, each resolved by its own id
   * in bind.
   */
  @NonNull
  public final TickerView txtmegam41;

  @NonNull
  public final TickerView txtmegam42;

  @NonNull
  public final TickerView txtmegam43;

  @NonNull
  public final TickerView txtmegam44;

  @NonNull
  public final TickerView txtmegam45;

  @NonNull
  public final TickerView txtmegam46;

  @NonNull
  public final TickerView txtmegam47;

  /**
   * Private so that instances come only from bind, which passes this constructor only views it
   * actually found.
   */
  private ActivityOccurencesBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbarlayout, @NonNull MaterialButton basicappbutton,
      @NonNull LinearLayout bottom, @NonNull MaterialCardView cardView,
      @NonNull LinearLayout headertext, @NonNull TemplateView nativeTemplate,
      @NonNull RelativeLayout onClickItem, @NonNull LinearLayout recycler,
      @NonNull RecyclerView recyclerview, @NonNull RelativeLayout relativeroot,
      @NonNull TableLayout tableroot, @NonNull TextView textDesc, @NonNull TextView textTitle,
      @NonNull Toolbar toolbar, @NonNull RelativeLayout topnumbers,
      @NonNull TickerView txtmegam41, @NonNull TickerView txtmegam42,
      @NonNull TickerView txtmegam43, @NonNull TickerView txtmegam44,
      @NonNull TickerView txtmegam45, @NonNull TickerView txtmegam46,
      @NonNull TickerView txtmegam47) {
    this.rootView = rootView;
    this.appbarlayout = appbarlayout;
    this.basicappbutton = basicappbutton;
    this.bottom = bottom;
    this.cardView = cardView;
    this.headertext = headertext;
    this.nativeTemplate = nativeTemplate;
    this.onClickItem = onClickItem;
    this.recycler = recycler;
    this.recyclerview = recyclerview;
    this.relativeroot = relativeroot;
    this.tableroot = tableroot;
    this.textDesc = textDesc;
    this.textTitle = textTitle;
    this.toolbar = toolbar;
    this.topnumbers = topnumbers;
    this.txtmegam41 = txtmegam41;
    this.txtmegam42 = txtmegam42;
    this.txtmegam43 = txtmegam43;
    this.txtmegam44 = txtmegam44;
    this.txtmegam45 = txtmegam45;
    this.txtmegam46 = txtmegam46;
    this.txtmegam47 = txtmegam47;
  }

  /**
   * Returns the top RelativeLayout of the wrapped tree, a narrower type than the View that the
   * ViewBinding interface declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container and is left
   * unattached, for a caller that places it later.
   */
  @NonNull
  public static ActivityOccurencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOccurencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the root by hand afterwards, so bind
    // receives the layout's own root rather than the parent that an attaching inflate would
    // return; a given parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_occurences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOccurencesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the id that failed,
    // which skips the return; falling through to the return means every lookup succeeded.
    missingId: {
      id = R.id.appbarlayout;
      AppBarLayout appbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarlayout == null) {
        break missingId;
      }

      id = R.id.basicappbutton;
      MaterialButton basicappbutton = ViewBindings.findChildViewById(rootView, id);
      if (basicappbutton == null) {
        break missingId;
      }

      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.card_view;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.headertext;
      LinearLayout headertext = ViewBindings.findChildViewById(rootView, id);
      if (headertext == null) {
        break missingId;
      }

      id = R.id.native_template;
      TemplateView nativeTemplate = ViewBindings.findChildViewById(rootView, id);
      if (nativeTemplate == null) {
        break missingId;
      }

      id = R.id.onClickItem;
      RelativeLayout onClickItem = ViewBindings.findChildViewById(rootView, id);
      if (onClickItem == null) {
        break missingId;
      }

      id = R.id.recycler;
      LinearLayout recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // The root is cast rather than searched for; a root that is not a RelativeLayout throws
      // ClassCastException here, before the remaining lookups run.
      RelativeLayout relativeroot = (RelativeLayout) rootView;

      id = R.id.tableroot;
      TableLayout tableroot = ViewBindings.findChildViewById(rootView, id);
      if (tableroot == null) {
        break missingId;
      }

      id = R.id.textDesc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topnumbers;
      RelativeLayout topnumbers = ViewBindings.findChildViewById(rootView, id);
      if (topnumbers == null) {
        break missingId;
      }

      id = R.id.txtmegam41;
      TickerView txtmegam41 = ViewBindings.findChildViewById(rootView, id);
      if (txtmegam41 == null) {
        break missingId;
      }

      id = R.id.txtmegam42;
      TickerView txtmegam42 = ViewBindings.findChildViewById(rootView, id);
      if (txtmegam42 == null) {
        break missingId;
      }

      id = R.id.txtmegam43;
      TickerView txtmegam43 = ViewBindings.findChildViewById(rootView, id);
      if (txtmegam43 == null) {
        break missingId;
      }

      id = R.id.txtmegam44;
      TickerView txtmegam44 = ViewBindings.findChildViewById(rootView, id);
      if (txtmegam44 == null) {
        break missingId;
      }

      id = R.id.txtmegam45;
      TickerView txtmegam45 = ViewBindings.findChildViewById(rootView, id);
      if (txtmegam45 == null) {
        break missingId;
      }

      id = R.id.txtmegam46;
      TickerView txtmegam46 = ViewBindings.findChildViewById(rootView, id);
      if (txtmegam46 == null) {
        break missingId;
      }

      id = R.id.txtmegam47;
      TickerView txtmegam47 = ViewBindings.findChildViewById(rootView, id);
      if (txtmegam47 == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups above returned non-null, so every @NonNull field
      // is filled.
      return new ActivityOccurencesBinding((RelativeLayout) rootView, appbarlayout, basicappbutton,
          bottom, cardView, headertext, nativeTemplate, onClickItem, recycler, recyclerview,
          relativeroot, tableroot, textDesc, textTitle, toolbar, topnumbers, txtmegam41, txtmegam42,
          txtmegam43, txtmegam44, txtmegam45, txtmegam46, txtmegam47);
    }
    // Turns the failing id into its resource name, for example when the first nine lookups succeed
    // but tableroot is absent, id still holds R.id.tableroot and the message names that entry
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
