/*
 * Binds the fat budget layout to typed references: both inflate overloads build
 * R.layout.view_fat_budget and hand the root to bind, which finds three TextViews, a
 * MaterialCardView and a ProgressView by id. The first absent id stops the lookups and is thrown
 * by name.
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

public final class ViewFatBudgetBinding implements ViewBinding {
  /**
   * bind casts its argument to FrameLayout, so a root of another type throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView fatBudgetLabel;

  @NonNull
  public final TextView fatBudgetRemain;

  @NonNull
  public final TextView fatBudgetValue;

  @NonNull
  public final MaterialCardView fatCard;

  /**
   * Uses R.id.fat_indicator, the same constant ViewDietDiaryBinding binds, so on a root containing
   * both layouts findViewById returns whichever match it reaches first.
   */
  @NonNull
  public final ProgressView fatIndicator;

  private ViewFatBudgetBinding(@NonNull FrameLayout rootView, @NonNull TextView fatBudgetLabel,
      @NonNull TextView fatBudgetRemain, @NonNull TextView fatBudgetValue,
      @NonNull MaterialCardView fatCard, @NonNull ProgressView fatIndicator) {
    this.rootView = rootView;
    this.fatBudgetLabel = fatBudgetLabel;
    this.fatBudgetRemain = fatBudgetRemain;
    this.fatBudgetValue = fatBudgetValue;
    this.fatCard = fatCard;
    this.fatIndicator = fatIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFatBudgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFatBudgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps the return value the inflated
    // root; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_fat_budget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFatBudgetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is saved before its lookup; with fat_card missing, the three text lookups pass and
      // the exception names <package>:id/fat_card.
      id = R.id.fat_budget_label;
      TextView fatBudgetLabel = rootView.findViewById(id);
      if (fatBudgetLabel == null) {
        break missingId;
      }

      id = R.id.fat_budget_remain;
      TextView fatBudgetRemain = rootView.findViewById(id);
      if (fatBudgetRemain == null) {
        break missingId;
      }

      id = R.id.fat_budget_value;
      TextView fatBudgetValue = rootView.findViewById(id);
      if (fatBudgetValue == null) {
        break missingId;
      }

      id = R.id.fat_card;
      MaterialCardView fatCard = rootView.findViewById(id);
      if (fatCard == null) {
        break missingId;
      }

      id = R.id.fat_indicator;
      ProgressView fatIndicator = rootView.findViewById(id);
      if (fatIndicator == null) {
        break missingId;
      }

      return new ViewFatBudgetBinding((FrameLayout) rootView, fatBudgetLabel, fatBudgetRemain,
          fatBudgetValue, fatCard, fatIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
