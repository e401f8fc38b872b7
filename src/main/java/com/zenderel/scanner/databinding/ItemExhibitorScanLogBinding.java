/*
 * Wraps one inflated scan-log card and keeps typed references to its five text views, so callers
 * can fill in guest name, email, phone, scan time and tag without looking up ids themselves. Both
 * inflate overloads end in bind. bind looks up each child id in a fixed order and then either
 * builds the instance from the found views or throws, naming the first id it could not find. The
 * root view must be a MaterialCardView, because bind casts it to that type.
 */
package com.zenderel.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zenderel.scanner.R;

public final class ItemExhibitorScanLogBinding implements ViewBinding {
  /**
   * Held as MaterialCardView rather than View, so that getRoot can narrow its return type and
   * callers get the card without a cast.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tvGuestEmail;

  @NonNull
  public final TextView tvGuestName;

  @NonNull
  public final TextView tvGuestPhone;

  @NonNull
  public final TextView tvScannedAt;

  @NonNull
  public final TextView tvTag;

  private ItemExhibitorScanLogBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView tvGuestEmail, @NonNull TextView tvGuestName,
      @NonNull TextView tvGuestPhone, @NonNull TextView tvScannedAt, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.tvGuestEmail = tvGuestEmail;
    this.tvGuestName = tvGuestName;
    this.tvGuestPhone = tvGuestPhone;
    this.tvScannedAt = tvScannedAt;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExhibitorScanLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card comes back detached and its root layout attributes are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExhibitorScanLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach so that the inflater returns the inflated root itself and not the
    // parent; attaching, when asked for, happens by hand on the next lines.
    View root = inflater.inflate(R.layout.item_exhibitor_scan_log, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExhibitorScanLogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tvGuestEmail;
      TextView tvGuestEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestEmail == null) {
        break missingId;
      }

      id = R.id.tvGuestName;
      TextView tvGuestName = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestName == null) {
        break missingId;
      }

      id = R.id.tvGuestPhone;
      TextView tvGuestPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestPhone == null) {
        break missingId;
      }

      id = R.id.tvScannedAt;
      TextView tvScannedAt = ViewBindings.findChildViewById(rootView, id);
      if (tvScannedAt == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view; if the root is some other view type, the
      // cast throws ClassCastException instead.
      return new ItemExhibitorScanLogBinding((MaterialCardView) rootView, tvGuestEmail, tvGuestName,
          tvGuestPhone, tvScannedAt, tvTag);
    }
    // Turns the numeric id into its full package:type/entry resource name, so the message says
    // which view is absent rather than giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
