/*
 * Binds the food_item layout, whose LinearLayout root contains a MaterialCardView plus text views
 * for name, amount, carbs, fat and protein, alongside separate LinearLayouts for carbs, fat and
 * protein. inflate creates this tree and passes its root to bind. bind queries nine ids in a fixed
 * order and builds the binding only once every one resolves. Neither the root nor any field
 * changes after construction.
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
import com.google.android.material.card.MaterialCardView;

public final class FoodItemBinding implements ViewBinding {
  /**
   * The root stays private; getRoot returns this LinearLayout, not the card view held in
   * usdaSearchItemContainer.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView searchCarbValue;

  @NonNull
  public final LinearLayout searchCarbsLayout;

  @NonNull
  public final LinearLayout searchFatLayout;

  @NonNull
  public final TextView searchFatValue;

  @NonNull
  public final TextView searchFoodAmount;

  @NonNull
  public final TextView searchFoodName;

  @NonNull
  public final LinearLayout searchProteinLayout;

  @NonNull
  public final TextView searchProteinValue;

  @NonNull
  public final MaterialCardView usdaSearchItemContainer;

  private FoodItemBinding(@NonNull LinearLayout rootView, @NonNull TextView searchCarbValue,
      @NonNull LinearLayout searchCarbsLayout, @NonNull LinearLayout searchFatLayout,
      @NonNull TextView searchFatValue, @NonNull TextView searchFoodAmount,
      @NonNull TextView searchFoodName, @NonNull LinearLayout searchProteinLayout,
      @NonNull TextView searchProteinValue, @NonNull MaterialCardView usdaSearchItemContainer) {
    this.rootView = rootView;
    this.searchCarbValue = searchCarbValue;
    this.searchCarbsLayout = searchCarbsLayout;
    this.searchFatLayout = searchFatLayout;
    this.searchFatValue = searchFatValue;
    this.searchFoodAmount = searchFoodAmount;
    this.searchFoodName = searchFoodName;
    this.searchProteinLayout = searchProteinLayout;
    this.searchProteinValue = searchProteinValue;
    this.usdaSearchItemContainer = usdaSearchItemContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must add the root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; parent only supplies layout params here, and the
    // addView below needs it to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.food_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      // findViewById searches the root and all its descendants, so each id may be at any depth of
      // the layout.
      id = R.id.search_carb_value;
      TextView searchCarbValue = rootView.findViewById(id);
      if (searchCarbValue == null) {
        break missingId;
      }

      id = R.id.search_carbs_layout;
      LinearLayout searchCarbsLayout = rootView.findViewById(id);
      if (searchCarbsLayout == null) {
        break missingId;
      }

      id = R.id.search_fat_layout;
      LinearLayout searchFatLayout = rootView.findViewById(id);
      if (searchFatLayout == null) {
        break missingId;
      }

      id = R.id.search_fat_value;
      TextView searchFatValue = rootView.findViewById(id);
      if (searchFatValue == null) {
        break missingId;
      }

      id = R.id.search_food_amount;
      TextView searchFoodAmount = rootView.findViewById(id);
      if (searchFoodAmount == null) {
        break missingId;
      }

      id = R.id.search_food_name;
      TextView searchFoodName = rootView.findViewById(id);
      if (searchFoodName == null) {
        break missingId;
      }

      id = R.id.search_protein_layout;
      LinearLayout searchProteinLayout = rootView.findViewById(id);
      if (searchProteinLayout == null) {
        break missingId;
      }

      id = R.id.search_protein_value;
      TextView searchProteinValue = rootView.findViewById(id);
      if (searchProteinValue == null) {
        break missingId;
      }

      id = R.id.usda_search_item_container;
      // Last lookup; a view with this id whose class is not MaterialCardView throws
      // ClassCastException on assignment instead of taking the null branch.
      MaterialCardView usdaSearchItemContainer = rootView.findViewById(id);
      if (usdaSearchItemContainer == null) {
        break missingId;
      }

      // All nine views exist; the root must itself be a LinearLayout for this cast to succeed.
      return new FoodItemBinding((LinearLayout) rootView, searchCarbValue, searchCarbsLayout,
          searchFatLayout, searchFatValue, searchFoodAmount, searchFoodName, searchProteinLayout,
          searchProteinValue, usdaSearchItemContainer);
    }
    // Example: if the first five lookups succeed and search_food_name is missing, id is
    // R.id.search_food_name, so the message names that resource rather than any later missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
