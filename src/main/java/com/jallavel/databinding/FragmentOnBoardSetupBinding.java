/*
 * Wraps the inflated on-board setup layout and holds typed references to its get-started button
 * and a nested welcome binding. Both inflate overloads end in bind, and bind can also be called on
 * a view built elsewhere. bind looks up each required child by ID and throws a
 * NullPointerException that names the first one missing.
 */
package com.jallavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jallavel.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentOnBoardSetupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton getStarted;

  @NonNull
  public final ViewWelcomeBinding viewWelcome;

  private FragmentOnBoardSetupBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton getStarted, @NonNull ViewWelcomeBinding viewWelcome) {
    this.rootView = rootView;
    this.getStarted = getStarted;
    this.viewWelcome = viewWelcome;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnBoardSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnBoardSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_on_board_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnBoardSetupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.get_started;
      MaterialButton getStarted = rootView.findViewById(id);
      if (getStarted == null) {
        break missingId;
      }

      id = R.id.view_welcome;
      View viewWelcome = rootView.findViewById(id);
      if (viewWelcome == null) {
        break missingId;
      }
      // The found view goes through ViewWelcomeBinding.bind, so viewWelcome exposes that included
      // layout's children rather than a bare View.
      ViewWelcomeBinding binding_viewWelcome = ViewWelcomeBinding.bind(viewWelcome);

      return new FragmentOnBoardSetupBinding((FrameLayout) rootView, getStarted,
          binding_viewWelcome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
