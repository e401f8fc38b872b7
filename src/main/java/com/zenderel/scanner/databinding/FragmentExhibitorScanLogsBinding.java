/*
 * Gives typed access to the scan-log list screen under a CoordinatorLayout root: a progress bar, a
 * RecyclerView of scans, a SwipeRefreshLayout, an empty-state text and a scan-count text. inflate
 * creates the hierarchy from the layout resource and passes it to bind, which finds each view by
 * id in turn. A binding is only constructed once all five are found. The fields are final, so the
 * references stay fixed for the binding's lifetime.
 */
package com.zenderel.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderel.scanner.R;

public final class FragmentExhibitorScanLogsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Only the reference is held; no adapter or layout manager is set up in this class.
   */
  @NonNull
  public final RecyclerView recyclerViewScans;

  /**
   * Found by id like the others, so it may sit at any depth under the root, not only as a direct
   * child.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvEmptyState;

  @NonNull
  public final TextView tvScanCount;

  private FragmentExhibitorScanLogsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerViewScans,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvEmptyState,
      @NonNull TextView tvScanCount) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerViewScans = recyclerViewScans;
    this.swipeRefresh = swipeRefresh;
    this.tvEmptyState = tvEmptyState;
    this.tvScanCount = tvScanCount;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExhibitorScanLogsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExhibitorScanLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching leaves the caller in control of when the root joins the parent.
    // With attachToParent true the root is added below, and a null parent then fails with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_exhibitor_scan_logs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExhibitorScanLogsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewScans;
      RecyclerView recyclerViewScans = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewScans == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tvEmptyState;
      TextView tvEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyState == null) {
        break missingId;
      }

      id = R.id.tvScanCount;
      TextView tvScanCount = ViewBindings.findChildViewById(rootView, id);
      if (tvScanCount == null) {
        break missingId;
      }

      return new FragmentExhibitorScanLogsBinding((CoordinatorLayout) rootView, progressBar,
          recyclerViewScans, swipeRefresh, tvEmptyState, tvScanCount);
    }
    // Reached only through a break, with id holding the failed lookup. For example, it holds
    // R.id.tvEmptyState when the first three views exist but the empty-state text does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
