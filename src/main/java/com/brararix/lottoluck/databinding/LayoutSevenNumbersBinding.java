/*
 * Binds the layout_seven_numbers layout, whose top element is itself a MaterialCardView, plus a
 * clickable RelativeLayout, a table and seven TickerView fields. inflate builds the tree, and bind
 * resolves the nine child ids in order. The card is not looked up but taken from the root, so
 * rootView and cardView name the same object. Any absent child ends the lookup and throws with
 * that id's name.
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

import com.google.android.material.card.MaterialCardView;
import com.brararix.lottoluck.R;
import com.robinhood.ticker.TickerView;

public final class LayoutSevenNumbersBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Not a separate child: bind assigns the cast root here, so any change made through this field
   * also changes the view that getRoot returns.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final RelativeLayout onClickItem;

  @NonNull
  public final TableLayout tableroot;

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

  private LayoutSevenNumbersBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull RelativeLayout onClickItem,
      @NonNull TableLayout tableroot, @NonNull TickerView txtmegam41, @NonNull TickerView txtmegam42,
      @NonNull TickerView txtmegam43, @NonNull TickerView txtmegam44, @NonNull TickerView txtmegam45,
      @NonNull TickerView txtmegam46, @NonNull TickerView txtmegam47) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.onClickItem = onClickItem;
    this.tableroot = tableroot;
    this.txtmegam41 = txtmegam41;
    this.txtmegam42 = txtmegam42;
    this.txtmegam43 = txtmegam43;
    this.txtmegam44 = txtmegam44;
    this.txtmegam45 = txtmegam45;
    this.txtmegam46 = txtmegam46;
    this.txtmegam47 = txtmegam47;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSevenNumbersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSevenNumbersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_seven_numbers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSevenNumbersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The card is the root, so no id is searched and there is no missing-view path for it. A
      // root that is not a MaterialCardView throws ClassCastException here, before id is ever
      // assigned.
      MaterialCardView cardView = (MaterialCardView) rootView;

      // From here on each id is stored before its lookup. For example, a missing tableroot leaves
      // id at R.id.tableroot, and the exception names it.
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

      // rootView is cast again for the root field; it is the same instance already held as
      // cardView.
      return new LayoutSevenNumbersBinding((MaterialCardView) rootView, cardView, onClickItem,
          tableroot, txtmegam41, txtmegam42, txtmegam43, txtmegam44, txtmegam45, txtmegam46,
          txtmegam47);
    }
    // Only the break leads here, and id always holds an assigned value by then, since the first
    // possible break follows id = R.id.onClickItem.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
