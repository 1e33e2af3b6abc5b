/*
 * Binds a calorie budget card: a FrameLayout root holding a MaterialCardView, a ProgressView
 * indicator, and three texts for the label, the value and the remainder. Both inflate overloads
 * finish in bind. bind resolves cal_card, calorie_indicator and then the three budget texts,
 * stopping at the first id not found. Otherwise it builds an instance whose fields stay fixed.
 */
package com.jallavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.abhinav.progress_view.ProgressView;
import com.jallavel.R;
import com.google.android.material.card.MaterialCardView;

public final class ViewCaloriesBudgetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView calCard;

  /**
   * If the view with this id is of another class, the implicit cast on assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ProgressView calorieIndicator;

  @NonNull
  public final TextView caloriesBudgetLabel;

  @NonNull
  public final TextView caloriesBudgetRemain;

  @NonNull
  public final TextView caloriesBudgetValue;

  private ViewCaloriesBudgetBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView calCard, @NonNull ProgressView calorieIndicator,
      @NonNull TextView caloriesBudgetLabel, @NonNull TextView caloriesBudgetRemain,
      @NonNull TextView caloriesBudgetValue) {
    this.rootView = rootView;
    this.calCard = calCard;
    this.calorieIndicator = calorieIndicator;
    this.caloriesBudgetLabel = caloriesBudgetLabel;
    this.caloriesBudgetRemain = caloriesBudgetRemain;
    this.caloriesBudgetValue = caloriesBudgetValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCaloriesBudgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCaloriesBudgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the layout's own root. When attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.view_calories_budget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCaloriesBudgetBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its search, so a break reports the right one. A missing
    // calories_budget_remain is named, and calories_budget_value after it is never checked.
    missingId: {
      id = R.id.cal_card;
      MaterialCardView calCard = rootView.findViewById(id);
      if (calCard == null) {
        break missingId;
      }

      id = R.id.calorie_indicator;
      ProgressView calorieIndicator = rootView.findViewById(id);
      if (calorieIndicator == null) {
        break missingId;
      }

      id = R.id.calories_budget_label;
      TextView caloriesBudgetLabel = rootView.findViewById(id);
      if (caloriesBudgetLabel == null) {
        break missingId;
      }

      id = R.id.calories_budget_remain;
      TextView caloriesBudgetRemain = rootView.findViewById(id);
      if (caloriesBudgetRemain == null) {
        break missingId;
      }

      id = R.id.calories_budget_value;
      TextView caloriesBudgetValue = rootView.findViewById(id);
      if (caloriesBudgetValue == null) {
        break missingId;
      }

      return new ViewCaloriesBudgetBinding((FrameLayout) rootView, calCard, calorieIndicator,
          caloriesBudgetLabel, caloriesBudgetRemain, caloriesBudgetValue);
    }
    // getResourceName yields the full resource name, which the NullPointerException below carries
    // in its message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
