/*
 * View binding for a layout whose root is a LinearLayout. inflate builds the view tree and passes
 * it to bind, which only casts the root. getRoot returns that same LinearLayout.
 */
package com.brararix.lottoluck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brararix.lottoluck.R;

/**
 * Binding for content_purchasemain, the content included in activity_purchase_main. The layout
 * holds no views with ids, so the root is the only handle.
 */
public final class ContentPurchasemainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ContentPurchasemainBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPurchasemainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params from XML are not applied.
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static ContentPurchasemainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params and is never attached here. addView alone
    // decides attachment, and bind gets the detached root otherwise.
    View root = inflater.inflate(R.layout.content_purchasemain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Nothing is looked up. A null root throws NullPointerException, and a root of another type
   * throws ClassCastException.
   */
  @NonNull
  public static ContentPurchasemainBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation, so this runtime check still throws.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ContentPurchasemainBinding((LinearLayout) rootView);
  }
}
