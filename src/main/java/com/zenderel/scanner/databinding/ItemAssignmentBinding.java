/*
 * Binds a list card for an assignment: name, type, description, last-scan and progress texts plus
 * a status view, under a MaterialCardView root. inflate builds the card from the layout resource
 * and passes it to bind. bind can also rebind an already inflated card, resolving the six children
 * by id in order and throwing for the first one not found.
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

public final class ItemAssignmentBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tvAssignmentDescription;

  @NonNull
  public final TextView tvAssignmentName;

  @NonNull
  public final TextView tvAssignmentType;

  @NonNull
  public final TextView tvLastScan;

  @NonNull
  public final TextView tvProgress;

  /**
   * Held as a plain View, so the layout may use any widget for it; callers needing a subtype must
   * cast.
   */
  @NonNull
  public final View viewStatus;

  /**
   * The five TextView parameters are positional, so swapping two still compiles but points fields
   * at the wrong views.
   */
  private ItemAssignmentBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView tvAssignmentDescription, @NonNull TextView tvAssignmentName,
      @NonNull TextView tvAssignmentType, @NonNull TextView tvLastScan, @NonNull TextView tvProgress,
      @NonNull View viewStatus) {
    this.rootView = rootView;
    this.tvAssignmentDescription = tvAssignmentDescription;
    this.tvAssignmentName = tvAssignmentName;
    this.tvAssignmentType = tvAssignmentType;
    this.tvLastScan = tvLastScan;
    this.tvProgress = tvProgress;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssignmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a list as parent with attachToParent false gives the card parent-based layout
   * parameters but leaves insertion to the list. Passing true adds it at once and needs a non-null
   * parent.
   */
  @NonNull
  public static ItemAssignmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_assignment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById, which searches below rootView, so an id set
   * on the root itself is never matched.
   */
  @NonNull
  public static ItemAssignmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.tvAssignmentDescription;
      TextView tvAssignmentDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignmentDescription == null) {
        break missingId;
      }

      id = R.id.tvAssignmentName;
      TextView tvAssignmentName = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignmentName == null) {
        break missingId;
      }

      id = R.id.tvAssignmentType;
      TextView tvAssignmentType = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignmentType == null) {
        break missingId;
      }

      id = R.id.tvLastScan;
      TextView tvLastScan = ViewBindings.findChildViewById(rootView, id);
      if (tvLastScan == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the layout's root is not a MaterialCardView.
      return new ItemAssignmentBinding((MaterialCardView) rootView, tvAssignmentDescription,
          tvAssignmentName, tvAssignmentType, tvLastScan, tvProgress, viewStatus);
    }
    // For example, a card without viewStatus passes the five text lookups and then reports
    // R.id.viewStatus by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
