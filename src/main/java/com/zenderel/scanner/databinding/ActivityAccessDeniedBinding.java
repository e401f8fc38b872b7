/*
 * Binds the three views the access-denied screen reads to the layout's root: the logout button and
 * the email and role text views. inflate builds the layout and passes it to bind, which looks up
 * each id in turn and throws, naming the first id it cannot find.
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

import com.google.android.material.button.MaterialButton;
import com.zenderel.scanner.R;

/**
 * Holds the views of R.layout.activity_access_denied that its activity reads; bind requires
 * every one.
 */
public final class ActivityAccessDeniedBinding implements ViewBinding {
  /**
   * bind casts the root it receives to LinearLayout, so the layout must keep that root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnLogout;

  @NonNull
  public final TextView tvUserEmail;

  @NonNull
  public final TextView tvUserRole;

  private ActivityAccessDeniedBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnLogout, @NonNull TextView tvUserEmail,
      @NonNull TextView tvUserRole) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.tvUserEmail = tvUserEmail;
    this.tvUserRole = tvUserRole;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccessDeniedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccessDeniedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always inflates unattached and adds the view to parent itself only when asked, so
    // passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_access_denied, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccessDeniedBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // A failed lookup breaks out with id still holding that view's id, and only a complete set of
    // views reaches the return.
    missingId: {
      id = R.id.btnLogout;
      MaterialButton btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.tvUserEmail;
      TextView tvUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvUserEmail == null) {
        break missingId;
      }

      id = R.id.tvUserRole;
      TextView tvUserRole = ViewBindings.findChildViewById(rootView, id);
      if (tvUserRole == null) {
        break missingId;
      }

      return new ActivityAccessDeniedBinding((LinearLayout) rootView, btnLogout, tvUserEmail,
          tvUserRole);
    }
    // The resource name makes the error message readable instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
