/*
 * Holds typed references to the scanner layout's views: four buttons, the camera container and
 * CameraX PreviewView, a progress bar, an overlay view, a toolbar and five text views under a
 * CoordinatorLayout root. inflate inflates the layout and can add it to a parent, then hands the
 * root to bind. bind looks each child up by id in a fixed order and builds the object only when
 * all fourteen are present. The first missing child stops the search and raises a
 * NullPointerException carrying that child's resource name. Once built, the public final fields
 * give callers direct, non-null access to each view, with no further lookups.
 */
package com.zenderel.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zenderel.scanner.R;

public final class ActivityScannerBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type from View
   * to CoordinatorLayout so callers need no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnClearResults;

  @NonNull
  public final MaterialButton btnStartScan;

  @NonNull
  public final MaterialButton btnStopScan;

  @NonNull
  public final MaterialButton btnSubmitScan;

  @NonNull
  public final FrameLayout cameraContainer;

  @NonNull
  public final PreviewView cameraPreview;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Looked up and stored as a plain View, so bind accepts any view type under this id and callers
   * get no subtype methods without a cast.
   */
  @NonNull
  public final View qrFinderOverlay;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvPendingSync;

  @NonNull
  public final TextView tvScanCount;

  @NonNull
  public final TextView tvScanResults;

  @NonNull
  public final TextView tvScannerStatus;

  @NonNull
  public final TextView tvScannerType;

  /**
   * Private, so bind is the only caller. Each argument has already been checked against null,
   * which is what makes the NonNull marks on the fields hold.
   */
  private ActivityScannerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnClearResults, @NonNull MaterialButton btnStartScan,
      @NonNull MaterialButton btnStopScan, @NonNull MaterialButton btnSubmitScan,
      @NonNull FrameLayout cameraContainer, @NonNull PreviewView cameraPreview,
      @NonNull ProgressBar progressBar, @NonNull View qrFinderOverlay, @NonNull Toolbar toolbar,
      @NonNull TextView tvPendingSync, @NonNull TextView tvScanCount,
      @NonNull TextView tvScanResults, @NonNull TextView tvScannerStatus,
      @NonNull TextView tvScannerType) {
    this.rootView = rootView;
    this.btnClearResults = btnClearResults;
    this.btnStartScan = btnStartScan;
    this.btnStopScan = btnStopScan;
    this.btnSubmitScan = btnSubmitScan;
    this.cameraContainer = cameraContainer;
    this.cameraPreview = cameraPreview;
    this.progressBar = progressBar;
    this.qrFinderOverlay = qrFinderOverlay;
    this.toolbar = toolbar;
    this.tvPendingSync = tvPendingSync;
    this.tvScanCount = tvScanCount;
    this.tvScanResults = tvScanResults;
    this.tvScannerStatus = tvScannerStatus;
    this.tvScannerType = tvScannerType;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: the root gets no parent layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false lets the root's layout params be built for
    // that parent without adding it. The addView call below adds it only on request, and would
    // fail if attachToParent were true with a null parent.
    View root = inflater.inflate(R.layout.activity_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root in both paths, so a layout missing any expected id fails here
    // rather than later at first use.
    return bind(root);
  }

  @NonNull
  public static ActivityScannerBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // The block ends either by returning a full binding or by a break; code after it runs only on
    // a break, and id then holds the failing lookup. For example, if tvPendingSync and tvScanCount
    // were both missing, the nine lookups before them succeed and the tenth breaks with id set to
    // tvPendingSync.
    missingId: {
      id = R.id.btnClearResults;
      MaterialButton btnClearResults = ViewBindings.findChildViewById(rootView, id);
      if (btnClearResults == null) {
        break missingId;
      }

      id = R.id.btnStartScan;
      MaterialButton btnStartScan = ViewBindings.findChildViewById(rootView, id);
      if (btnStartScan == null) {
        break missingId;
      }

      id = R.id.btnStopScan;
      MaterialButton btnStopScan = ViewBindings.findChildViewById(rootView, id);
      if (btnStopScan == null) {
        break missingId;
      }

      id = R.id.btnSubmitScan;
      MaterialButton btnSubmitScan = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitScan == null) {
        break missingId;
      }

      id = R.id.cameraContainer;
      FrameLayout cameraContainer = ViewBindings.findChildViewById(rootView, id);
      if (cameraContainer == null) {
        break missingId;
      }

      id = R.id.cameraPreview;
      // PreviewView comes from the CameraX view library; a view with this id of another type would
      // give a ClassCastException when assigned here, not a null.
      PreviewView cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.qrFinderOverlay;
      View qrFinderOverlay = ViewBindings.findChildViewById(rootView, id);
      if (qrFinderOverlay == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvPendingSync;
      TextView tvPendingSync = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingSync == null) {
        break missingId;
      }

      id = R.id.tvScanCount;
      TextView tvScanCount = ViewBindings.findChildViewById(rootView, id);
      if (tvScanCount == null) {
        break missingId;
      }

      id = R.id.tvScanResults;
      TextView tvScanResults = ViewBindings.findChildViewById(rootView, id);
      if (tvScanResults == null) {
        break missingId;
      }

      id = R.id.tvScannerStatus;
      TextView tvScannerStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvScannerStatus == null) {
        break missingId;
      }

      id = R.id.tvScannerType;
      TextView tvScannerType = ViewBindings.findChildViewById(rootView, id);
      if (tvScannerType == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned non-null. The root cast throws
      // ClassCastException if the layout's top view is not a CoordinatorLayout.
      return new ActivityScannerBinding((CoordinatorLayout) rootView, btnClearResults, btnStartScan,
          btnStopScan, btnSubmitScan, cameraContainer, cameraPreview, progressBar, qrFinderOverlay,
          toolbar, tvPendingSync, tvScanCount, tvScanResults, tvScannerStatus, tvScannerType);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message shows
    // which id/ entry was missing rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
