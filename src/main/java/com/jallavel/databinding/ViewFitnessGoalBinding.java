/*
 * Binds the fitness goal form: inflate builds R.layout.view_fitness_goal and bind finds two
 * TextInputLayouts and two AutoCompleteTextView dropdowns by id, stopping at the first one absent.
 * Callers use the public fields, which are set once in the private constructor.
 */
package com.jallavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jallavel.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ViewFitnessGoalBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so any other root type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout activityLevelLayout;

  @NonNull
  public final TextInputLayout fitnessGoalLayout;

  /**
   * Typed AutoCompleteTextView, so bind throws ClassCastException if the view under this id is not
   * that class or a subclass.
   */
  @NonNull
  public final AutoCompleteTextView profileExerciseDropdown;

  @NonNull
  public final AutoCompleteTextView profileFitnessGoalDropdown;

  private ViewFitnessGoalBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout activityLevelLayout, @NonNull TextInputLayout fitnessGoalLayout,
      @NonNull AutoCompleteTextView profileExerciseDropdown,
      @NonNull AutoCompleteTextView profileFitnessGoalDropdown) {
    this.rootView = rootView;
    this.activityLevelLayout = activityLevelLayout;
    this.fitnessGoalLayout = fitnessGoalLayout;
    this.profileExerciseDropdown = profileExerciseDropdown;
    this.profileFitnessGoalDropdown = profileFitnessGoalDropdown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFitnessGoalBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, so its own width and
    // height attributes are not applied yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFitnessGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand keeps the inflated root as the return value; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_fitness_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFitnessGoalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each lookup; with profile_exercise_dropdown missing, both
      // TextInputLayout lookups pass and the message names <package>:id/profile_exercise_dropdown.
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

      // Two pairs of same-typed arguments follow; swapping within a pair still compiles but binds
      // the wrong field.
      return new ViewFitnessGoalBinding((LinearLayout) rootView, activityLevelLayout,
          fitnessGoalLayout, profileExerciseDropdown, profileFitnessGoalDropdown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
