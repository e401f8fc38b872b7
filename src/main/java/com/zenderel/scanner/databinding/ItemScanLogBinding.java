/*
 * Wraps one inflated check-in log card and keeps typed references to its views: four LinearLayout
 * containers (checkout, gates, scanner users, venue) and seven TextViews for times, gates, status,
 * scanner users, session id and venue. Both inflate overloads inflate the item_scan_log layout and
 * hand the result to bind. bind resolves all eleven ids in a fixed order and builds the instance
 * only if every one is found. Otherwise it throws a NullPointerException naming the first missing
 * id. The root view must be a MaterialCardView.
 */
package com.zenderel.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zenderel.scanner.R;

public final class ItemScanLogBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout layoutCheckout;

  @NonNull
  public final LinearLayout layoutGates;

  @NonNull
  public final LinearLayout layoutScannerUsers;

  @NonNull
  public final LinearLayout layoutVenue;

  @NonNull
  public final TextView tvCheckinTime;

  @NonNull
  public final TextView tvCheckoutTime;

  @NonNull
  public final TextView tvGates;

  @NonNull
  public final TextView tvScanStatus;

  @NonNull
  public final TextView tvScannerUsers;

  @NonNull
  public final TextView tvSessionId;

  @NonNull
  public final TextView tvVenue;

  private ItemScanLogBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout layoutCheckout, @NonNull LinearLayout layoutGates,
      @NonNull LinearLayout layoutScannerUsers, @NonNull LinearLayout layoutVenue,
      @NonNull TextView tvCheckinTime, @NonNull TextView tvCheckoutTime, @NonNull TextView tvGates,
      @NonNull TextView tvScanStatus, @NonNull TextView tvScannerUsers,
      @NonNull TextView tvSessionId, @NonNull TextView tvVenue) {
    this.rootView = rootView;
    this.layoutCheckout = layoutCheckout;
    this.layoutGates = layoutGates;
    this.layoutScannerUsers = layoutScannerUsers;
    this.layoutVenue = layoutVenue;
    this.tvCheckinTime = tvCheckinTime;
    this.tvCheckoutTime = tvCheckoutTime;
    this.tvGates = tvGates;
    this.tvScanStatus = tvScanStatus;
    this.tvScannerUsers = tvScannerUsers;
    this.tvSessionId = tvSessionId;
    this.tvVenue = tvVenue;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScanLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the caller to add the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScanLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the card itself; attaching is a
    // separate explicit step below.
    View root = inflater.inflate(R.layout.item_scan_log, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScanLogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The lookups run in the order of the statements below, and that order decides which id the
      // error reports. For example, if both layoutVenue and tvGates are absent, the lookup for
      // layoutVenue comes first, so the exception names layoutVenue and tvGates is never checked.
      id = R.id.layoutCheckout;
      LinearLayout layoutCheckout = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckout == null) {
        break missingId;
      }

      id = R.id.layoutGates;
      LinearLayout layoutGates = ViewBindings.findChildViewById(rootView, id);
      if (layoutGates == null) {
        break missingId;
      }

      id = R.id.layoutScannerUsers;
      LinearLayout layoutScannerUsers = ViewBindings.findChildViewById(rootView, id);
      if (layoutScannerUsers == null) {
        break missingId;
      }

      id = R.id.layoutVenue;
      LinearLayout layoutVenue = ViewBindings.findChildViewById(rootView, id);
      if (layoutVenue == null) {
        break missingId;
      }

      id = R.id.tvCheckinTime;
      TextView tvCheckinTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckinTime == null) {
        break missingId;
      }

      id = R.id.tvCheckoutTime;
      TextView tvCheckoutTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckoutTime == null) {
        break missingId;
      }

      id = R.id.tvGates;
      TextView tvGates = ViewBindings.findChildViewById(rootView, id);
      if (tvGates == null) {
        break missingId;
      }

      id = R.id.tvScanStatus;
      TextView tvScanStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvScanStatus == null) {
        break missingId;
      }

      id = R.id.tvScannerUsers;
      TextView tvScannerUsers = ViewBindings.findChildViewById(rootView, id);
      if (tvScannerUsers == null) {
        break missingId;
      }

      id = R.id.tvSessionId;
      TextView tvSessionId = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionId == null) {
        break missingId;
      }

      id = R.id.tvVenue;
      TextView tvVenue = ViewBindings.findChildViewById(rootView, id);
      if (tvVenue == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast throws ClassCastException if the
      // inflated root is not a MaterialCardView.
      return new ItemScanLogBinding((MaterialCardView) rootView, layoutCheckout, layoutGates,
          layoutScannerUsers, layoutVenue, tvCheckinTime, tvCheckoutTime, tvGates, tvScanStatus,
          tvScannerUsers, tvSessionId, tvVenue);
    }
    // getResourceName expands the id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
