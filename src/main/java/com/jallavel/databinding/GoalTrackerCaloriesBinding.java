/*
 * Binds the goal_tracker_calories layout, a FrameLayout with two text views, to typed fields:
 * inflate builds it and bind finds both texts by ID, throwing with the missing view's resource
 * name if either is absent.
 */
package com.jallavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jallavel.R;

public final class GoalTrackerCaloriesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView goal;

  @NonNull
  public final TextView goalBudget;

  private GoalTrackerCaloriesBinding(@NonNull FrameLayout rootView, @NonNull TextView goal,
      @NonNull TextView goalBudget) {
    this.rootView = rootView;
    this.goal = goal;
    this.goalBudget = goalBudget;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoalTrackerCaloriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoalTrackerCaloriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root layout parameters of parent's type;
    // attachment happens only through addView, which needs parent non-null.
    View root = inflater.inflate(R.layout.goal_tracker_calories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoalTrackerCaloriesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so the throw below reports the first view not found: goal if
    // both are missing, goal_budget if only it is.
    missingId: {
      id = R.id.goal;
      TextView goal = rootView.findViewById(id);
      if (goal == null) {
        break missingId;
      }

      id = R.id.goal_budget;
      TextView goalBudget = rootView.findViewById(id);
      if (goalBudget == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so the layout's top element must be one.
      return new GoalTrackerCaloriesBinding((FrameLayout) rootView, goal, goalBudget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
