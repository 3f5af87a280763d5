/*
 * Builds the typed handles in two steps. First, inflate creates the view tree and optionally adds
 * it to a parent. Then bind looks up each required child by id inside that tree. bind checks the
 * button before the list, and the first id it cannot find is named in a NullPointerException, so a
 * binding with null fields is never returned. getRoot gives the tree's root for use as a dialog's
 * or screen's content.
 */
package com.brararix.lottoluck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brararix.lottoluck.R;

/**
 * Typed handles to occurences_dialog_layout: the occurrences list and the button that closes the
 * dialog. Both fields are non-null once built.
 */
public final class OccurencesDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton basicappbutton;

  @NonNull
  public final RecyclerView recyclerview;

  private OccurencesDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton basicappbutton, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.basicappbutton = basicappbutton;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OccurencesDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the layout is inflated on its own and never attached, so the caller places
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static OccurencesDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, because with attach true LayoutInflater returns the parent
    // instead of the layout's root, and bind must get the root.
    View root = inflater.inflate(R.layout.occurences_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OccurencesDialogLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.basicappbutton;
      MaterialButton basicappbutton = ViewBindings.findChildViewById(rootView, id);
      if (basicappbutton == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // Assumes a LinearLayout root. Any other type throws ClassCastException here.
      return new OccurencesDialogLayoutBinding((LinearLayout) rootView, basicappbutton,
          recyclerview);
    }
    // id still holds the first id that was not found; when basicappbutton is missing, recyclerview
    // is never searched. getResourceName gives the full package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
