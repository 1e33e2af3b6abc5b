/*
 * Binds a breakfast section: a FrameLayout root containing a RecyclerView, a meal-calories row and
 * a total-calories text. Both inflate overloads delegate to bind, which checks the three ids in
 * order and only then builds the instance with its final fields.
 */
package com.jallavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jallavel.R;

public final class ViewBreakfastTodayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView breakfastRecyclerView;

  @NonNull
  public final LinearLayout layoutMealCalories;

  @NonNull
  public final TextView totalBreakfastCalories;

  private ViewBreakfastTodayBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView breakfastRecyclerView, @NonNull LinearLayout layoutMealCalories,
      @NonNull TextView totalBreakfastCalories) {
    this.rootView = rootView;
    this.breakfastRecyclerView = breakfastRecyclerView;
    this.layoutMealCalories = layoutMealCalories;
    this.totalBreakfastCalories = totalBreakfastCalories;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBreakfastTodayBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBreakfastTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached, and parent only shapes its LayoutParams. Attaching
    // happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_breakfast_today, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBreakfastTodayBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, id names the missing view. If layout_meal_calories is absent,
    // breakfast_recyclerView passes and the exception names layout_meal_calories without
    // total_breakfast_calories ever being checked.
    missingId: {
      id = R.id.breakfast_recyclerView;
      RecyclerView breakfastRecyclerView = rootView.findViewById(id);
      if (breakfastRecyclerView == null) {
        break missingId;
      }

      id = R.id.layout_meal_calories;
      LinearLayout layoutMealCalories = rootView.findViewById(id);
      if (layoutMealCalories == null) {
        break missingId;
      }

      id = R.id.total_breakfast_calories;
      TextView totalBreakfastCalories = rootView.findViewById(id);
      if (totalBreakfastCalories == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ViewBreakfastTodayBinding((FrameLayout) rootView, breakfastRecyclerView,
          layoutMealCalories, totalBreakfastCalories);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
