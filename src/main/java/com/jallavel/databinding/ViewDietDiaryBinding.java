/*
 * Binds the diet diary layout, the largest of these: inflate builds R.layout.view_diet_diary and
 * bind resolves seventeen child views (three ProgressViews, a RallyPie, a MaterialCardView, five
 * LinearLayouts and seven TextViews) in one fixed sequence. The first id with no view ends the
 * sequence and is reported by name, so an instance is only created when all seventeen were found.
 */
package com.jallavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.abhinav.progress_view.ProgressView;
import com.jallavel.R;
import com.google.android.material.card.MaterialCardView;

import io.material.rally_pie.RallyPie;

public final class ViewDietDiaryBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; bind casts the view it is given to LinearLayout, so any other
   * root type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.carb_indicator, the same constant ViewCarbBudgetBinding uses, since R holds
   * one id per name; bind on a root that contains both layouts gets whichever match findViewById
   * reaches first.
   */
  @NonNull
  public final ProgressView carbIndicator;

  @NonNull
  public final LinearLayout carbsLeftLayout;

  @NonNull
  public final ProgressView fatIndicator;

  @NonNull
  public final LinearLayout fatLeftLayout;

  @NonNull
  public final LinearLayout layoutDietDetail;

  @NonNull
  public final MaterialCardView layoutDietDiary;

  @NonNull
  public final LinearLayout macroLeft;

  @NonNull
  public final ProgressView proteinIndicator;

  @NonNull
  public final LinearLayout proteinLeftLayout;

  @NonNull
  public final RallyPie rallyPie;

  @NonNull
  public final TextView remainCarb;

  @NonNull
  public final TextView remainFat;

  @NonNull
  public final TextView remainProtein;

  @NonNull
  public final TextView textConsumedCalorie;

  @NonNull
  public final TextView textDietCalories;

  @NonNull
  public final TextView textDietLabel;

  @NonNull
  public final TextView textTotalCaloriesLeft;

  /**
   * Private, so instances come only from bind, which passes views already checked for null; many
   * parameters share a type, so swapping two TextViews still compiles but binds the wrong field.
   */
  private ViewDietDiaryBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressView carbIndicator, @NonNull LinearLayout carbsLeftLayout,
      @NonNull ProgressView fatIndicator, @NonNull LinearLayout fatLeftLayout,
      @NonNull LinearLayout layoutDietDetail, @NonNull MaterialCardView layoutDietDiary,
      @NonNull LinearLayout macroLeft, @NonNull ProgressView proteinIndicator,
      @NonNull LinearLayout proteinLeftLayout, @NonNull RallyPie rallyPie,
      @NonNull TextView remainCarb, @NonNull TextView remainFat, @NonNull TextView remainProtein,
      @NonNull TextView textConsumedCalorie, @NonNull TextView textDietCalories,
      @NonNull TextView textDietLabel, @NonNull TextView textTotalCaloriesLeft) {
    this.rootView = rootView;
    this.carbIndicator = carbIndicator;
    this.carbsLeftLayout = carbsLeftLayout;
    this.fatIndicator = fatIndicator;
    this.fatLeftLayout = fatLeftLayout;
    this.layoutDietDetail = layoutDietDetail;
    this.layoutDietDiary = layoutDietDiary;
    this.macroLeft = macroLeft;
    this.proteinIndicator = proteinIndicator;
    this.proteinLeftLayout = proteinLeftLayout;
    this.rallyPie = rallyPie;
    this.remainCarb = remainCarb;
    this.remainFat = remainFat;
    this.remainProtein = remainProtein;
    this.textConsumedCalorie = textConsumedCalorie;
    this.textDietCalories = textDietCalories;
    this.textDietLabel = textDietLabel;
    this.textTotalCaloriesLeft = textTotalCaloriesLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDietDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the root gets no layout params from a
    // parent at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDietDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; the addView below does, so the return value stays the
    // inflated root. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_diet_diary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDietDiaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is updated ahead of every lookup so the break leaves it on the view that failed; for
      // example, if only rallyPie is absent, the first nine lookups succeed and id ends as
      // R.id.rallyPie.
      id = R.id.carb_indicator;
      // The generic findViewById result is cast on assignment, so a view of another type under
      // this id throws ClassCastException rather than breaking out.
      ProgressView carbIndicator = rootView.findViewById(id);
      if (carbIndicator == null) {
        break missingId;
      }

      id = R.id.carbs_left_layout;
      LinearLayout carbsLeftLayout = rootView.findViewById(id);
      if (carbsLeftLayout == null) {
        break missingId;
      }

      id = R.id.fat_indicator;
      ProgressView fatIndicator = rootView.findViewById(id);
      if (fatIndicator == null) {
        break missingId;
      }

      id = R.id.fat_left_layout;
      LinearLayout fatLeftLayout = rootView.findViewById(id);
      if (fatLeftLayout == null) {
        break missingId;
      }

      id = R.id.layout_diet_detail;
      LinearLayout layoutDietDetail = rootView.findViewById(id);
      if (layoutDietDetail == null) {
        break missingId;
      }

      id = R.id.layout_diet_diary;
      MaterialCardView layoutDietDiary = rootView.findViewById(id);
      if (layoutDietDiary == null) {
        break missingId;
      }

      id = R.id.macro_left;
      LinearLayout macroLeft = rootView.findViewById(id);
      if (macroLeft == null) {
        break missingId;
      }

      id = R.id.protein_indicator;
      ProgressView proteinIndicator = rootView.findViewById(id);
      if (proteinIndicator == null) {
        break missingId;
      }

      id = R.id.protein_left_layout;
      LinearLayout proteinLeftLayout = rootView.findViewById(id);
      if (proteinLeftLayout == null) {
        break missingId;
      }

      id = R.id.rallyPie;
      RallyPie rallyPie = rootView.findViewById(id);
      if (rallyPie == null) {
        break missingId;
      }

      id = R.id.remain_carb;
      TextView remainCarb = rootView.findViewById(id);
      if (remainCarb == null) {
        break missingId;
      }

      id = R.id.remain_fat;
      TextView remainFat = rootView.findViewById(id);
      if (remainFat == null) {
        break missingId;
      }

      id = R.id.remain_protein;
      TextView remainProtein = rootView.findViewById(id);
      if (remainProtein == null) {
        break missingId;
      }

      id = R.id.text_consumed_calorie;
      TextView textConsumedCalorie = rootView.findViewById(id);
      if (textConsumedCalorie == null) {
        break missingId;
      }

      id = R.id.text_diet_calories;
      TextView textDietCalories = rootView.findViewById(id);
      if (textDietCalories == null) {
        break missingId;
      }

      id = R.id.text_diet_label;
      TextView textDietLabel = rootView.findViewById(id);
      if (textDietLabel == null) {
        break missingId;
      }

      id = R.id.text_total_calories_left;
      TextView textTotalCaloriesLeft = rootView.findViewById(id);
      if (textTotalCaloriesLeft == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null; the cast of rootView is the
      // last step that can fail here.
      return new ViewDietDiaryBinding((LinearLayout) rootView, carbIndicator, carbsLeftLayout,
          fatIndicator, fatLeftLayout, layoutDietDetail, layoutDietDiary, macroLeft,
          proteinIndicator, proteinLeftLayout, rallyPie, remainCarb, remainFat, remainProtein,
          textConsumedCalorie, textDietCalories, textDietLabel, textTotalCaloriesLeft);
    }
    // The message then reads "Missing required view with ID: <package>:id/rallyPie", naming only
    // the first absent view even if later ones are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
