/*
 * Holds the views of an event list card: four text views for assignment count, dates, name and
 * status, under a MaterialCardView root. inflate produces the card from the layout resource and
 * calls bind. bind looks the four texts up by id and builds the binding only if all of them are
 * present.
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

public final class ItemEventBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tvAssignmentCount;

  @NonNull
  public final TextView tvEventDates;

  @NonNull
  public final TextView tvEventName;

  @NonNull
  public final TextView tvEventStatus;

  /**
   * All four views share the TextView type and are passed by position, so the argument order in
   * bind must follow this signature exactly.
   */
  private ItemEventBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView tvAssignmentCount, @NonNull TextView tvEventDates,
      @NonNull TextView tvEventName, @NonNull TextView tvEventStatus) {
    this.rootView = rootView;
    this.tvAssignmentCount = tvAssignmentCount;
    this.tvEventDates = tvEventDates;
    this.tvEventName = tvEventName;
    this.tvEventStatus = tvEventStatus;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout parameters are derived from one, and the card is left detached
    // for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The flag is applied by the addView below, which
    // throws a NullPointerException if the parent is null.
    View root = inflater.inflate(R.layout.item_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.tvAssignmentCount;
      TextView tvAssignmentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignmentCount == null) {
        break missingId;
      }

      id = R.id.tvEventDates;
      TextView tvEventDates = ViewBindings.findChildViewById(rootView, id);
      if (tvEventDates == null) {
        break missingId;
      }

      id = R.id.tvEventName;
      TextView tvEventName = ViewBindings.findChildViewById(rootView, id);
      if (tvEventName == null) {
        break missingId;
      }

      id = R.id.tvEventStatus;
      TextView tvEventStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvEventStatus == null) {
        break missingId;
      }

      return new ItemEventBinding((MaterialCardView) rootView, tvAssignmentCount, tvEventDates,
          tvEventName, tvEventStatus);
    }
    // Reports only the first missing view in lookup order. For example, with tvEventDates and
    // tvEventName both absent, the message names tvEventDates.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
