/*
 * Holds typed references to the views of the layout_history_eight_numbers layout: a card, a
 * template view, a clickable RelativeLayout, two tables and eight TickerView fields. The inflate
 * overloads build the tree and pass it to bind. bind looks up each view by id in a fixed order and
 * returns a binding only when all thirteen child lookups succeed. A missing view stops the lookup
 * at the first gap and surfaces as a NullPointerException naming that id, so the layout and this
 * class must keep the same ids.
 */
package com.brararix.lottoluck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.card.MaterialCardView;
import com.brararix.lottoluck.R;
import com.robinhood.ticker.TickerView;

public final class LayoutHistoryEightNumbersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TemplateView nativeTemplate;

  @NonNull
  public final RelativeLayout onClickItem;

  @NonNull
  public final TableLayout tableroot;

  @NonNull
  public final TableLayout tableroottwo;

  /**
   * The eight TickerView fields run from txtmegam41 to txtmegam48, and bind passes them to the
   * constructor by position, so the parameter order there and here must match.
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

  @NonNull
  public final TickerView txtmegam48;

  private LayoutHistoryEightNumbersBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull TemplateView nativeTemplate,
      @NonNull RelativeLayout onClickItem, @NonNull TableLayout tableroot,
      @NonNull TableLayout tableroottwo, @NonNull TickerView txtmegam41,
      @NonNull TickerView txtmegam42, @NonNull TickerView txtmegam43, @NonNull TickerView txtmegam44,
      @NonNull TickerView txtmegam45, @NonNull TickerView txtmegam46, @NonNull TickerView txtmegam47,
      @NonNull TickerView txtmegam48) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.nativeTemplate = nativeTemplate;
    this.onClickItem = onClickItem;
    this.tableroot = tableroot;
    this.tableroottwo = tableroottwo;
    this.txtmegam41 = txtmegam41;
    this.txtmegam42 = txtmegam42;
    this.txtmegam43 = txtmegam43;
    this.txtmegam44 = txtmegam44;
    this.txtmegam45 = txtmegam45;
    this.txtmegam46 = txtmegam46;
    this.txtmegam47 = txtmegam47;
    this.txtmegam48 = txtmegam48;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHistoryEightNumbersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHistoryEightNumbersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, and a given parent only shapes the root's layout
    // params; with attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_history_eight_numbers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHistoryEightNumbersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the message names the first
      // one. For example, with both tableroot and txtmegam45 absent, id stops at R.id.tableroot
      // and the message ends in that id's resource name.
      id = R.id.card_view;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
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

      id = R.id.tableroot;
      TableLayout tableroot = ViewBindings.findChildViewById(rootView, id);
      if (tableroot == null) {
        break missingId;
      }

      id = R.id.tableroottwo;
      TableLayout tableroottwo = ViewBindings.findChildViewById(rootView, id);
      if (tableroottwo == null) {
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

      id = R.id.txtmegam48;
      TickerView txtmegam48 = ViewBindings.findChildViewById(rootView, id);
      if (txtmegam48 == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new LayoutHistoryEightNumbersBinding((RelativeLayout) rootView, cardView,
          nativeTemplate, onClickItem, tableroot, tableroottwo, txtmegam41, txtmegam42, txtmegam43,
          txtmegam44, txtmegam45, txtmegam46, txtmegam47, txtmegam48);
    }
    // getResourceName yields the package:type/entry form, so the message reads like "Missing
    // required view with ID: package:id/tableroot".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
