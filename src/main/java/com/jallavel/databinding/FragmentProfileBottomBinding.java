/*
 * Turns the fragment_profile_bottom layout into typed, non-null references to its views, rooted at
 * a CoordinatorLayout. The inflate overloads build the view tree and hand it to bind. bind looks
 * up each required ID in a fixed order and throws a NullPointerException naming the first one that
 * is absent; otherwise it passes every view to the private constructor. The included body-fat
 * section is exposed as its own nested binding rather than as a plain View. The instance holds
 * only final fields, so it always reflects the one tree it was bound to.
 */
package com.jallavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.jallavel.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Callers reach views only through these final fields and getRoot, and there are no setters, so a
 * new view tree needs a new bind call.
 */
public final class FragmentProfileBottomBinding implements ViewBinding {
  /**
   * Kept private and typed as CoordinatorLayout so getRoot can return this narrower type instead
   * of the plain View that ViewBinding declares.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView aboutAdvanced;

  @NonNull
  public final TextInputLayout activityLevelLayout;

  @NonNull
  public final MaterialCardView advancedCard;

  /**
   * Holds the binding built from the included layout's root, not the View itself, so the section's
   * inner views are reached through this object's own members.
   */
  @NonNull
  public final BodyFatInputBinding advancedLayout;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextInputEditText birthDay;

  @NonNull
  public final ExtendedFloatingActionButton calculateTdee;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextInputLayout fitnessGoalLayout;

  @NonNull
  public final TextInputEditText heightEditText;

  @NonNull
  public final NestedScrollView mainView;

  @NonNull
  public final TextInputLayout profileDateTextInput;

  @NonNull
  public final AutoCompleteTextView profileExerciseDropdown;

  @NonNull
  public final AutoCompleteTextView profileFitnessGoalDropdown;

  @NonNull
  public final AutoCompleteTextView profileGenderDropdown;

  @NonNull
  public final TextInputLayout profileGenderLayout;

  @NonNull
  public final TextInputLayout profileHeightTextInput;

  @NonNull
  public final Toolbar profileToolbar;

  @NonNull
  public final TextInputLayout profileWeightTextInput;

  @NonNull
  public final TextInputEditText weightEditText;

  /**
   * Private, so instances come only from bind; it stores each argument as given and checks
   * nothing, relying on bind to reject every null first.
   */
  private FragmentProfileBottomBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView aboutAdvanced, @NonNull TextInputLayout activityLevelLayout,
      @NonNull MaterialCardView advancedCard, @NonNull BodyFatInputBinding advancedLayout,
      @NonNull AppBarLayout appBar, @NonNull TextInputEditText birthDay,
      @NonNull ExtendedFloatingActionButton calculateTdee,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull TextInputLayout fitnessGoalLayout, @NonNull TextInputEditText heightEditText,
      @NonNull NestedScrollView mainView, @NonNull TextInputLayout profileDateTextInput,
      @NonNull AutoCompleteTextView profileExerciseDropdown,
      @NonNull AutoCompleteTextView profileFitnessGoalDropdown,
      @NonNull AutoCompleteTextView profileGenderDropdown,
      @NonNull TextInputLayout profileGenderLayout,
      @NonNull TextInputLayout profileHeightTextInput, @NonNull Toolbar profileToolbar,
      @NonNull TextInputLayout profileWeightTextInput, @NonNull TextInputEditText weightEditText) {
    this.rootView = rootView;
    this.aboutAdvanced = aboutAdvanced;
    this.activityLevelLayout = activityLevelLayout;
    this.advancedCard = advancedCard;
    this.advancedLayout = advancedLayout;
    this.appBar = appBar;
    this.birthDay = birthDay;
    this.calculateTdee = calculateTdee;
    this.collapsingToolbar = collapsingToolbar;
    this.fitnessGoalLayout = fitnessGoalLayout;
    this.heightEditText = heightEditText;
    this.mainView = mainView;
    this.profileDateTextInput = profileDateTextInput;
    this.profileExerciseDropdown = profileExerciseDropdown;
    this.profileFitnessGoalDropdown = profileFitnessGoalDropdown;
    this.profileGenderDropdown = profileGenderDropdown;
    this.profileGenderLayout = profileGenderLayout;
    this.profileHeightTextInput = profileHeightTextInput;
    this.profileToolbar = profileToolbar;
    this.profileWeightTextInput = profileWeightTextInput;
    this.weightEditText = weightEditText;
  }

  /**
   * Returns the same root object that bind received; it is attached to a parent only when inflate
   * was asked to do so.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached; the caller must add it where needed.
   */
  @NonNull
  public static FragmentProfileBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build LayoutParams suited to
    // that parent, while the actual add is left to the check below.
    View root = inflater.inflate(R.layout.fragment_profile_bottom, parent, false);
    // attachToParent true requires a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches rootView and its descendants and is narrowed to the local's declared
   * type, so a view with an unexpected class fails with ClassCastException rather than with the
   * missing-view message.
   */
  @NonNull
  public static FragmentProfileBottomBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its resource name.
    int id;
    // id is overwritten before every lookup, so after a break it still names the lookup that
    // failed; for example, if about_advanced is found but activity_level_layout is not, id equals
    // R.id.activity_level_layout when control reaches the throw.
    missingId: {
      id = R.id.about_advanced;
      ImageView aboutAdvanced = rootView.findViewById(id);
      if (aboutAdvanced == null) {
        break missingId;
      }

      id = R.id.activity_level_layout;
      TextInputLayout activityLevelLayout = rootView.findViewById(id);
      if (activityLevelLayout == null) {
        break missingId;
      }

      id = R.id.advanced_card;
      MaterialCardView advancedCard = rootView.findViewById(id);
      if (advancedCard == null) {
        break missingId;
      }

      id = R.id.advancedLayout;
      View advancedLayout = rootView.findViewById(id);
      if (advancedLayout == null) {
        break missingId;
      }
      // The included layout's root is wrapped by its own binding class right away, before appBar
      // and the remaining IDs are looked up.
      BodyFatInputBinding binding_advancedLayout = BodyFatInputBinding.bind(advancedLayout);

      id = R.id.appBar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.birthDay;
      TextInputEditText birthDay = rootView.findViewById(id);
      if (birthDay == null) {
        break missingId;
      }

      id = R.id.calculate_tdee;
      ExtendedFloatingActionButton calculateTdee = rootView.findViewById(id);
      if (calculateTdee == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.fitness_goal_layout;
      TextInputLayout fitnessGoalLayout = rootView.findViewById(id);
      if (fitnessGoalLayout == null) {
        break missingId;
      }

      id = R.id.height_edit_text;
      TextInputEditText heightEditText = rootView.findViewById(id);
      if (heightEditText == null) {
        break missingId;
      }

      id = R.id.main_view;
      NestedScrollView mainView = rootView.findViewById(id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.profile_date_text_input;
      TextInputLayout profileDateTextInput = rootView.findViewById(id);
      if (profileDateTextInput == null) {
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

      id = R.id.profile_gender_dropdown;
      AutoCompleteTextView profileGenderDropdown = rootView.findViewById(id);
      if (profileGenderDropdown == null) {
        break missingId;
      }

      id = R.id.profile_gender_layout;
      TextInputLayout profileGenderLayout = rootView.findViewById(id);
      if (profileGenderLayout == null) {
        break missingId;
      }

      id = R.id.profile_height_text_input;
      TextInputLayout profileHeightTextInput = rootView.findViewById(id);
      if (profileHeightTextInput == null) {
        break missingId;
      }

      id = R.id.profile_toolbar;
      Toolbar profileToolbar = rootView.findViewById(id);
      if (profileToolbar == null) {
        break missingId;
      }

      id = R.id.profile_weight_text_input;
      TextInputLayout profileWeightTextInput = rootView.findViewById(id);
      if (profileWeightTextInput == null) {
        break missingId;
      }

      id = R.id.weight_edit_text;
      TextInputEditText weightEditText = rootView.findViewById(id);
      if (weightEditText == null) {
        break missingId;
      }

      // The cast assumes the bound root is a CoordinatorLayout; any other root type fails here
      // with ClassCastException even when every ID was found.
      return new FragmentProfileBottomBinding((CoordinatorLayout) rootView, aboutAdvanced,
          activityLevelLayout, advancedCard, binding_advancedLayout, appBar, birthDay,
          calculateTdee, collapsingToolbar, fitnessGoalLayout, heightEditText, mainView,
          profileDateTextInput, profileExerciseDropdown, profileFitnessGoalDropdown,
          profileGenderDropdown, profileGenderLayout, profileHeightTextInput, profileToolbar,
          profileWeightTextInput, weightEditText);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to catch this failure must catch NullPointerException, since that is the
    // type thrown.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
