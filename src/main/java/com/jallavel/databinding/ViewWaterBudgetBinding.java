/*
 * Exposes the views of the view_water_budget layout: a MaterialCardView, a ProgressView and three
 * TextViews under a FrameLayout root. It matches the protein budget binding field for field, with
 * water_ IDs in place of protein_ ones. inflate builds R.layout.view_water_budget and calls bind.
 * bind looks up the five children by ID in order and fails with the resource name of the first
 * missing ID.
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

public final class ViewWaterBudgetBinding implements ViewBinding {
  /**
   * Cast from the inflated root in bind. A layout whose top element is not a FrameLayout fails
   * there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView waterBudgetLabel;

  @NonNull
  public final TextView waterBudgetRemain;

  @NonNull
  public final TextView waterBudgetValue;

  @NonNull
  public final MaterialCardView waterCard;

  @NonNull
  public final ProgressView waterIndicator;

  private ViewWaterBudgetBinding(@NonNull FrameLayout rootView,
      @NonNull TextView waterBudgetLabel, @NonNull TextView waterBudgetRemain,
      @NonNull TextView waterBudgetValue, @NonNull MaterialCardView waterCard,
      @NonNull ProgressView waterIndicator) {
    this.rootView = rootView;
    this.waterBudgetLabel = waterBudgetLabel;
    this.waterBudgetRemain = waterBudgetRemain;
    this.waterBudgetValue = waterBudgetValue;
    this.waterCard = waterCard;
    this.waterIndicator = waterIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWaterBudgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: inflates with a null parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWaterBudgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_water_budget, parent, false);
    // The root is attached here, only after inflating with attachToRoot false, so bind still gets
    // the root view. parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWaterBudgetBinding bind(@NonNull View rootView) {
    int id;
    // If water_budget_value and water_indicator are both missing, only water_budget_value is
    // reported, because the block breaks at the first failed lookup.
    missingId: {
      id = R.id.water_budget_label;
      TextView waterBudgetLabel = rootView.findViewById(id);
      if (waterBudgetLabel == null) {
        break missingId;
      }

      id = R.id.water_budget_remain;
      TextView waterBudgetRemain = rootView.findViewById(id);
      if (waterBudgetRemain == null) {
        break missingId;
      }

      id = R.id.water_budget_value;
      TextView waterBudgetValue = rootView.findViewById(id);
      if (waterBudgetValue == null) {
        break missingId;
      }

      id = R.id.water_card;
      MaterialCardView waterCard = rootView.findViewById(id);
      if (waterCard == null) {
        break missingId;
      }

      id = R.id.water_indicator;
      ProgressView waterIndicator = rootView.findViewById(id);
      if (waterIndicator == null) {
        break missingId;
      }

      return new ViewWaterBudgetBinding((FrameLayout) rootView, waterBudgetLabel,
          waterBudgetRemain, waterBudgetValue, waterCard, waterIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
