/*
 * Binds the scan-result dialog layout: an image view, a content container and two text views,
 * found by id under a FrameLayout root. inflate builds the view hierarchy from the layout resource
 * and hands it to bind, and bind can also be called on a view inflated elsewhere. Every lookup
 * must succeed before an instance exists, so a constructed binding never holds a missing view.
 */
package com.zenderel.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderel.scanner.R;

public final class DialogScanResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView animationView;

  @NonNull
  public final LinearLayout contentContainer;

  /**
   * Refers to the same FrameLayout object that getRoot returns, not to a separate child.
   */
  @NonNull
  public final FrameLayout rootContainer;

  @NonNull
  public final TextView tvEmoji;

  @NonNull
  public final TextView tvMessage;

  private DialogScanResultBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView animationView, @NonNull LinearLayout contentContainer,
      @NonNull FrameLayout rootContainer, @NonNull TextView tvEmoji,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.contentContainer = contentContainer;
    this.rootContainer = rootContainer;
    this.tvEmoji = tvEmoji;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScanResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters, and attachment happens below when requested.
    // Requesting it with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_scan_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScanResultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.animationView;
      ImageView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // The root itself fills this field, so it needs no id lookup or null check and can never be
      // the missing view reported below.
      FrameLayout rootContainer = (FrameLayout) rootView;

      id = R.id.tvEmoji;
      TextView tvEmoji = ViewBindings.findChildViewById(rootView, id);
      if (tvEmoji == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new DialogScanResultBinding((FrameLayout) rootView, animationView, contentContainer,
          rootContainer, tvEmoji, tvMessage);
    }
    // Turns the id left by the failed lookup into its resource name. For example, if tvEmoji is
    // absent, tvMessage is never searched for and the message names tvEmoji.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
