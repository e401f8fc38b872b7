/*
 * Wraps one inflated workshop registration card and keeps typed references to its six text views
 * for capacity, description, status, time, title and venue. Both inflate overloads inflate the
 * item_workshop_registration layout and then call bind. bind resolves the six ids one after
 * another and creates the instance only if all are present. Otherwise it throws a
 * NullPointerException that names the first missing id. The root view must be a MaterialCardView,
 * since bind casts it.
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

public final class ItemWorkshopRegistrationBinding implements ViewBinding {
  /**
   * The card root; it is returned by getRoot and typed as MaterialCardView so callers can use card
   * methods directly.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tvWorkshopCapacity;

  @NonNull
  public final TextView tvWorkshopDescription;

  @NonNull
  public final TextView tvWorkshopStatus;

  @NonNull
  public final TextView tvWorkshopTime;

  @NonNull
  public final TextView tvWorkshopTitle;

  @NonNull
  public final TextView tvWorkshopVenue;

  private ItemWorkshopRegistrationBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView tvWorkshopCapacity, @NonNull TextView tvWorkshopDescription,
      @NonNull TextView tvWorkshopStatus, @NonNull TextView tvWorkshopTime,
      @NonNull TextView tvWorkshopTitle, @NonNull TextView tvWorkshopVenue) {
    this.rootView = rootView;
    this.tvWorkshopCapacity = tvWorkshopCapacity;
    this.tvWorkshopDescription = tvWorkshopDescription;
    this.tvWorkshopStatus = tvWorkshopStatus;
    this.tvWorkshopTime = tvWorkshopTime;
    this.tvWorkshopTitle = tvWorkshopTitle;
    this.tvWorkshopVenue = tvWorkshopVenue;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkshopRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned card is detached and has not been measured
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkshopRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the card rather than the parent, and
    // bind always receives the card as its root.
    View root = inflater.inflate(R.layout.item_workshop_registration, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkshopRegistrationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each lookup that succeeds before a missing one is simply discarded. For example, if
      // tvWorkshopTime is absent, the capacity, description and status views are found but thrown
      // away, and the exception names tvWorkshopTime.
      id = R.id.tvWorkshopCapacity;
      TextView tvWorkshopCapacity = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkshopCapacity == null) {
        break missingId;
      }

      id = R.id.tvWorkshopDescription;
      TextView tvWorkshopDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkshopDescription == null) {
        break missingId;
      }

      id = R.id.tvWorkshopStatus;
      TextView tvWorkshopStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkshopStatus == null) {
        break missingId;
      }

      id = R.id.tvWorkshopTime;
      TextView tvWorkshopTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkshopTime == null) {
        break missingId;
      }

      id = R.id.tvWorkshopTitle;
      TextView tvWorkshopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkshopTitle == null) {
        break missingId;
      }

      id = R.id.tvWorkshopVenue;
      TextView tvWorkshopVenue = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkshopVenue == null) {
        break missingId;
      }

      // Reached only when all six views were found; a root that is not a MaterialCardView makes
      // this cast throw ClassCastException.
      return new ItemWorkshopRegistrationBinding((MaterialCardView) rootView, tvWorkshopCapacity,
          tvWorkshopDescription, tvWorkshopStatus, tvWorkshopTime, tvWorkshopTitle,
          tvWorkshopVenue);
    }
    // Converts the integer id into its package:type/entry resource name so the exception message
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
