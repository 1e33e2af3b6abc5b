/*
 * Gives typed access to the body_fat_input layout: three TextInputLayout wrappers, three
 * TextInputEditText fields, and an AutoCompleteTextView with its own wrapper layout. bind looks up
 * all eight views inside the given root, in the order the fields are declared. It constructs the
 * binding only when every one is present; otherwise it throws a NullPointerException naming the
 * first missing resource. The two inflate overloads differ only in whether a parent is supplied.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class BodyFatInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout bodyFatLayout;

  @NonNull
  public final TextInputEditText bodyFatPerText;

  @NonNull
  public final TextInputLayout customCalorieLayout;

  @NonNull
  public final TextInputEditText customCalorieValue;

  @NonNull
  public final TextInputEditText customWaterIntake;

  @NonNull
  public final TextInputLayout customWaterLayout;

  @NonNull
  public final AutoCompleteTextView formulaDropdown;

  @NonNull
  public final TextInputLayout formulaDropdownLayout;

  private BodyFatInputBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout bodyFatLayout, @NonNull TextInputEditText bodyFatPerText,
      @NonNull TextInputLayout customCalorieLayout, @NonNull TextInputEditText customCalorieValue,
      @NonNull TextInputEditText customWaterIntake, @NonNull TextInputLayout customWaterLayout,
      @NonNull AutoCompleteTextView formulaDropdown,
      @NonNull TextInputLayout formulaDropdownLayout) {
    this.rootView = rootView;
    this.bodyFatLayout = bodyFatLayout;
    this.bodyFatPerText = bodyFatPerText;
    this.customCalorieLayout = customCalorieLayout;
    this.customCalorieValue = customCalorieValue;
    this.customWaterIntake = customWaterIntake;
    this.customWaterLayout = customWaterLayout;
    this.formulaDropdown = formulaDropdown;
    this.formulaDropdownLayout = formulaDropdownLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BodyFatInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); with a null parent the inflater builds no
    // parent-derived layout params for the root view, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BodyFatInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the new root rather than parent, which is
    // the view bind needs to search.
    View root = inflater.inflate(R.layout.body_fat_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BodyFatInputBinding bind(@NonNull View rootView) {
    // Each lookup writes id first and then breaks out of the labeled block on null, so the code
    // after the block sees the ID of the first view that failed. A root missing both
    // R.id.custom_water_intake and R.id.formula_dropdown reports only custom_water_intake, because
    // that lookup comes earlier.
    int id;
    missingId: {
      id = R.id.body_fat_layout;
      TextInputLayout bodyFatLayout = rootView.findViewById(id);
      if (bodyFatLayout == null) {
        break missingId;
      }

      id = R.id.body_fat_per_text;
      TextInputEditText bodyFatPerText = rootView.findViewById(id);
      if (bodyFatPerText == null) {
        break missingId;
      }

      id = R.id.custom_calorie_layout;
      TextInputLayout customCalorieLayout = rootView.findViewById(id);
      if (customCalorieLayout == null) {
        break missingId;
      }

      id = R.id.custom_calorie_value;
      TextInputEditText customCalorieValue = rootView.findViewById(id);
      if (customCalorieValue == null) {
        break missingId;
      }

      id = R.id.custom_water_intake;
      TextInputEditText customWaterIntake = rootView.findViewById(id);
      if (customWaterIntake == null) {
        break missingId;
      }

      id = R.id.custom_water_layout;
      TextInputLayout customWaterLayout = rootView.findViewById(id);
      if (customWaterLayout == null) {
        break missingId;
      }

      id = R.id.formula_dropdown;
      AutoCompleteTextView formulaDropdown = rootView.findViewById(id);
      if (formulaDropdown == null) {
        break missingId;
      }

      id = R.id.formula_dropdown_layout;
      TextInputLayout formulaDropdownLayout = rootView.findViewById(id);
      if (formulaDropdownLayout == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the cast to LinearLayout assumes
      // the layout's root type.
      return new BodyFatInputBinding((LinearLayout) rootView, bodyFatLayout, bodyFatPerText,
          customCalorieLayout, customCalorieValue, customWaterIntake, customWaterLayout,
          formulaDropdown, formulaDropdownLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
