/*
 * Wraps the views of the fragment_home layout in typed final fields so callers reach each view
 * without repeated lookups. A binding comes from inflate, which inflates the layout and then calls
 * bind, or from bind on a root inflated elsewhere; the private constructor only stores what bind
 * found. bind looks up each required view under the root in a fixed order and wraps the three
 * included sub-layouts in their own binding classes. It fails with a NullPointerException naming
 * the first absent id, and it needs the root to be a CoordinatorLayout.
 */
package com.jallavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.jallavel.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;
import com.skydoves.androidribbon.RibbonView;

import io.material.rally_line_indicator.RallyVerticalBar;
import io.material.rally_pie.RallyPie;

/**
 * A view binding class for a layout called fragment_home.xml.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, private and reached only through getRoot as the ViewBinding
   * contract expects.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RallyVerticalBar barCarbPerMeal;

  @NonNull
  public final RallyVerticalBar barFatPerMeal;

  @NonNull
  public final RallyVerticalBar barProteinPerMeal;

  @NonNull
  public final TextView bmiValueText;

  @NonNull
  public final ImageView bmrAbout;

  @NonNull
  public final TextView bmrValueText;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView dailyCaloriesGoal;

  /**
   * Binding for the included view with id diet_view, built by ViewMacroAnalysisBinding.bind on
   * that view instead of holding the raw View.
   */
  @NonNull
  public final ViewMacroAnalysisBinding dietView;

  @NonNull
  public final MaterialCardView mealPerDayContainer;

  @NonNull
  public final RallyPie mealPerDayPie;

  @NonNull
  public final RibbonView ribbonPlus;

  @NonNull
  public final AutoCompleteTextView spinnerMealPerDay;

  @NonNull
  public final Toolbar statToolbar;

  @NonNull
  public final MaterialCardView tdeeContainer;

  @NonNull
  public final TextView textCarbPerMeal;

  @NonNull
  public final TextView textFatPerMeal;

  @NonNull
  public final TextView textProteinPerMeal;

  @NonNull
  public final TextView todayFoodName;

  /**
   * Like dietView, an include held as its own binding object built from the view with id
   * view_heart_rate.
   */
  @NonNull
  public final ViewHeartRateBinding viewHeartRate;

  @NonNull
  public final ViewDailyWaterIntakeBinding viewWaterIntake;

  /**
   * Only bind calls this, and only after every argument has been checked non-null, so each field
   * is set once and is never null.
   */
  private FragmentHomeBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull RallyVerticalBar barCarbPerMeal, @NonNull RallyVerticalBar barFatPerMeal,
      @NonNull RallyVerticalBar barProteinPerMeal, @NonNull TextView bmiValueText,
      @NonNull ImageView bmrAbout, @NonNull TextView bmrValueText,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull TextView dailyCaloriesGoal,
      @NonNull ViewMacroAnalysisBinding dietView, @NonNull MaterialCardView mealPerDayContainer,
      @NonNull RallyPie mealPerDayPie, @NonNull RibbonView ribbonPlus,
      @NonNull AutoCompleteTextView spinnerMealPerDay, @NonNull Toolbar statToolbar,
      @NonNull MaterialCardView tdeeContainer, @NonNull TextView textCarbPerMeal,
      @NonNull TextView textFatPerMeal, @NonNull TextView textProteinPerMeal,
      @NonNull TextView todayFoodName, @NonNull ViewHeartRateBinding viewHeartRate,
      @NonNull ViewDailyWaterIntakeBinding viewWaterIntake) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.barCarbPerMeal = barCarbPerMeal;
    this.barFatPerMeal = barFatPerMeal;
    this.barProteinPerMeal = barProteinPerMeal;
    this.bmiValueText = bmiValueText;
    this.bmrAbout = bmrAbout;
    this.bmrValueText = bmrValueText;
    this.collapsingToolbar = collapsingToolbar;
    this.dailyCaloriesGoal = dailyCaloriesGoal;
    this.dietView = dietView;
    this.mealPerDayContainer = mealPerDayContainer;
    this.mealPerDayPie = mealPerDayPie;
    this.ribbonPlus = ribbonPlus;
    this.spinnerMealPerDay = spinnerMealPerDay;
    this.statToolbar = statToolbar;
    this.tdeeContainer = tdeeContainer;
    this.textCarbPerMeal = textCarbPerMeal;
    this.textFatPerMeal = textFatPerMeal;
    this.textProteinPerMeal = textProteinPerMeal;
    this.todayFoodName = todayFoodName;
    this.viewHeartRate = viewHeartRate;
    this.viewWaterIntake = viewWaterIntake;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container supplies layout params and the root is left
   * unattached for the caller to place.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because a true value would make the inflater return parent instead of
    // the layout root; parent still supplies layout params. When attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the first id that was not found.
    int id;
    // Labeled block: any break jumps past the return to the error path below, and reaching the
    // return means every view exists.
    missingId: {
      id = R.id.appBar;
      // findViewById searches rootView and its descendants and returns null when no view has the
      // id; a view of another type with this id fails with ClassCastException on assignment.
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bar_carb_per_meal;
      RallyVerticalBar barCarbPerMeal = rootView.findViewById(id);
      if (barCarbPerMeal == null) {
        break missingId;
      }

      id = R.id.bar_fat_per_meal;
      RallyVerticalBar barFatPerMeal = rootView.findViewById(id);
      if (barFatPerMeal == null) {
        break missingId;
      }

      id = R.id.bar_protein_per_meal;
      RallyVerticalBar barProteinPerMeal = rootView.findViewById(id);
      if (barProteinPerMeal == null) {
        break missingId;
      }

      id = R.id.bmi_value_text;
      TextView bmiValueText = rootView.findViewById(id);
      if (bmiValueText == null) {
        break missingId;
      }

      id = R.id.bmr_about;
      ImageView bmrAbout = rootView.findViewById(id);
      if (bmrAbout == null) {
        break missingId;
      }

      id = R.id.bmr_value_text;
      TextView bmrValueText = rootView.findViewById(id);
      if (bmrValueText == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.daily_calories_goal;
      TextView dailyCaloriesGoal = rootView.findViewById(id);
      if (dailyCaloriesGoal == null) {
        break missingId;
      }

      id = R.id.diet_view;
      View dietView = rootView.findViewById(id);
      if (dietView == null) {
        break missingId;
      }
      // The include's view goes through the nested binding's bind before the remaining lookups, so
      // any exception that bind raises comes ahead of a check for a later id.
      ViewMacroAnalysisBinding binding_dietView = ViewMacroAnalysisBinding.bind(dietView);

      id = R.id.meal_per_day_container;
      MaterialCardView mealPerDayContainer = rootView.findViewById(id);
      if (mealPerDayContainer == null) {
        break missingId;
      }

      id = R.id.meal_per_day_pie;
      RallyPie mealPerDayPie = rootView.findViewById(id);
      if (mealPerDayPie == null) {
        break missingId;
      }

      id = R.id.ribbon_plus;
      RibbonView ribbonPlus = rootView.findViewById(id);
      if (ribbonPlus == null) {
        break missingId;
      }

      id = R.id.spinner_meal_per_day;
      AutoCompleteTextView spinnerMealPerDay = rootView.findViewById(id);
      if (spinnerMealPerDay == null) {
        break missingId;
      }

      id = R.id.stat_toolbar;
      Toolbar statToolbar = rootView.findViewById(id);
      if (statToolbar == null) {
        break missingId;
      }

      id = R.id.tdee_container;
      MaterialCardView tdeeContainer = rootView.findViewById(id);
      if (tdeeContainer == null) {
        break missingId;
      }

      id = R.id.text_carb_per_meal;
      TextView textCarbPerMeal = rootView.findViewById(id);
      if (textCarbPerMeal == null) {
        break missingId;
      }

      id = R.id.text_fat_per_meal;
      TextView textFatPerMeal = rootView.findViewById(id);
      if (textFatPerMeal == null) {
        break missingId;
      }

      id = R.id.text_protein_per_meal;
      TextView textProteinPerMeal = rootView.findViewById(id);
      if (textProteinPerMeal == null) {
        break missingId;
      }

      id = R.id.today_food_name;
      TextView todayFoodName = rootView.findViewById(id);
      if (todayFoodName == null) {
        break missingId;
      }

      id = R.id.view_heart_rate;
      View viewHeartRate = rootView.findViewById(id);
      if (viewHeartRate == null) {
        break missingId;
      }
      ViewHeartRateBinding binding_viewHeartRate = ViewHeartRateBinding.bind(viewHeartRate);

      id = R.id.view_water_intake;
      View viewWaterIntake = rootView.findViewById(id);
      if (viewWaterIntake == null) {
        break missingId;
      }
      ViewDailyWaterIntakeBinding binding_viewWaterIntake = ViewDailyWaterIntakeBinding.bind(viewWaterIntake);

      // The cast assumes the layout root is a CoordinatorLayout; any other root type throws
      // ClassCastException here, after every lookup has passed.
      return new FragmentHomeBinding((CoordinatorLayout) rootView, appBar, barCarbPerMeal,
          barFatPerMeal, barProteinPerMeal, bmiValueText, bmrAbout, bmrValueText, collapsingToolbar,
          dailyCaloriesGoal, binding_dietView, mealPerDayContainer, mealPerDayPie, ribbonPlus,
          spinnerMealPerDay, statToolbar, tdeeContainer, textCarbPerMeal, textFatPerMeal,
          textProteinPerMeal, todayFoodName, binding_viewHeartRate, binding_viewWaterIntake);
    }
    // getResourceName turns the numeric id into a package:type/entry name, ending in
    // id/stat_toolbar when the toolbar is absent, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view in lookup order is reported; ids after it are not checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
