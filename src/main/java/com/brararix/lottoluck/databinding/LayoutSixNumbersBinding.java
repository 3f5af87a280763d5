/*
 * Binds the layout_six_numbers layout, whose top element is an androidx CardView that also serves
 * as the cardView field, plus a clickable RelativeLayout, a table and six TickerView fields.
 * inflate builds the tree and hands it to bind. bind casts the root, then resolves the eight child
 * ids in order. The binding is built only when all are found; otherwise a NullPointerException
 * names the first missing id.
 */
package com.brararix.lottoluck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brararix.lottoluck.R;
import com.robinhood.ticker.TickerView;

public final class LayoutSixNumbersBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the root itself, not a child, so this field and getRoot refer to one instance.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final RelativeLayout onClickItem;

  @NonNull
  public final TableLayout tableroot;

  /**
   * There are six TickerView fields, txtmegam41 through txtmegam46; this layout has no txtmegam47.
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

  private LayoutSixNumbersBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull RelativeLayout onClickItem, @NonNull TableLayout tableroot,
      @NonNull TickerView txtmegam41, @NonNull TickerView txtmegam42,
      @NonNull TickerView txtmegam43, @NonNull TickerView txtmegam44, @NonNull TickerView txtmegam45,
      @NonNull TickerView txtmegam46) {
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
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSixNumbersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSixNumbersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the addView below attaches when asked and then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_six_numbers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSixNumbersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast with no id lookup: a root of another type throws ClassCastException here,
      // so the missing-id message never covers the card.
      CardView cardView = (CardView) rootView;

      // If onClickItem is missing, the first break happens with id equal to R.id.onClickItem. This
      // is why id is assigned before each lookup rather than after.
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

      // All eight children were found; cardView and the cast root are passed as two arguments but
      // are the same view.
      return new LayoutSixNumbersBinding((CardView) rootView, cardView, onClickItem, tableroot,
          txtmegam41, txtmegam42, txtmegam43, txtmegam44, txtmegam45, txtmegam46);
    }
    // getResourceName converts the id to package:id/name text; for example, the message ends in
    // id/txtmegam44 when that ticker is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
