/*
 * Binds the layout_history_seven_numbers layout: a card, a template view, a clickable
 * RelativeLayout, one table and seven TickerView fields. inflate creates the tree, and bind
 * resolves the eleven child ids in order. bind then either constructs the binding or throws,
 * naming the first absent id. Callers keep the binding to reach these views without repeated
 * lookups.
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

public final class LayoutHistorySevenNumbersBinding implements ViewBinding {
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

  /**
   * There are seven TickerView fields, txtmegam41 through txtmegam47, and each is required; unlike
   * the eight-number history binding, there is no txtmegam48 and no second table.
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
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private LayoutHistorySevenNumbersBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull TemplateView nativeTemplate,
      @NonNull RelativeLayout onClickItem, @NonNull TableLayout tableroot,
      @NonNull TickerView txtmegam41, @NonNull TickerView txtmegam42,
      @NonNull TickerView txtmegam43, @NonNull TickerView txtmegam44,
      @NonNull TickerView txtmegam45, @NonNull TickerView txtmegam46,
      @NonNull TickerView txtmegam47) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.nativeTemplate = nativeTemplate;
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHistorySevenNumbersBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attach, so the root's layout params are not derived
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHistorySevenNumbersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; the manual addView below does, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_history_seven_numbers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHistorySevenNumbersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores the id before the lookup, so on a break id already holds the missing one.
      // For example, a layout without txtmegam43 leaves id at R.id.txtmegam43 and skips the checks
      // after it.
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

      // Reached only when all eleven lookups returned views; the arguments follow the
      // constructor's parameter order.
      return new LayoutHistorySevenNumbersBinding((RelativeLayout) rootView, cardView,
          nativeTemplate, onClickItem, tableroot, txtmegam41, txtmegam42, txtmegam43, txtmegam44,
          txtmegam45, txtmegam46, txtmegam47);
    }
    // Reached only through the break; getResourceName turns the int id into a readable
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
