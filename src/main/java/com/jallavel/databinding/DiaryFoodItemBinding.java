/*
 * Holds the six text views of one diary_food_item row inside its LinearLayout root. inflate
 * creates the row and delegates to bind, which resolves each label by id and constructs the
 * binding only when all of them exist. The fields are public and final, so callers use them
 * directly without repeated findViewById calls.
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

import com.jallavel.R;

public final class DiaryFoodItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cal;

  @NonNull
  public final TextView carb;

  @NonNull
  public final TextView fat;

  @NonNull
  public final TextView mealServing;

  @NonNull
  public final TextView protein;

  @NonNull
  public final TextView todayFoodName;

  private DiaryFoodItemBinding(@NonNull LinearLayout rootView, @NonNull TextView cal,
      @NonNull TextView carb, @NonNull TextView fat, @NonNull TextView mealServing,
      @NonNull TextView protein, @NonNull TextView todayFoodName) {
    this.rootView = rootView;
    this.cal = cal;
    this.carb = carb;
    this.fat = fat;
    this.mealServing = mealServing;
    this.protein = protein;
    this.todayFoodName = todayFoodName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiaryFoodItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached row; the one-argument form supplies no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaryFoodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false and the flag is applied afterwards by addView, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.diary_food_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiaryFoodItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by resource name.
    int id;
    // The labeled block lets any failed lookup skip past the constructor call straight to the
    // error path, with id recording which lookup failed.
    missingId: {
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

      id = R.id.meal_serving;
      TextView mealServing = rootView.findViewById(id);
      if (mealServing == null) {
        break missingId;
      }

      id = R.id.protein;
      TextView protein = rootView.findViewById(id);
      if (protein == null) {
        break missingId;
      }

      id = R.id.today_food_name;
      TextView todayFoodName = rootView.findViewById(id);
      if (todayFoodName == null) {
        break missingId;
      }

      // All six TextViews were found; the cast requires the row's root to be a LinearLayout.
      return new DiaryFoodItemBinding((LinearLayout) rootView, cal, carb, fat, mealServing, protein,
          todayFoodName);
    }
    // Example: with cal, carb and fat present but meal_serving absent, id is R.id.meal_serving
    // here and the exception message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
