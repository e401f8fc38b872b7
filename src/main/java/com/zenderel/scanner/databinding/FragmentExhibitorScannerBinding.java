/*
 * Wires the exhibitor scanner screen under a NestedScrollView root. It covers start, stop and
 * clear buttons, a camera container with a CameraX PreviewView and a finder overlay, a progress
 * bar, and five status and result texts. inflate inflates the layout resource and delegates to
 * bind, which searches for the twelve child views one by one. bind stops at the first absent view
 * with a NullPointerException naming it. Only when every lookup succeeds does the private
 * constructor run, so each public field of an existing binding refers to a real view in that
 * hierarchy.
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
import androidx.camera.view.PreviewView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zenderel.scanner.R;

public final class FragmentExhibitorScannerBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView so that getRoot returns that type without a cast by callers.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnClearResults;

  @NonNull
  public final MaterialButton btnStartScan;

  @NonNull
  public final MaterialButton btnStopScan;

  @NonNull
  public final FrameLayout cameraContainer;

  /**
   * Typed as the CameraX PreviewView so callers can use its API without a cast.
   */
  @NonNull
  public final PreviewView cameraPreview;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Only the base View type is required for the overlay, so any widget class in the layout
   * satisfies this lookup.
   */
  @NonNull
  public final View qrFinderOverlay;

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
   * Arguments are positional and several share a type, such as the five TextViews. Swapping two in
   * a call still compiles but binds the wrong views to the fields.
   */
  private FragmentExhibitorScannerBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnClearResults, @NonNull MaterialButton btnStartScan,
      @NonNull MaterialButton btnStopScan, @NonNull FrameLayout cameraContainer,
      @NonNull PreviewView cameraPreview, @NonNull ProgressBar progressBar,
      @NonNull View qrFinderOverlay, @NonNull TextView tvPendingSync, @NonNull TextView tvScanCount,
      @NonNull TextView tvScanResults, @NonNull TextView tvScannerStatus,
      @NonNull TextView tvScannerType) {
    this.rootView = rootView;
    this.btnClearResults = btnClearResults;
    this.btnStartScan = btnStartScan;
    this.btnStopScan = btnStopScan;
    this.cameraContainer = cameraContainer;
    this.cameraPreview = cameraPreview;
    this.progressBar = progressBar;
    this.qrFinderOverlay = qrFinderOverlay;
    this.tvPendingSync = tvPendingSync;
    this.tvScanCount = tvScanCount;
    this.tvScanResults = tvScanResults;
    this.tvScannerStatus = tvScannerStatus;
    this.tvScannerType = tvScannerType;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExhibitorScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExhibitorScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root only takes layout parameters
    // from the parent. Attachment happens by the addView below, which throws if the flag is true
    // and the parent is null.
    View root = inflater.inflate(R.layout.fragment_exhibitor_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExhibitorScannerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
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

      id = R.id.cameraContainer;
      FrameLayout cameraContainer = ViewBindings.findChildViewById(rootView, id);
      if (cameraContainer == null) {
        break missingId;
      }

      id = R.id.cameraPreview;
      // The preview is searched from the root separately from cameraContainer, so it is found
      // whether or not it sits inside that container.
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

      // The cast requires a NestedScrollView root. Another root type makes this line throw
      // ClassCastException even though every child was found.
      return new FragmentExhibitorScannerBinding((NestedScrollView) rootView, btnClearResults,
          btnStartScan, btnStopScan, cameraContainer, cameraPreview, progressBar, qrFinderOverlay,
          tvPendingSync, tvScanCount, tvScanResults, tvScannerStatus, tvScannerType);
    }
    // For instance, if cameraPreview is missing, the three buttons and the container pass, id is
    // left at R.id.cameraPreview, and the later views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
