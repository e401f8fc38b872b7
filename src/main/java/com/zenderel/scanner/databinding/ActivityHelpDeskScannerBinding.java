/*
 * Collects the help-desk scanner screen's views under its root: the start and stop buttons, the
 * camera container with its CameraX preview, a progress bar, the toolbar and four status text
 * views. inflate builds the layout and calls bind, which resolves the ten ids one after another
 * and returns a binding only when all of them are present. The first absent id ends the search
 * with a NullPointerException that names it. Because the constructor is private, every instance
 * has passed that check.
 */
package com.zenderel.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zenderel.scanner.R;

/**
 * Holds the views of R.layout.activity_help_desk_scanner that its activity reads; bind requires
 * every one.
 */
public final class ActivityHelpDeskScannerBinding implements ViewBinding {
  /**
   * Must be a LinearLayout, because bind casts the view it is handed after all the child lookups
   * have passed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnStartScan;

  @NonNull
  public final MaterialButton btnStopScan;

  @NonNull
  public final FrameLayout cameraContainer;

  /**
   * cameraPreview and cameraContainer are separate required views, and bind looks for
   * cameraContainer first, so if both are absent the message names the container.
   */
  @NonNull
  public final PreviewView cameraPreview;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvLastScan;

  @NonNull
  public final TextView tvScanCount;

  @NonNull
  public final TextView tvScannerStatus;

  @NonNull
  public final TextView tvScannerType;

  /**
   * Only bind calls this, and every argument has already been checked to be non-null.
   */
  private ActivityHelpDeskScannerBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnStartScan, @NonNull MaterialButton btnStopScan,
      @NonNull FrameLayout cameraContainer, @NonNull PreviewView cameraPreview,
      @NonNull ProgressBar progressBar, @NonNull Toolbar toolbar, @NonNull TextView tvLastScan,
      @NonNull TextView tvScanCount, @NonNull TextView tvScannerStatus,
      @NonNull TextView tvScannerType) {
    this.rootView = rootView;
    this.btnStartScan = btnStartScan;
    this.btnStopScan = btnStopScan;
    this.cameraContainer = cameraContainer;
    this.cameraPreview = cameraPreview;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.tvLastScan = tvLastScan;
    this.tvScanCount = tvScanCount;
    this.tvScannerStatus = tvScannerStatus;
    this.tvScannerType = tvScannerType;
  }

  /**
   * Returns the same view that bind received, whichever inflate or bind call produced this
   * binding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpDeskScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the caller decides where the
    // returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpDeskScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, and attaching is done by addView only when
    // attachToParent is true. The returned root is therefore the layout's root and never the
    // parent, and passing a null parent with true throws at addView.
    View root = inflater.inflate(R.layout.activity_help_desk_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpDeskScannerBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Each step sets id before its lookup, so after a break the shared variable still holds the id
    // that failed, and the code after the block reports it.
    missingId: {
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
      PreviewView cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvLastScan;
      TextView tvLastScan = ViewBindings.findChildViewById(rootView, id);
      if (tvLastScan == null) {
        break missingId;
      }

      id = R.id.tvScanCount;
      TextView tvScanCount = ViewBindings.findChildViewById(rootView, id);
      if (tvScanCount == null) {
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

      return new ActivityHelpDeskScannerBinding((LinearLayout) rootView, btnStartScan, btnStopScan,
          cameraContainer, cameraPreview, progressBar, toolbar, tvLastScan, tvScanCount,
          tvScannerStatus, tvScannerType);
    }
    // getResourceName turns the id into a readable name, and it can throw
    // Resources.NotFoundException for an id that has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
