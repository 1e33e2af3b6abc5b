/*
 * Wraps one recent-food row: a LinearLayout root holding a card, a name, a serving text, a chip, a
 * per-100g text, calorie and macro texts, and an add icon. Callers can inflate the layout through
 * either inflate overload or pass an existing row to bind. Both paths end in bind, which looks up
 * each child by id once and stores the results in final fields, so later code reads them without
 * searching again.
 */
package com.jallavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jallavel.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;

public final class RecentFoodItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addFood;

  @NonNull
  public final TextView cal;

  @NonNull
  public final TextView carb;

  @NonNull
  public final TextView fat;

  @NonNull
  public final Chip foodType;

  @NonNull
  public final TextView per100g;

  @NonNull
  public final TextView protein;

  @NonNull
  public final MaterialCardView recentFoodItem;

  @NonNull
  public final TextView recentFoodName;

  @NonNull
  public final TextView recentMealServing;

  /**
   * Private, so instances come only from bind, and bind calls it only after every lookup has
   * returned a non-null view.
   */
  private RecentFoodItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView addFood,
      @NonNull TextView cal, @NonNull TextView carb, @NonNull TextView fat,
      @NonNull Chip foodType, @NonNull TextView per100g, @NonNull TextView protein,
      @NonNull MaterialCardView recentFoodItem, @NonNull TextView recentFoodName,
      @NonNull TextView recentMealServing) {
    this.rootView = rootView;
    this.addFood = addFood;
    this.cal = cal;
    this.carb = carb;
    this.fat = fat;
    this.foodType = foodType;
    this.per100g = per100g;
    this.protein = protein;
    this.recentFoodItem = recentFoodItem;
    this.recentFoodName = recentFoodName;
    this.recentMealServing = recentMealServing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentFoodItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout attributes are not turned into LayoutParams and the
    // row is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentFoodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the row root
    // itself and parent only shapes its LayoutParams. When attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.recent_food_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentFoodItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching, so breaking out of this labeled block
    // leaves id naming the first view not found. For example, if both cal and fat are absent, the
    // message names cal because it is checked first.
    missingId: {
      id = R.id.add_food;
      ImageView addFood = rootView.findViewById(id);
      if (addFood == null) {
        break missingId;
      }

      id = R.id.cal;
      TextView cal = rootView.findViewById(id);
      if (cal == null) {
        break missingId;
      }

      id = R.id.carb;
      TextView carb = rootView.findViewById(id);
      if (carb == null) {
        break missingId;
      }

      id = R.id.fat;
      TextView fat = rootView.findViewById(id);
      if (fat == null) {
        break missingId;
      }

      id = R.id.food_type;
      Chip foodType = rootView.findViewById(id);
      if (foodType == null) {
        break missingId;
      }

      id = R.id.per_100g;
      TextView per100g = rootView.findViewById(id);
      if (per100g == null) {
        break missingId;
      }

      id = R.id.protein;
      TextView protein = rootView.findViewById(id);
      if (protein == null) {
        break missingId;
      }

      id = R.id.recent_food_item;
      MaterialCardView recentFoodItem = rootView.findViewById(id);
      if (recentFoodItem == null) {
        break missingId;
      }

      id = R.id.recentFoodName;
      TextView recentFoodName = rootView.findViewById(id);
      if (recentFoodName == null) {
        break missingId;
      }

      id = R.id.recentMealServing;
      TextView recentMealServing = rootView.findViewById(id);
      if (recentMealServing == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a LinearLayout.
      return new RecentFoodItemBinding((LinearLayout) rootView, addFood, cal, carb, fat, foodType,
          per100g, protein, recentFoodItem, recentFoodName, recentMealServing);
    }
    // getResourceName turns the id left in id into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
