/*
 * Binds the fragment_water_log layout to typed fields: inflate builds the view tree and hands its
 * root to bind, which finds the floating action button and the RecyclerView by ID and stores them
 * with the root in a holder of final fields whose getRoot returns that root.
 */
package com.jallavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jallavel.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class FragmentWaterLogBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton addWaterFab;

  @NonNull
  public final RecyclerView waterLogRv;

  private FragmentWaterLogBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ExtendedFloatingActionButton addWaterFab, @NonNull RecyclerView waterLogRv) {
    this.rootView = rootView;
    this.addWaterFab = addWaterFab;
    this.waterLogRv = waterLogRv;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWaterLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWaterLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters for the root here; attaching is done by addView
    // below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_water_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWaterLogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves id at the view not found; with the
    // button present but water_log_rv absent, id is R.id.water_log_rv.
    missingId: {
      id = R.id.add_water_fab;
      ExtendedFloatingActionButton addWaterFab = rootView.findViewById(id);
      if (addWaterFab == null) {
        break missingId;
      }

      id = R.id.water_log_rv;
      RecyclerView waterLogRv = rootView.findViewById(id);
      if (waterLogRv == null) {
        break missingId;
      }

      return new FragmentWaterLogBinding((CoordinatorLayout) rootView, addWaterFab, waterLogRv);
    }
    // Turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
