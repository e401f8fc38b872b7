/*
 * Holds typed references to the views of the scan type selection layout: a CoordinatorLayout root,
 * two MaterialCardView cards and a Toolbar. Both inflate overloads inflate the layout and pass its
 * root to bind. A caller with a root that is already inflated can call bind directly. bind looks
 * up each child by id and builds the object only when all three are found; otherwise it throws,
 * naming the first id it could not find.
 */
package com.zenderel.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zenderel.scanner.R;

public final class ActivityScanTypeSelectionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialCardView cardAssignments;

  @NonNull
  public final MaterialCardView cardHelpDesk;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so an instance can only come from bind, and every field has passed its null check
   * before it is stored here.
   */
  private ActivityScanTypeSelectionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialCardView cardAssignments, @NonNull MaterialCardView cardHelpDesk,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cardAssignments = cardAssignments;
    this.cardHelpDesk = cardHelpDesk;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanTypeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanTypeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params; attaching is
    // done separately by addView, and that step needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_scan_type_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanTypeSelectionBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the view that was
    // missing. The lookups run in field order: if cardHelpDesk and toolbar are both absent, only
    // cardHelpDesk is reported.
    missingId: {
      id = R.id.cardAssignments;
      MaterialCardView cardAssignments = ViewBindings.findChildViewById(rootView, id);
      if (cardAssignments == null) {
        break missingId;
      }

      id = R.id.cardHelpDesk;
      MaterialCardView cardHelpDesk = ViewBindings.findChildViewById(rootView, id);
      if (cardHelpDesk == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a CoordinatorLayout, even when
      // all three children exist.
      return new ActivityScanTypeSelectionBinding((CoordinatorLayout) rootView, cardAssignments,
          cardHelpDesk, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
