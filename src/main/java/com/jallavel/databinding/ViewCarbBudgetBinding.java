/*
 * Binds the carb budget layout to typed view references: both inflate overloads build
 * R.layout.view_carb_budget and pass its root to bind, which looks up five children by id and
 * throws on the first one that is absent. The fields are set once in the private constructor, so
 * an instance exists only after every view was found.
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

public final class ViewCarbBudgetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView carbBudgetLabel;

  @NonNull
  public final TextView carbBudgetRemain;

  @NonNull
  public final TextView carbBudgetValue;

  @NonNull
  public final MaterialCardView carbCard;

  @NonNull
  public final ProgressView carbIndicator;

  private ViewCarbBudgetBinding(@NonNull FrameLayout rootView, @NonNull TextView carbBudgetLabel,
      @NonNull TextView carbBudgetRemain, @NonNull TextView carbBudgetValue,
      @NonNull MaterialCardView carbCard, @NonNull ProgressView carbIndicator) {
    this.rootView = rootView;
    this.carbBudgetLabel = carbBudgetLabel;
    this.carbBudgetRemain = carbBudgetRemain;
    this.carbBudgetValue = carbBudgetValue;
    this.carbCard = carbCard;
    this.carbIndicator = carbIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCarbBudgetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, so the root's own
    // width and height attributes are not applied until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCarbBudgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand afterwards keeps the return value the inflated root rather than parent;
    // attachToParent true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.view_carb_budget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCarbBudgetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves id naming the view that was not
      // found.
      id = R.id.carb_budget_label;
      TextView carbBudgetLabel = rootView.findViewById(id);
      if (carbBudgetLabel == null) {
        break missingId;
      }

      id = R.id.carb_budget_remain;
      TextView carbBudgetRemain = rootView.findViewById(id);
      if (carbBudgetRemain == null) {
        break missingId;
      }

      id = R.id.carb_budget_value;
      TextView carbBudgetValue = rootView.findViewById(id);
      if (carbBudgetValue == null) {
        break missingId;
      }

      id = R.id.carb_card;
      MaterialCardView carbCard = rootView.findViewById(id);
      if (carbCard == null) {
        break missingId;
      }

      id = R.id.carb_indicator;
      ProgressView carbIndicator = rootView.findViewById(id);
      if (carbIndicator == null) {
        break missingId;
      }

      return new ViewCarbBudgetBinding((FrameLayout) rootView, carbBudgetLabel, carbBudgetRemain,
          carbBudgetValue, carbCard, carbIndicator);
    }
    // For example, a layout lacking only carb_budget_remain passes the label check and throws
    // "Missing required view with ID: <package>:id/carb_budget_remain".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
