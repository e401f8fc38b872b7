/*
 * Holds typed references to the guest info dialog layout under a CoordinatorLayout root: a close
 * button, a MaterialToolbar, four MaterialCardView cards, two clickable-looking header rows with
 * expand icons, two RecyclerView lists and eighteen text views. inflate inflates the layout, can
 * attach it to a parent, and passes the root to bind. bind searches for the twenty-seven children
 * one id at a time in a fixed order and builds the object only when every one is found. The first
 * absent child ends the search with a NullPointerException naming that child's resource, and no
 * later lookup runs. After construction each public final field is non-null, and the binding holds
 * references to these views for as long as it is kept.
 */
package com.zenderel.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.zenderel.scanner.R;

public final class DialogGuestInfoBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which returns it as a CoordinatorLayout rather than a
   * plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final MaterialCardView cardAdditionalFields;

  @NonNull
  public final MaterialCardView cardRsvpFields;

  @NonNull
  public final MaterialCardView cardScanLogs;

  @NonNull
  public final MaterialCardView cardWorkshops;

  /**
   * The two expand icons and the two header rows are only looked up and stored; nothing in this
   * class links a header, its icon and its list, so that behaviour lies with the caller.
   */
  @NonNull
  public final ImageView iconExpandScanLogs;

  @NonNull
  public final ImageView iconExpandWorkshops;

  /**
   * Both lists are held as bare RecyclerView instances; this class sets no adapter or layout
   * manager on them, so the caller must do that before they show anything.
   */
  @NonNull
  public final RecyclerView recyclerViewScanLogs;

  @NonNull
  public final RecyclerView recyclerViewWorkshops;

  @NonNull
  public final LinearLayout scanLogsHeader;

  /**
   * Typed as MaterialToolbar, unlike the other bindings, which use the appcompat Toolbar; a view
   * of a different class under this id would fail the assignment with a ClassCastException.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvAdditionalFields;

  @NonNull
  public final TextView tvAdditionalFieldsLabel;

  @NonNull
  public final TextView tvBadgePrintAt;

  @NonNull
  public final TextView tvBadgePrintCount;

  @NonNull
  public final TextView tvGuestEmail;

  @NonNull
  public final TextView tvGuestName;

  @NonNull
  public final TextView tvGuestPhone;

  @NonNull
  public final TextView tvRegisteredAt;

  @NonNull
  public final TextView tvRsvpFields;

  @NonNull
  public final TextView tvRsvpFieldsLabel;

  @NonNull
  public final TextView tvRsvpStatus;

  @NonNull
  public final TextView tvScanLogCount;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvWorkshopCount;

  @NonNull
  public final LinearLayout workshopsHeader;

  /**
   * Private, so bind is the only caller and every argument has already been null-checked. The
   * argument order must match the call in bind exactly: many arguments share a type, so swapping
   * two TextView arguments would still compile but wire the wrong views.
   */
  private DialogGuestInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton btnClose, @NonNull MaterialCardView cardAdditionalFields,
      @NonNull MaterialCardView cardRsvpFields, @NonNull MaterialCardView cardScanLogs,
      @NonNull MaterialCardView cardWorkshops, @NonNull ImageView iconExpandScanLogs,
      @NonNull ImageView iconExpandWorkshops, @NonNull RecyclerView recyclerViewScanLogs,
      @NonNull RecyclerView recyclerViewWorkshops, @NonNull LinearLayout scanLogsHeader,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvAdditionalFields,
      @NonNull TextView tvAdditionalFieldsLabel, @NonNull TextView tvBadgePrintAt,
      @NonNull TextView tvBadgePrintCount, @NonNull TextView tvGuestEmail,
      @NonNull TextView tvGuestName, @NonNull TextView tvGuestPhone,
      @NonNull TextView tvRegisteredAt, @NonNull TextView tvRsvpFields,
      @NonNull TextView tvRsvpFieldsLabel, @NonNull TextView tvRsvpStatus,
      @NonNull TextView tvScanLogCount, @NonNull TextView tvStatus, @NonNull TextView tvTag,
      @NonNull TextView tvWorkshopCount, @NonNull LinearLayout workshopsHeader) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.cardAdditionalFields = cardAdditionalFields;
    this.cardRsvpFields = cardRsvpFields;
    this.cardScanLogs = cardScanLogs;
    this.cardWorkshops = cardWorkshops;
    this.iconExpandScanLogs = iconExpandScanLogs;
    this.iconExpandWorkshops = iconExpandWorkshops;
    this.recyclerViewScanLogs = recyclerViewScanLogs;
    this.recyclerViewWorkshops = recyclerViewWorkshops;
    this.scanLogsHeader = scanLogsHeader;
    this.toolbar = toolbar;
    this.tvAdditionalFields = tvAdditionalFields;
    this.tvAdditionalFieldsLabel = tvAdditionalFieldsLabel;
    this.tvBadgePrintAt = tvBadgePrintAt;
    this.tvBadgePrintCount = tvBadgePrintCount;
    this.tvGuestEmail = tvGuestEmail;
    this.tvGuestName = tvGuestName;
    this.tvGuestPhone = tvGuestPhone;
    this.tvRegisteredAt = tvRegisteredAt;
    this.tvRsvpFields = tvRsvpFields;
    this.tvRsvpFieldsLabel = tvRsvpFieldsLabel;
    this.tvRsvpStatus = tvRsvpStatus;
    this.tvScanLogCount = tvScanLogCount;
    this.tvStatus = tvStatus;
    this.tvTag = tvTag;
    this.tvWorkshopCount = tvWorkshopCount;
    this.workshopsHeader = workshopsHeader;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuestInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the root gets no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuestInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a given parent only shapes the root's layout params.
    // Attaching happens in the addView step below, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_guest_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root in every case, so a layout missing any of the twenty-seven ids
    // fails at inflation rather than on first use of the field.
    return bind(root);
  }

  @NonNull
  public static DialogGuestInfoBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Every lookup writes id before it searches, so after a break id still holds the view that was
    // not found. Code after the block runs only through a break, since the block otherwise
    // returns. The order matters for the report: if cardScanLogs and tvTag were both missing, the
    // first three lookups succeed and the fourth breaks, so the message names cardScanLogs and
    // tvTag is never checked.
    missingId: {
      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.cardAdditionalFields;
      MaterialCardView cardAdditionalFields = ViewBindings.findChildViewById(rootView, id);
      if (cardAdditionalFields == null) {
        break missingId;
      }

      id = R.id.cardRsvpFields;
      MaterialCardView cardRsvpFields = ViewBindings.findChildViewById(rootView, id);
      if (cardRsvpFields == null) {
        break missingId;
      }

      id = R.id.cardScanLogs;
      MaterialCardView cardScanLogs = ViewBindings.findChildViewById(rootView, id);
      if (cardScanLogs == null) {
        break missingId;
      }

      id = R.id.cardWorkshops;
      MaterialCardView cardWorkshops = ViewBindings.findChildViewById(rootView, id);
      if (cardWorkshops == null) {
        break missingId;
      }

      id = R.id.iconExpandScanLogs;
      ImageView iconExpandScanLogs = ViewBindings.findChildViewById(rootView, id);
      if (iconExpandScanLogs == null) {
        break missingId;
      }

      id = R.id.iconExpandWorkshops;
      ImageView iconExpandWorkshops = ViewBindings.findChildViewById(rootView, id);
      if (iconExpandWorkshops == null) {
        break missingId;
      }

      // Each RecyclerView lookup only confirms the view exists. Whether the lists hold data is up
      // to whoever uses the binding.
      id = R.id.recyclerViewScanLogs;
      RecyclerView recyclerViewScanLogs = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewScanLogs == null) {
        break missingId;
      }

      id = R.id.recyclerViewWorkshops;
      RecyclerView recyclerViewWorkshops = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewWorkshops == null) {
        break missingId;
      }

      id = R.id.scanLogsHeader;
      LinearLayout scanLogsHeader = ViewBindings.findChildViewById(rootView, id);
      if (scanLogsHeader == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The text views come in pairs of value and label, such as tvAdditionalFields and
      // tvAdditionalFieldsLabel. Each is looked up separately, so either one missing is reported
      // on its own.
      id = R.id.tvAdditionalFields;
      TextView tvAdditionalFields = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalFields == null) {
        break missingId;
      }

      id = R.id.tvAdditionalFieldsLabel;
      TextView tvAdditionalFieldsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalFieldsLabel == null) {
        break missingId;
      }

      id = R.id.tvBadgePrintAt;
      TextView tvBadgePrintAt = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgePrintAt == null) {
        break missingId;
      }

      id = R.id.tvBadgePrintCount;
      TextView tvBadgePrintCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgePrintCount == null) {
        break missingId;
      }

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

      id = R.id.tvRegisteredAt;
      TextView tvRegisteredAt = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisteredAt == null) {
        break missingId;
      }

      id = R.id.tvRsvpFields;
      TextView tvRsvpFields = ViewBindings.findChildViewById(rootView, id);
      if (tvRsvpFields == null) {
        break missingId;
      }

      id = R.id.tvRsvpFieldsLabel;
      TextView tvRsvpFieldsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRsvpFieldsLabel == null) {
        break missingId;
      }

      id = R.id.tvRsvpStatus;
      TextView tvRsvpStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRsvpStatus == null) {
        break missingId;
      }

      id = R.id.tvScanLogCount;
      TextView tvScanLogCount = ViewBindings.findChildViewById(rootView, id);
      if (tvScanLogCount == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvWorkshopCount;
      TextView tvWorkshopCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkshopCount == null) {
        break missingId;
      }

      // The last of the twenty-seven lookups; reaching the return below means none of them broke
      // out.
      id = R.id.workshopsHeader;
      LinearLayout workshopsHeader = ViewBindings.findChildViewById(rootView, id);
      if (workshopsHeader == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // CoordinatorLayout, even when every child was found.
      return new DialogGuestInfoBinding((CoordinatorLayout) rootView, btnClose,
          cardAdditionalFields, cardRsvpFields, cardScanLogs, cardWorkshops, iconExpandScanLogs,
          iconExpandWorkshops, recyclerViewScanLogs, recyclerViewWorkshops, scanLogsHeader, toolbar,
          tvAdditionalFields, tvAdditionalFieldsLabel, tvBadgePrintAt, tvBadgePrintCount,
          tvGuestEmail, tvGuestName, tvGuestPhone, tvRegisteredAt, tvRsvpFields, tvRsvpFieldsLabel,
          tvRsvpStatus, tvScanLogCount, tvStatus, tvTag, tvWorkshopCount, workshopsHeader);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // the missing view's id entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers of inflate and bind
    // never get a partly built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
