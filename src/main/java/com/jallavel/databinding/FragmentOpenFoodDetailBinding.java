/*
 * Binds the food-detail layout to typed fields so callers can reach each view without doing their
 * own ID lookups. inflate builds the view tree from R.layout.fragment_open_food_detail and passes
 * its root to bind. bind resolves each required ID in a fixed order and calls the private
 * constructor only when all lookups succeed; the constructor just stores the references. The
 * object holds no other state and sets no listeners or text, so behaviour for these views lives in
 * the code that uses the binding.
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
import com.jallavel.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentOpenFoodDetailBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. Its type is CoordinatorLayout because bind casts the
   * root view to it, so a layout whose top-level element is another class fails there with
   * ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Material's extended FAB type. In bind, findViewById infers this type from the matching local
   * variable, so the view under add_food_fab must be this class or a subclass.
   */
  @NonNull
  public final ExtendedFloatingActionButton addFoodFab;

  /**
   * Held as a plain ImageView, so any click or image handling is attached by the caller.
   */
  @NonNull
  public final ImageView btnUsdaFav;

  /**
   * Like the other LinearLayout fields, this is a container, so setVisibility on it hides or shows
   * all its children at once. The TextView fields expose single text views for setText.
   */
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

  /**
   * Typed as androidx.appcompat.widget.Toolbar rather than android.widget.Toolbar, which is the
   * type AppCompatActivity.setSupportActionBar accepts.
   */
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
   * Its class comes from the Lottie library, so animation control goes through that library's API,
   * such as playAnimation and cancelAnimation.
   */
  @NonNull
  public final LottieAnimationView progressAnimationView;

  @NonNull
  public final LinearLayout proteinLayout;

  @NonNull
  public final TextView proteinValue;

  /**
   * A plain Button; no click listener is set on it here.
   */
  @NonNull
  public final Button retry;

  @NonNull
  public final TextView saturatedFatLabel;

  @NonNull
  public final LinearLayout saturatedFatLayout;

  @NonNull
  public final TextView saturatedFatValue;

  /**
   * Material's TextInputEditText, an EditText subclass, so getText returns an Editable holding the
   * raw typed string. Any numeric parsing is up to the caller.
   */
  @NonNull
  public final TextInputEditText servingAmount;

  @NonNull
  public final LinearLayout servingLayout;

  /**
   * Declared as AutoCompleteTextView despite its name. Callers fill it through setAdapter and read
   * the choice from its text or item-click callbacks, not through android.widget.Spinner methods.
   */
  @NonNull
  public final AutoCompleteTextView servingSizeSpinner;

  @NonNull
  public final TextView sugarLabel;

  @NonNull
  public final TextView sugarValue;

  @NonNull
  public final TextView textTotalCarbs;

  @NonNull
  public final TextView textTotalProtein;

  /**
   * Unlike the other label fields, this one is a LinearLayout, so it has no setText. Text inside
   * it must be reached through its children.
   */
  @NonNull
  public final LinearLayout totalCarbLabel;

  /**
   * totalFat and totalFatValue are both TextViews and easy to confuse when editing. They map to
   * the separate IDs total_fat and total_fat_value.
   */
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

  /**
   * Private, so instances come only from bind, which has already checked that each argument was
   * found. Parameters are positional and many share the type TextView or LinearLayout, so swapping
   * two of them in the call at the end of bind still compiles but wires the wrong views to the
   * fields.
   */
  private FragmentOpenFoodDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ExtendedFloatingActionButton addFoodFab, @NonNull ImageView btnUsdaFav,
      @NonNull LinearLayout caloriesLayout, @NonNull TextView caloriesTextView,
      @NonNull TextView caloriesValue, @NonNull TextView carbValue,
      @NonNull LinearLayout carbsLayout, @NonNull LinearLayout dateAndTimeLayout,
      @NonNull TextView dateAndTimeValue, @NonNull LinearLayout errorLayout,
      @NonNull TextView errorMsg, @NonNull TextView fatValue, @NonNull LinearLayout fatsLayout,
      @NonNull TextView fiberLabel, @NonNull TextView fiberValue,
      @NonNull LinearLayout foodDetailLayout, @NonNull Toolbar foodDetailToolbar,
      @NonNull TextView foodNameTextView, @NonNull TextView labelTotalProtein,
      @NonNull TextView mealType, @NonNull LinearLayout mealTypeContainer,
      @NonNull TextView monounsaturatedFatLabel,
      @NonNull LinearLayout monounsaturatedFatLayout,
      @NonNull TextView monounsaturatedFatValue, @NonNull TextView nutritionLabel,
      @NonNull TextView otherLabel, @NonNull TextView polyunsaturatedFatLabel,
      @NonNull LinearLayout polyunsaturatedFatLayout,
      @NonNull TextView polyunsaturatedFatValue,
      @NonNull LottieAnimationView progressAnimationView,
      @NonNull LinearLayout proteinLayout, @NonNull TextView proteinValue, @NonNull Button retry,
      @NonNull TextView saturatedFatLabel, @NonNull LinearLayout saturatedFatLayout,
      @NonNull TextView saturatedFatValue, @NonNull TextInputEditText servingAmount,
      @NonNull LinearLayout servingLayout, @NonNull AutoCompleteTextView servingSizeSpinner,
      @NonNull TextView sugarLabel, @NonNull TextView sugarValue,
      @NonNull TextView textTotalCarbs, @NonNull TextView textTotalProtein,
      @NonNull LinearLayout totalCarbLabel, @NonNull TextView totalFat,
      @NonNull LinearLayout totalFatLayout, @NonNull TextView totalFatValue,
      @NonNull TextView waterLabel, @NonNull LinearLayout waterLayout,
      @NonNull TextView waterValue) {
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
   * Returns the stored root, the view to attach to a container or return as the content view. Each
   * call gives the same instance.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so layout_ attributes on the root element are not
   * turned into layout params until the caller adds the root to a container.
   */
  @NonNull
  public static FragmentOpenFoodDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpenFoodDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater create layout params that match the parent's
    // type without adding the view. Attaching then happens afterwards, only when asked.
    View root = inflater.inflate(R.layout.fragment_open_food_detail, parent, false);
    // A true flag with a null parent reaches parent.addView and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the freshly inflated root, so a layout missing any required ID fails here
    // rather than at first use.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required IDs, including one inflated elsewhere.
   * findViewById searches the root and its descendants depth-first and returns the first match, so
   * a duplicated ID yields whichever view comes first.
   */
  @NonNull
  public static FragmentOpenFoodDetailBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it still names the lookup that
    // failed and the error message can report it.
    int id;
    // The labeled block is the single exit for all failures: each null lookup breaks out to the
    // error code below, and the normal path leaves the block only through the return.
    missingId: {
      id = R.id.add_food_fab;
      // findViewById's generic return type is inferred from the local variable. A view with this
      // ID but a different class throws ClassCastException here instead of taking the null branch.
      ExtendedFloatingActionButton addFoodFab = rootView.findViewById(id);
      if (addFoodFab == null) {
        break missingId;
      }

      id = R.id.btn_usda_fav;
      ImageView btnUsdaFav = rootView.findViewById(id);
      if (btnUsdaFav == null) {
        break missingId;
      }

      id = R.id.calories_layout;
      LinearLayout caloriesLayout = rootView.findViewById(id);
      if (caloriesLayout == null) {
        break missingId;
      }

      // The error message uses the resource entry name exactly as declared, so a failure here
      // reports calories_textView with its mixed case.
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

      // Checks run in this fixed order and stop at the first failure. If both
      // progress_animation_view and retry were absent, only progress_animation_view would be
      // reported.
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

      // Any subclass of AutoCompleteTextView under this ID passes, for example Material's
      // MaterialAutoCompleteTextView.
      id = R.id.serving_size_spinner;
      AutoCompleteTextView servingSizeSpinner = rootView.findViewById(id);
      if (servingSizeSpinner == null) {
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

      // Looked up as a LinearLayout, so changing total_carb_label to a TextView in the layout
      // would make this line throw ClassCastException.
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

      // Last of the required lookups. Getting past this check means every field is non-null, which
      // is what lets all the fields carry @NonNull.
      id = R.id.water_value;
      TextView waterValue = rootView.findViewById(id);
      if (waterValue == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout is checked only here, after all child lookups, so a wrong
      // root class surfaces as ClassCastException rather than as a missing ID.
      return new FragmentOpenFoodDetailBinding((CoordinatorLayout) rootView, addFoodFab,
          btnUsdaFav, caloriesLayout, caloriesTextView, caloriesValue, carbValue, carbsLayout,
          dateAndTimeLayout, dateAndTimeValue, errorLayout, errorMsg, fatValue, fatsLayout,
          fiberLabel, fiberValue, foodDetailLayout, foodDetailToolbar, foodNameTextView,
          labelTotalProtein, mealType, mealTypeContainer, monounsaturatedFatLabel,
          monounsaturatedFatLayout, monounsaturatedFatValue, nutritionLabel, otherLabel,
          polyunsaturatedFatLabel, polyunsaturatedFatLayout, polyunsaturatedFatValue,
          progressAnimationView, proteinLayout, proteinValue, retry, saturatedFatLabel,
          saturatedFatLayout, saturatedFatValue, servingAmount, servingLayout, servingSizeSpinner,
          sugarLabel, sugarValue, textTotalCarbs, textTotalProtein, totalCarbLabel, totalFat,
          totalFatLayout, totalFatValue, waterLabel, waterLayout, waterValue);
    }
    // getResourceName gives the package:type/entry form, so a missing water_value reads as, for
    // example, com.jallavel:id/water_value in the message. This line is reached only after a
    // break, never with an ID whose lookup succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers of bind and inflate never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
