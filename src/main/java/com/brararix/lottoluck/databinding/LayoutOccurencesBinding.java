/*
 * Binds the layout_occurences layout: a card, a template view, a TextView, a clickable
 * RelativeLayout, one table and a single TickerView. inflate builds the tree, and bind resolves
 * the six child ids in order. bind constructs the binding only if every view is present; otherwise
 * it throws with the first missing id.
 */
package com.brararix.lottoluck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.card.MaterialCardView;
import com.brararix.lottoluck.R;
import com.robinhood.ticker.TickerView;

public final class LayoutOccurencesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TemplateView nativeTemplate;

  /**
   * A plain TextView, unlike the TickerView field below; bind looks it up third, after
   * native_template.
   */
  @NonNull
  public final TextView occurences;

  @NonNull
  public final RelativeLayout onClickItem;

  @NonNull
  public final TableLayout tableroot;

  /**
   * The only TickerView here; this layout has none of txtmegam42 onward.
   */
  @NonNull
  public final TickerView txtmegam41;

  private LayoutOccurencesBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull TemplateView nativeTemplate,
      @NonNull TextView occurences, @NonNull RelativeLayout onClickItem,
      @NonNull TableLayout tableroot, @NonNull TickerView txtmegam41) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.nativeTemplate = nativeTemplate;
    this.occurences = occurences;
    this.onClickItem = onClickItem;
    this.tableroot = tableroot;
    this.txtmegam41 = txtmegam41;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOccurencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOccurencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true, the addView below adds it, and a null
    // parent then throws.
    View root = inflater.inflate(R.layout.layout_occurences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOccurencesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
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

      // Order matters only for the error. If occurences and tableroot are both missing, id is
      // R.id.occurences when the block is left, so the message names occurences.
      id = R.id.occurences;
      TextView occurences = ViewBindings.findChildViewById(rootView, id);
      if (occurences == null) {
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

      // The root cast assumes a RelativeLayout top element; any other type throws
      // ClassCastException rather than the missing-view NullPointerException.
      return new LayoutOccurencesBinding((RelativeLayout) rootView, cardView, nativeTemplate,
          occurences, onClickItem, tableroot, txtmegam41);
    }
    // Turns the stored int id into its package:id/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
