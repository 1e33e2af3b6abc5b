/*
 * Binds the three TextViews of the weekly_stat_item layout to typed fields, either after inflating
 * the layout or from a view inflated elsewhere. Both inflate overloads hand the new root to bind.
 * bind resolves each required child in a fixed order and fails on the first missing one, naming it
 * by resource name.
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

public final class WeeklyStatItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView foodName;

  @NonNull
  public final TextView totalFoodEntries;

  @NonNull
  public final TextView totalWater;

  private WeeklyStatItemBinding(@NonNull LinearLayout rootView, @NonNull TextView foodName,
      @NonNull TextView totalFoodEntries, @NonNull TextView totalWater) {
    this.rootView = rootView;
    this.foodName = foodName;
    this.totalFoodEntries = totalFoodEntries;
    this.totalWater = totalWater;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeeklyStatItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root is created without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeeklyStatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView keeps one code path for both cases. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.weekly_stat_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeeklyStatItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // A missing view breaks out of this block with id left on that view, so the single throw below
    // can report it. Falling through to the return means every lookup found its view.
    missingId: {
      id = R.id.foodName;
      TextView foodName = rootView.findViewById(id);
      if (foodName == null) {
        break missingId;
      }

      id = R.id.total_food_entries;
      TextView totalFoodEntries = rootView.findViewById(id);
      if (totalFoodEntries == null) {
        break missingId;
      }

      id = R.id.total_water;
      TextView totalWater = rootView.findViewById(id);
      if (totalWater == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other view type makes this cast throw
      // ClassCastException.
      return new WeeklyStatItemBinding((LinearLayout) rootView, foodName, totalFoodEntries,
          totalWater);
    }
    // The numeric id is converted to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
