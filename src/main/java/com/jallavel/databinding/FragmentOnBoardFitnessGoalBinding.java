/*
 * Binds fragment_on_board_fitness_goal: two TextInputLayouts, two AutoCompleteTextView dropdowns,
 * and next and pre buttons, all under a FrameLayout root. Callers get a binding through inflate,
 * which hands the new root to bind, or call bind on a root they inflated themselves. bind looks up
 * the six ids in a fixed order and stops at the first one not found, throwing a
 * NullPointerException with its resource name.
 */
package com.jallavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jallavel.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * A view binding class for a layout called fragment_on_board_fitness_goal.xml.
 */
public final class FragmentOnBoardFitnessGoalBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is private so the root is reached only through the ViewBinding
   * interface.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextInputLayout activityLevelLayout;

  @NonNull
  public final TextInputLayout fitnessGoalLayout;

  @NonNull
  public final MaterialButton next;

  @NonNull
  public final MaterialButton pre;

  @NonNull
  public final AutoCompleteTextView profileExerciseDropdown;

  @NonNull
  public final AutoCompleteTextView profileFitnessGoalDropdown;

  private FragmentOnBoardFitnessGoalBinding(@NonNull FrameLayout rootView,
      @NonNull TextInputLayout activityLevelLayout, @NonNull TextInputLayout fitnessGoalLayout,
      @NonNull MaterialButton next, @NonNull MaterialButton pre,
      @NonNull AutoCompleteTextView profileExerciseDropdown,
      @NonNull AutoCompleteTextView profileFitnessGoalDropdown) {
    this.rootView = rootView;
    this.activityLevelLayout = activityLevelLayout;
    this.fitnessGoalLayout = fitnessGoalLayout;
    this.next = next;
    this.pre = pre;
    this.profileExerciseDropdown = profileExerciseDropdown;
    this.profileFitnessGoalDropdown = profileFitnessGoalDropdown;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnBoardFitnessGoalBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the caller adds getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnBoardFitnessGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from it while still
    // returning the layout root; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_on_board_fitness_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnBoardFitnessGoalBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first and breaks on null, so leaving this block early always leaves
    // id at the first absent view, and falling through to the return means all six were found.
    missingId: {
      id = R.id.activity_level_layout;
      TextInputLayout activityLevelLayout = rootView.findViewById(id);
      if (activityLevelLayout == null) {
        break missingId;
      }

      id = R.id.fitness_goal_layout;
      TextInputLayout fitnessGoalLayout = rootView.findViewById(id);
      if (fitnessGoalLayout == null) {
        break missingId;
      }

      id = R.id.next;
      MaterialButton next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.pre;
      MaterialButton pre = rootView.findViewById(id);
      if (pre == null) {
        break missingId;
      }

      id = R.id.profile_exercise_dropdown;
      AutoCompleteTextView profileExerciseDropdown = rootView.findViewById(id);
      if (profileExerciseDropdown == null) {
        break missingId;
      }

      id = R.id.profile_fitness_goal_dropdown;
      AutoCompleteTextView profileFitnessGoalDropdown = rootView.findViewById(id);
      if (profileFitnessGoalDropdown == null) {
        break missingId;
      }

      return new FragmentOnBoardFitnessGoalBinding((FrameLayout) rootView, activityLevelLayout,
          fitnessGoalLayout, next, pre, profileExerciseDropdown, profileFitnessGoalDropdown);
    }
    // Converts the int id to a name such as package:id/profile_exercise_dropdown so the exception
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
