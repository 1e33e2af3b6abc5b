/*
 * Binds the goal tracker screen's single RecyclerView with the same inflate-then-bind flow: bind
 * looks up that one id and either builds the binding or throws naming it.
 */
package com.jallavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jallavel.R;

public final class FragmentGoalTrackerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView goalTrackerRecyclerView;

  private FragmentGoalTrackerBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView goalTrackerRecyclerView) {
    this.rootView = rootView;
    this.goalTrackerRecyclerView = goalTrackerRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoalTrackerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static FragmentGoalTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_goal_tracker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoalTrackerBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the view that could not be found.
    int id;
    missingId: {
      id = R.id.goal_tracker_recyclerView;
      RecyclerView goalTrackerRecyclerView = rootView.findViewById(id);
      if (goalTrackerRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout, a check made only after the
      // RecyclerView was found.
      return new FragmentGoalTrackerBinding((FrameLayout) rootView, goalTrackerRecyclerView);
    }
    // getResourceName turns the id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
