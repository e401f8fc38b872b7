/*
 * Collects the main screen's views under one root: the logout and refresh buttons, a progress bar,
 * the events list with its swipe container, the toolbar, and three text views for errors, the
 * event count and the welcome line. bind resolves the nine ids in declaration order and returns a
 * binding only if all of them exist; otherwise it throws, naming the first id that is missing.
 * inflate creates the layout and hands it to bind.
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
 * Holds the views of R.layout.activity_main that its activity reads; bind requires
 * every one.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * This is the layout's root, and bind casts it to LinearLayout, so a different root type fails
   * there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields are final and non-null, because a binding exists only after bind has found
   * each of these views.
   */
  @NonNull
  public final MaterialButton btnLogout;

  @NonNull
  public final MaterialButton btnRefreshEvents;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewEvents;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvEventCount;

  @NonNull
  public final TextView tvWelcome;

  /**
   * Private so that callers go through bind or inflate, which guarantee that every argument was
   * found.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnLogout,
      @NonNull MaterialButton btnRefreshEvents, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerViewEvents, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull Toolbar toolbar, @NonNull TextView tvErrorMessage, @NonNull TextView tvEventCount,
      @NonNull TextView tvWelcome) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.btnRefreshEvents = btnRefreshEvents;
    this.progressBar = progressBar;
    this.recyclerViewEvents = recyclerViewEvents;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.tvErrorMessage = tvErrorMessage;
    this.tvEventCount = tvEventCount;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This inflates unattached in every case, then adds the view to parent by hand when asked, so
    // passing attachToParent true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // The block can only be left early through break, with id set to the missing view's id,
    // because its last step returns; so the code after the block runs only for a missing view.
    missingId: {
      id = R.id.btnLogout;
      MaterialButton btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btnRefreshEvents;
      MaterialButton btnRefreshEvents = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshEvents == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewEvents;
      RecyclerView recyclerViewEvents = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewEvents == null) {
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

      id = R.id.tvErrorMessage;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tvEventCount;
      TextView tvEventCount = ViewBindings.findChildViewById(rootView, id);
      if (tvEventCount == null) {
        break missingId;
      }

      id = R.id.tvWelcome;
      TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      return new ActivityMainBinding((LinearLayout) rootView, btnLogout, btnRefreshEvents,
          progressBar, recyclerViewEvents, swipeRefresh, toolbar, tvErrorMessage, tvEventCount,
          tvWelcome);
    }
    // Resolves the id to its resource name for the message, for example the name of tvWelcome if
    // that is the first view absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
