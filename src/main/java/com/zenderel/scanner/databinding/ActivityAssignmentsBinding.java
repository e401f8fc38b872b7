/*
 * Looks up the seven views of the assignments screen under one root: the refresh button, progress
 * bar, list, swipe container, toolbar and two text views. The activity can then read fields
 * instead of searching the hierarchy again. inflate creates the hierarchy and passes it to bind,
 * which checks each id in field order and either returns a complete binding or throws, naming the
 * first id that is missing. Instances come only from bind, because the constructor is private.
 */
package com.zenderel.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zenderel.scanner.R;

/**
 * Holds the views of R.layout.activity_assignments that its activity reads; bind requires
 * every one.
 */
public final class ActivityAssignmentsBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root it receives, so a layout with another root
   * type fails with a ClassCastException after every child has been found.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field here, this is final and non-null once bind returns, because bind
   * throws before it builds a binding that lacks a view.
   */
  @NonNull
  public final MaterialButton btnRefreshAssignments;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewAssignments;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAssignmentCount;

  @NonNull
  public final TextView tvErrorMessage;

  private ActivityAssignmentsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnRefreshAssignments, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerViewAssignments, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull Toolbar toolbar, @NonNull TextView tvAssignmentCount,
      @NonNull TextView tvErrorMessage) {
    this.rootView = rootView;
    this.btnRefreshAssignments = btnRefreshAssignments;
    this.progressBar = progressBar;
    this.recyclerViewAssignments = recyclerViewAssignments;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.tvAssignmentCount = tvAssignmentCount;
    this.tvErrorMessage = tvErrorMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssignmentsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached, and its own layout_ attributes are dropped
    // because no parent exists to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssignmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always inflates unattached and attaches by hand afterwards, so the returned root is the
    // layout's own root and never parent. Passing attachToParent true needs a non-null parent, or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_assignments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssignmentsBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // The lookups run in field order, so if both swipeRefresh and toolbar were absent, the error
    // would name swipeRefresh.
    missingId: {
      id = R.id.btnRefreshAssignments;
      MaterialButton btnRefreshAssignments = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshAssignments == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewAssignments;
      RecyclerView recyclerViewAssignments = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAssignments == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAssignmentCount;
      TextView tvAssignmentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignmentCount == null) {
        break missingId;
      }

      id = R.id.tvErrorMessage;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      return new ActivityAssignmentsBinding((LinearLayout) rootView, btnRefreshAssignments,
          progressBar, recyclerViewAssignments, swipeRefresh, toolbar, tvAssignmentCount,
          tvErrorMessage);
    }
    // Turns the numeric id into its resource name for the message, so the error names, for
    // example, tvErrorMessage instead of giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
