/*
 * Binds the activity_purchase_main layout, whose root is a CoordinatorLayout containing a toolbar
 * and an included content layout. bind finds the included view and wraps it in its own
 * ContentPurchasemainBinding, so that binding's fields are reached through contentpurchasemain.
 * The root itself doubles as mainContent.
 */
package com.brararix.lottoluck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brararix.lottoluck.R;

public final class ActivityPurchaseMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A nested binding rather than a plain view, built in bind from the included view with id
   * contentpurchasemain.
   */
  @NonNull
  public final ContentPurchasemainBinding contentpurchasemain;

  /**
   * The same object as the private root, exposed under its own field because the root carries this
   * id.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPurchaseMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ContentPurchasemainBinding contentpurchasemain,
      @NonNull CoordinatorLayout mainContent, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentpurchasemain = contentpurchasemain;
    this.mainContent = mainContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the result is the layout root; attaching, if asked for, is
    // done below and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_purchase_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves contentpurchasemain, then toolbar; the first missing one ends the block and its
   * resource name goes into the thrown exception.
   */
  @NonNull
  public static ActivityPurchaseMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.contentpurchasemain;
      View contentpurchasemain = ViewBindings.findChildViewById(rootView, id);
      if (contentpurchasemain == null) {
        break missingId;
      }
      // Runs before the toolbar lookup, so anything it throws surfaces before toolbar is checked.
      ContentPurchasemainBinding binding_contentpurchasemain = ContentPurchasemainBinding.bind(contentpurchasemain);

      // Taken from the root directly instead of searched for among its children; the cast throws
      // ClassCastException if the root is not a CoordinatorLayout.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityPurchaseMainBinding((CoordinatorLayout) rootView,
          binding_contentpurchasemain, mainContent, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
