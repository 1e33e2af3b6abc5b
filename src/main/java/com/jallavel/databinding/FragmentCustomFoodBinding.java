/*
 * Holds typed references to the views of the custom food screen, so callers don't repeat id
 * lookups. A caller gets an instance from inflate, which builds R.layout.fragment_custom_food and
 * hands the root to bind, or by calling bind on an existing view tree. bind resolves each child by
 * id in a fixed order. It returns a fully populated object only when every lookup succeeds, and
 * otherwise throws before any object exists, so each public field is non-null on any returned
 * binding. All fields are final and set once in the private constructor.
 */
package com.jallavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.jallavel.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.leinardi.android.speeddial.SpeedDialView;

public final class FragmentCustomFoodBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton addFoodFab;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView btnCustomFav;

  @NonNull
  public final EditText customCaloriesText;

  @NonNull
  public final EditText customCarbsText;

  @NonNull
  public final EditText customFatText;

  @NonNull
  public final TextInputEditText customFoodNameEditText;

  @NonNull
  public final Toolbar customFoodToolbar;

  @NonNull
  public final EditText customProteinText;

  @NonNull
  public final TextView dateAndTime;

  @NonNull
  public final SpeedDialView editFoodFab;

  @NonNull
  public final TextView mealType;

  @NonNull
  public final LinearLayout mealTypeContainer;

  @NonNull
  public final TextInputEditText servingSize;

  @NonNull
  public final AutoCompleteTextView servingUnitDropdown;

  @NonNull
  public final TextInputLayout servingUnitLayout;

  @NonNull
  public final TextInputEditText servingsPerContainer;

  /**
   * Private so the only way to get an instance is through bind, which has already checked every
   * view. The arguments are stored exactly as given, in the same order as the fields.
   */
  private FragmentCustomFoodBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ExtendedFloatingActionButton addFoodFab, @NonNull AppBarLayout appBar,
      @NonNull ImageView btnCustomFav, @NonNull EditText customCaloriesText,
      @NonNull EditText customCarbsText, @NonNull EditText customFatText,
      @NonNull TextInputEditText customFoodNameEditText, @NonNull Toolbar customFoodToolbar,
      @NonNull EditText customProteinText, @NonNull TextView dateAndTime,
      @NonNull SpeedDialView editFoodFab, @NonNull TextView mealType,
      @NonNull LinearLayout mealTypeContainer, @NonNull TextInputEditText servingSize,
      @NonNull AutoCompleteTextView servingUnitDropdown, @NonNull TextInputLayout servingUnitLayout,
      @NonNull TextInputEditText servingsPerContainer) {
    this.rootView = rootView;
    this.addFoodFab = addFoodFab;
    this.appBar = appBar;
    this.btnCustomFav = btnCustomFav;
    this.customCaloriesText = customCaloriesText;
    this.customCarbsText = customCarbsText;
    this.customFatText = customFatText;
    this.customFoodNameEditText = customFoodNameEditText;
    this.customFoodToolbar = customFoodToolbar;
    this.customProteinText = customProteinText;
    this.dateAndTime = dateAndTime;
    this.editFoodFab = editFoodFab;
    this.mealType = mealType;
    this.mealTypeContainer = mealTypeContainer;
    this.servingSize = servingSize;
    this.servingUnitDropdown = servingUnitDropdown;
    this.servingUnitLayout = servingUnitLayout;
    this.servingsPerContainer = servingsPerContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same CoordinatorLayout that bind received, not a copy or a child.
    return rootView;
  }

  @NonNull
  public static FragmentCustomFoodBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attaching, so the inflater has no container to build the
    // root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater use the parent to build layout params
    // for the root. Whether the root is actually added is then decided by attachToParent below.
    View root = inflater.inflate(R.layout.fragment_custom_food, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true needs a non-null parent, because addView is called on it
      // directly. The root is added before bind runs, so if a view is missing the exception is
      // thrown while the root is already inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomFoodBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.add_food_fab;
      // findViewById searches rootView and all its descendants, so these views may sit at any
      // depth in the layout, not only as direct children.
      ExtendedFloatingActionButton addFoodFab = rootView.findViewById(id);
      if (addFoodFab == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_custom_fav;
      ImageView btnCustomFav = rootView.findViewById(id);
      if (btnCustomFav == null) {
        break missingId;
      }

      id = R.id.custom_calories_text;
      EditText customCaloriesText = rootView.findViewById(id);
      if (customCaloriesText == null) {
        break missingId;
      }

      id = R.id.custom_carbs_text;
      EditText customCarbsText = rootView.findViewById(id);
      if (customCarbsText == null) {
        break missingId;
      }

      id = R.id.custom_fat_text;
      EditText customFatText = rootView.findViewById(id);
      if (customFatText == null) {
        break missingId;
      }

      id = R.id.custom_food_name_edit_text;
      TextInputEditText customFoodNameEditText = rootView.findViewById(id);
      if (customFoodNameEditText == null) {
        break missingId;
      }

      id = R.id.custom_food_toolbar;
      Toolbar customFoodToolbar = rootView.findViewById(id);
      if (customFoodToolbar == null) {
        break missingId;
      }

      id = R.id.custom_protein_text;
      EditText customProteinText = rootView.findViewById(id);
      if (customProteinText == null) {
        break missingId;
      }

      id = R.id.date_and_time;
      TextView dateAndTime = rootView.findViewById(id);
      if (dateAndTime == null) {
        break missingId;
      }

      id = R.id.edit_food_fab;
      SpeedDialView editFoodFab = rootView.findViewById(id);
      if (editFoodFab == null) {
        break missingId;
      }

      id = R.id.meal_type;
      TextView mealType = rootView.findViewById(id);
      if (mealType == null) {
        break missingId;
      }

      id = R.id.meal_type_container;
      LinearLayout mealTypeContainer = rootView.findViewById(id);
      if (mealTypeContainer == null) {
        break missingId;
      }

      id = R.id.serving_size;
      TextInputEditText servingSize = rootView.findViewById(id);
      if (servingSize == null) {
        break missingId;
      }

      id = R.id.serving_unit_dropdown;
      AutoCompleteTextView servingUnitDropdown = rootView.findViewById(id);
      if (servingUnitDropdown == null) {
        break missingId;
      }

      id = R.id.serving_unit_layout;
      TextInputLayout servingUnitLayout = rootView.findViewById(id);
      if (servingUnitLayout == null) {
        break missingId;
      }

      id = R.id.servings_per_container;
      TextInputEditText servingsPerContainer = rootView.findViewById(id);
      if (servingsPerContainer == null) {
        break missingId;
      }

      // The cast assumes the root is a CoordinatorLayout. Any other root type fails here with
      // ClassCastException rather than the NullPointerException below.
      return new FragmentCustomFoodBinding((CoordinatorLayout) rootView, addFoodFab, appBar,
          btnCustomFav, customCaloriesText, customCarbsText, customFatText, customFoodNameEditText,
          customFoodToolbar, customProteinText, dateAndTime, editFoodFab, mealType, mealTypeContainer,
          servingSize, servingUnitDropdown, servingUnitLayout, servingsPerContainer);
    }
    // Reached only through a break, while id still holds the id of the lookup that failed.
    // Example: if add_food_fab through custom_calories_text are found but custom_carbs_text is
    // not, id was last set to R.id.custom_carbs_text. The message then names that entry, and the
    // later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
