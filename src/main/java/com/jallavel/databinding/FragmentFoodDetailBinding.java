/*
 * Connects the food detail screen's views to typed fields, so callers use a field instead of
 * searching the view tree themselves. Either inflate overload builds the view tree and hands its
 * root to bind. bind looks up every required id in a fixed order and stops at the first one that
 * is absent. When all are found, it passes them to the private constructor, which stores them in
 * final fields that are never reassigned. When one is missing, bind throws instead of returning a
 * partly filled object, and getRoot later hands back the root that all these views sit under.
 */
package com.jallavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.jallavel.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.leinardi.android.speeddial.SpeedDialView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; an instance exists
 * only after every view looked up in bind has been found.
 */
public final class FragmentFoodDetailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; typed as CoordinatorLayout because bind casts the root it
   * receives to that type before construction.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field is final and assigned once in the constructor; it refers to a view inside
   * rootView's tree, not a copy, so changes made through a field show on screen directly.
   */
  @NonNull
  public final ExtendedFloatingActionButton addFoodFab;

  @NonNull
  public final ImageView btnUsdaFav;

  @NonNull
  public final LinearLayout caloriesLayout;

  @NonNull
  public final TextView caloriesTextView;

  @NonNull
  public final TextView caloriesValue;

  @NonNull
  public final TextView carbValue;

  @NonNull
  public final LinearLayout carbsLayout;

  @NonNull
  public final LinearLayout dateAndTimeLayout;

  @NonNull
  public final TextView dateAndTimeValue;

  /**
   * Typed as SpeedDialView from the speed-dial library, not as ExtendedFloatingActionButton like
   * addFoodFab, so its API and listeners differ from the other action button.
   */
  @NonNull
  public final SpeedDialView editFoodFab;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final TextView fatValue;

  @NonNull
  public final LinearLayout fatsLayout;

  @NonNull
  public final TextView fiberLabel;

  @NonNull
  public final TextView fiberValue;

  @NonNull
  public final LinearLayout foodDetailLayout;

  @NonNull
  public final Toolbar foodDetailToolbar;

  @NonNull
  public final TextView foodNameTextView;

  @NonNull
  public final TextView labelTotalProtein;

  @NonNull
  public final TextView mealType;

  @NonNull
  public final LinearLayout mealTypeContainer;

  @NonNull
  public final TextView monounsaturatedFatLabel;

  @NonNull
  public final LinearLayout monounsaturatedFatLayout;

  @NonNull
  public final TextView monounsaturatedFatValue;

  @NonNull
  public final TextView nutritionLabel;

  @NonNull
  public final TextView otherLabel;

  @NonNull
  public final TextView polyunsaturatedFatLabel;

  @NonNull
  public final LinearLayout polyunsaturatedFatLayout;

  @NonNull
  public final TextView polyunsaturatedFatValue;

  /**
   * A Lottie animation view, so it is driven through the Lottie play and pause methods rather than
   * a ProgressBar API.
   */
  @NonNull
  public final LottieAnimationView progressAnimationView;

  @NonNull
  public final LinearLayout proteinLayout;

  @NonNull
  public final TextView proteinValue;

  @NonNull
  public final Button retry;

  @NonNull
  public final TextView saturatedFatLabel;

  @NonNull
  public final LinearLayout saturatedFatLayout;

  @NonNull
  public final TextView saturatedFatValue;

  @NonNull
  public final TextInputEditText servingAmount;

  @NonNull
  public final LinearLayout servingLayout;

  /**
   * Typed as AutoCompleteTextView, so code using it works through the AutoCompleteTextView text
   * and adapter methods, not those of android.widget.Spinner.
   */
  @NonNull
  public final AutoCompleteTextView servingSizeSpinner;

  /**
   * A ShimmerFrameLayout from the shimmer library; its shimmer effect is started and stopped
   * through that class's own methods.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final TextView sugarLabel;

  @NonNull
  public final TextView sugarValue;

  @NonNull
  public final TextView textTotalCarbs;

  @NonNull
  public final TextView textTotalProtein;

  /**
   * Typed as LinearLayout, so it groups child views and has no text of its own to set.
   */
  @NonNull
  public final LinearLayout totalCarbLabel;

  @NonNull
  public final TextView totalFat;

  @NonNull
  public final LinearLayout totalFatLayout;

  @NonNull
  public final TextView totalFatValue;

  @NonNull
  public final TextView waterLabel;

  @NonNull
  public final LinearLayout waterLayout;

  @NonNull
  public final TextView waterValue;

  private FragmentFoodDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ExtendedFloatingActionButton addFoodFab, @NonNull ImageView btnUsdaFav,
      @NonNull LinearLayout caloriesLayout, @NonNull TextView caloriesTextView,
      @NonNull TextView caloriesValue, @NonNull TextView carbValue,
      @NonNull LinearLayout carbsLayout, @NonNull LinearLayout dateAndTimeLayout,
      @NonNull TextView dateAndTimeValue, @NonNull SpeedDialView editFoodFab,
      @NonNull LinearLayout errorLayout, @NonNull TextView errorMsg, @NonNull TextView fatValue,
      @NonNull LinearLayout fatsLayout, @NonNull TextView fiberLabel, @NonNull TextView fiberValue,
      @NonNull LinearLayout foodDetailLayout, @NonNull Toolbar foodDetailToolbar,
      @NonNull TextView foodNameTextView, @NonNull TextView labelTotalProtein,
      @NonNull TextView mealType, @NonNull LinearLayout mealTypeContainer,
      @NonNull TextView monounsaturatedFatLabel, @NonNull LinearLayout monounsaturatedFatLayout,
      @NonNull TextView monounsaturatedFatValue, @NonNull TextView nutritionLabel,
      @NonNull TextView otherLabel, @NonNull TextView polyunsaturatedFatLabel,
      @NonNull LinearLayout polyunsaturatedFatLayout, @NonNull TextView polyunsaturatedFatValue,
      @NonNull LottieAnimationView progressAnimationView, @NonNull LinearLayout proteinLayout,
      @NonNull TextView proteinValue, @NonNull Button retry, @NonNull TextView saturatedFatLabel,
      @NonNull LinearLayout saturatedFatLayout, @NonNull TextView saturatedFatValue,
      @NonNull TextInputEditText servingAmount, @NonNull LinearLayout servingLayout,
      @NonNull AutoCompleteTextView servingSizeSpinner,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull TextView sugarLabel,
      @NonNull TextView sugarValue, @NonNull TextView textTotalCarbs,
      @NonNull TextView textTotalProtein, @NonNull LinearLayout totalCarbLabel,
      @NonNull TextView totalFat, @NonNull LinearLayout totalFatLayout,
      @NonNull TextView totalFatValue, @NonNull TextView waterLabel,
      @NonNull LinearLayout waterLayout, @NonNull TextView waterValue) {
    this.rootView = rootView;
    this.addFoodFab = addFoodFab;
    this.btnUsdaFav = btnUsdaFav;
    this.caloriesLayout = caloriesLayout;
    this.caloriesTextView = caloriesTextView;
    this.caloriesValue = caloriesValue;
    this.carbValue = carbValue;
    this.carbsLayout = carbsLayout;
    this.dateAndTimeLayout = dateAndTimeLayout;
    this.dateAndTimeValue = dateAndTimeValue;
    this.editFoodFab = editFoodFab;
    this.errorLayout = errorLayout;
    this.errorMsg = errorMsg;
    this.fatValue = fatValue;
    this.fatsLayout = fatsLayout;
    this.fiberLabel = fiberLabel;
    this.fiberValue = fiberValue;
    this.foodDetailLayout = foodDetailLayout;
    this.foodDetailToolbar = foodDetailToolbar;
    this.foodNameTextView = foodNameTextView;
    this.labelTotalProtein = labelTotalProtein;
    this.mealType = mealType;
    this.mealTypeContainer = mealTypeContainer;
    this.monounsaturatedFatLabel = monounsaturatedFatLabel;
    this.monounsaturatedFatLayout = monounsaturatedFatLayout;
    this.monounsaturatedFatValue = monounsaturatedFatValue;
    this.nutritionLabel = nutritionLabel;
    this.otherLabel = otherLabel;
    this.polyunsaturatedFatLabel = polyunsaturatedFatLabel;
    this.polyunsaturatedFatLayout = polyunsaturatedFatLayout;
    this.polyunsaturatedFatValue = polyunsaturatedFatValue;
    this.progressAnimationView = progressAnimationView;
    this.proteinLayout = proteinLayout;
    this.proteinValue = proteinValue;
    this.retry = retry;
    this.saturatedFatLabel = saturatedFatLabel;
    this.saturatedFatLayout = saturatedFatLayout;
    this.saturatedFatValue = saturatedFatValue;
    this.servingAmount = servingAmount;
    this.servingLayout = servingLayout;
    this.servingSizeSpinner = servingSizeSpinner;
    this.shimmerViewContainer = shimmerViewContainer;
    this.sugarLabel = sugarLabel;
    this.sugarValue = sugarValue;
    this.textTotalCarbs = textTotalCarbs;
    this.textTotalProtein = textTotalProtein;
    this.totalCarbLabel = totalCarbLabel;
    this.totalFat = totalFat;
    this.totalFatLayout = totalFatLayout;
    this.totalFatValue = totalFatValue;
    this.waterLabel = waterLabel;
    this.waterLayout = waterLayout;
    this.waterValue = waterValue;
  }

  /**
   * Returns the exact root passed to bind, not a new view, so repeated calls give the same object.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the layout's root has no parent to build layout parameters against,
   * and nothing is attached anywhere.
   */
  @NonNull
  public static FragmentFoodDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentFoodDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent so the root gets layout parameters for it, but always with
    // attachToRoot false. That way inflate returns the layout's own root rather than the parent,
    // which is what bind needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_food_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so if a view is missing the exception is thrown after
    // the root has already been added to parent.
    return bind(root);
  }

  /**
   * Looks each id up under rootView in turn and either builds the binding or throws naming the
   * first id not found; rootView is expected to be the root of the fragment_food_detail layout or
   * a tree carrying the same ids and view types.
   */
  @NonNull
  public static FragmentFoodDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // Every lookup assigns id before searching, so a break leaves id holding the view that failed.
    // The success path returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.add_food_fab;
      // findViewById searches rootView and its descendants and casts the result to the declared
      // type. A view with this id but of an unrelated class raises ClassCastException here, not
      // the missing-view error.
      ExtendedFloatingActionButton addFoodFab = rootView.findViewById(id);
      if (addFoodFab == null) {
        break missingId;
      }

      id = R.id.btn_usda_fav;
      ImageView btnUsdaFav = rootView.findViewById(id);
      if (btnUsdaFav == null) {
        break missingId;
      }

      // For example, if add_food_fab and btn_usda_fav are found but calories_layout is absent, id
      // holds R.id.calories_layout at the break. The message names calories_layout even if later
      // views are also missing, so the order of these steps decides which id is reported.
      id = R.id.calories_layout;
      LinearLayout caloriesLayout = rootView.findViewById(id);
      if (caloriesLayout == null) {
        break missingId;
      }

      id = R.id.calories_textView;
      TextView caloriesTextView = rootView.findViewById(id);
      if (caloriesTextView == null) {
        break missingId;
      }

      id = R.id.calories_value;
      TextView caloriesValue = rootView.findViewById(id);
      if (caloriesValue == null) {
        break missingId;
      }

      id = R.id.carb_value;
      TextView carbValue = rootView.findViewById(id);
      if (carbValue == null) {
        break missingId;
      }

      id = R.id.carbs_layout;
      LinearLayout carbsLayout = rootView.findViewById(id);
      if (carbsLayout == null) {
        break missingId;
      }

      id = R.id.date_and_time_layout;
      LinearLayout dateAndTimeLayout = rootView.findViewById(id);
      if (dateAndTimeLayout == null) {
        break missingId;
      }

      id = R.id.date_and_time_value;
      TextView dateAndTimeValue = rootView.findViewById(id);
      if (dateAndTimeValue == null) {
        break missingId;
      }

      id = R.id.edit_food_fab;
      SpeedDialView editFoodFab = rootView.findViewById(id);
      if (editFoodFab == null) {
        break missingId;
      }

      id = R.id.error_layout;
      LinearLayout errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.error_msg;
      TextView errorMsg = rootView.findViewById(id);
      if (errorMsg == null) {
        break missingId;
      }

      id = R.id.fat_value;
      TextView fatValue = rootView.findViewById(id);
      if (fatValue == null) {
        break missingId;
      }

      id = R.id.fats_layout;
      LinearLayout fatsLayout = rootView.findViewById(id);
      if (fatsLayout == null) {
        break missingId;
      }

      id = R.id.fiber_label;
      TextView fiberLabel = rootView.findViewById(id);
      if (fiberLabel == null) {
        break missingId;
      }

      id = R.id.fiber_value;
      TextView fiberValue = rootView.findViewById(id);
      if (fiberValue == null) {
        break missingId;
      }

      id = R.id.food_detail_layout;
      LinearLayout foodDetailLayout = rootView.findViewById(id);
      if (foodDetailLayout == null) {
        break missingId;
      }

      id = R.id.food_detail_toolbar;
      Toolbar foodDetailToolbar = rootView.findViewById(id);
      if (foodDetailToolbar == null) {
        break missingId;
      }

      // Looked up by the id food_name_textView, whose mixed case differs from the snake_case of
      // most ids here; a layout must use exactly this spelling.
      id = R.id.food_name_textView;
      TextView foodNameTextView = rootView.findViewById(id);
      if (foodNameTextView == null) {
        break missingId;
      }

      id = R.id.label_total_protein;
      TextView labelTotalProtein = rootView.findViewById(id);
      if (labelTotalProtein == null) {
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

      id = R.id.monounsaturated_fat_label;
      TextView monounsaturatedFatLabel = rootView.findViewById(id);
      if (monounsaturatedFatLabel == null) {
        break missingId;
      }

      id = R.id.monounsaturated_fat_layout;
      LinearLayout monounsaturatedFatLayout = rootView.findViewById(id);
      if (monounsaturatedFatLayout == null) {
        break missingId;
      }

      id = R.id.monounsaturated_fat_value;
      TextView monounsaturatedFatValue = rootView.findViewById(id);
      if (monounsaturatedFatValue == null) {
        break missingId;
      }

      id = R.id.nutrition_label;
      TextView nutritionLabel = rootView.findViewById(id);
      if (nutritionLabel == null) {
        break missingId;
      }

      id = R.id.other_label;
      TextView otherLabel = rootView.findViewById(id);
      if (otherLabel == null) {
        break missingId;
      }

      id = R.id.polyunsaturated_fat_label;
      TextView polyunsaturatedFatLabel = rootView.findViewById(id);
      if (polyunsaturatedFatLabel == null) {
        break missingId;
      }

      id = R.id.polyunsaturated_fat_layout;
      LinearLayout polyunsaturatedFatLayout = rootView.findViewById(id);
      if (polyunsaturatedFatLayout == null) {
        break missingId;
      }

      id = R.id.polyunsaturated_fat_value;
      TextView polyunsaturatedFatValue = rootView.findViewById(id);
      if (polyunsaturatedFatValue == null) {
        break missingId;
      }

      id = R.id.progress_animation_view;
      LottieAnimationView progressAnimationView = rootView.findViewById(id);
      if (progressAnimationView == null) {
        break missingId;
      }

      id = R.id.protein_layout;
      LinearLayout proteinLayout = rootView.findViewById(id);
      if (proteinLayout == null) {
        break missingId;
      }

      id = R.id.protein_value;
      TextView proteinValue = rootView.findViewById(id);
      if (proteinValue == null) {
        break missingId;
      }

      // Typed as Button, so the view with this id must be a Button or a subclass of it.
      id = R.id.retry;
      Button retry = rootView.findViewById(id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.saturated_fat_label;
      TextView saturatedFatLabel = rootView.findViewById(id);
      if (saturatedFatLabel == null) {
        break missingId;
      }

      id = R.id.saturated_fat_layout;
      LinearLayout saturatedFatLayout = rootView.findViewById(id);
      if (saturatedFatLayout == null) {
        break missingId;
      }

      id = R.id.saturated_fat_value;
      TextView saturatedFatValue = rootView.findViewById(id);
      if (saturatedFatValue == null) {
        break missingId;
      }

      // A Material TextInputEditText, so getText may return null by the EditText contract and
      // callers reading the serving amount must handle that.
      id = R.id.serving_amount;
      TextInputEditText servingAmount = rootView.findViewById(id);
      if (servingAmount == null) {
        break missingId;
      }

      id = R.id.serving_layout;
      LinearLayout servingLayout = rootView.findViewById(id);
      if (servingLayout == null) {
        break missingId;
      }

      id = R.id.serving_size_spinner;
      AutoCompleteTextView servingSizeSpinner = rootView.findViewById(id);
      if (servingSizeSpinner == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = rootView.findViewById(id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.sugar_label;
      TextView sugarLabel = rootView.findViewById(id);
      if (sugarLabel == null) {
        break missingId;
      }

      id = R.id.sugar_value;
      TextView sugarValue = rootView.findViewById(id);
      if (sugarValue == null) {
        break missingId;
      }

      id = R.id.text_total_carbs;
      TextView textTotalCarbs = rootView.findViewById(id);
      if (textTotalCarbs == null) {
        break missingId;
      }

      id = R.id.text_total_protein;
      TextView textTotalProtein = rootView.findViewById(id);
      if (textTotalProtein == null) {
        break missingId;
      }

      // Despite the id's wording, this lookup expects a LinearLayout; a TextView under this id
      // would fail the cast.
      id = R.id.total_carb_label;
      LinearLayout totalCarbLabel = rootView.findViewById(id);
      if (totalCarbLabel == null) {
        break missingId;
      }

      id = R.id.total_fat;
      TextView totalFat = rootView.findViewById(id);
      if (totalFat == null) {
        break missingId;
      }

      id = R.id.total_fat_layout;
      LinearLayout totalFatLayout = rootView.findViewById(id);
      if (totalFatLayout == null) {
        break missingId;
      }

      id = R.id.total_fat_value;
      TextView totalFatValue = rootView.findViewById(id);
      if (totalFatValue == null) {
        break missingId;
      }

      id = R.id.water_label;
      TextView waterLabel = rootView.findViewById(id);
      if (waterLabel == null) {
        break missingId;
      }

      id = R.id.water_layout;
      LinearLayout waterLayout = rootView.findViewById(id);
      if (waterLayout == null) {
        break missingId;
      }

      // Last lookup; past this check every local is non-null and the constructor can be called.
      id = R.id.water_value;
      TextView waterValue = rootView.findViewById(id);
      if (waterValue == null) {
        break missingId;
      }

      // The cast raises ClassCastException if the root is not a CoordinatorLayout, even when every
      // child id was found. Because the cast comes last, missing-view errors are reported first.
      return new FragmentFoodDetailBinding((CoordinatorLayout) rootView, addFoodFab, btnUsdaFav,
          caloriesLayout, caloriesTextView, caloriesValue, carbValue, carbsLayout,
          dateAndTimeLayout, dateAndTimeValue, editFoodFab, errorLayout, errorMsg, fatValue,
          fatsLayout, fiberLabel, fiberValue, foodDetailLayout, foodDetailToolbar,
          foodNameTextView, labelTotalProtein, mealType, mealTypeContainer, monounsaturatedFatLabel,
          monounsaturatedFatLayout, monounsaturatedFatValue, nutritionLabel, otherLabel,
          polyunsaturatedFatLabel, polyunsaturatedFatLayout, polyunsaturatedFatValue,
          progressAnimationView, proteinLayout, proteinValue, retry, saturatedFatLabel,
          saturatedFatLayout, saturatedFatValue, servingAmount, servingLayout, servingSizeSpinner,
          shimmerViewContainer, sugarLabel, sugarValue, textTotalCarbs, textTotalProtein,
          totalCarbLabel, totalFat, totalFatLayout, totalFatValue, waterLabel, waterLayout,
          waterValue);
    }
    // getResourceName gives the full name in package:type/entry form, so for the example above the
    // message ends in id/calories_layout instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a binding with absent views; any
    // layout variant bound here must contain all these ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
