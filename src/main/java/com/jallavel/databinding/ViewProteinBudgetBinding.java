/*
 * Wraps the view_protein_budget layout and exposes a MaterialCardView, a ProgressView and three
 * TextViews as typed fields. Both inflate overloads build R.layout.view_protein_budget and
 * delegate to bind. bind finds the five children by ID in a fixed order and throws with the name
 * of the first one missing. On success it stores the root, cast to FrameLayout, with the children
 * in an instance whose fields are all final.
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

public final class ViewProteinBudgetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView proteinBudgetLabel;

  @NonNull
  public final TextView proteinBudgetRemain;

  @NonNull
  public final TextView proteinBudgetValue;

  @NonNull
  public final MaterialCardView proteinCard;

  /**
   * ProgressView from the com.abhinav.progress_view library. Its value is not set here, so callers
   * update it after binding.
   */
  @NonNull
  public final ProgressView proteinIndicator;

  private ViewProteinBudgetBinding(@NonNull FrameLayout rootView,
      @NonNull TextView proteinBudgetLabel, @NonNull TextView proteinBudgetRemain,
      @NonNull TextView proteinBudgetValue, @NonNull MaterialCardView proteinCard,
      @NonNull ProgressView proteinIndicator) {
    this.rootView = rootView;
    this.proteinBudgetLabel = proteinBudgetLabel;
    this.proteinBudgetRemain = proteinBudgetRemain;
    this.proteinBudgetValue = proteinBudgetValue;
    this.proteinCard = proteinCard;
    this.proteinIndicator = proteinIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProteinBudgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProteinBudgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that bind receives the layout's own root, not
    // the parent, which the inflater would return if it attached. Attaching to parent, when asked,
    // is done explicitly below.
    View root = inflater.inflate(R.layout.view_protein_budget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProteinBudgetBinding bind(@NonNull View rootView) {
    int id;
    // If protein_card is missing, for example, the three TextView lookups before it succeed and
    // the exception names protein_card; protein_indicator is then never searched.
    missingId: {
      id = R.id.protein_budget_label;
      TextView proteinBudgetLabel = rootView.findViewById(id);
      if (proteinBudgetLabel == null) {
        break missingId;
      }

      id = R.id.protein_budget_remain;
      TextView proteinBudgetRemain = rootView.findViewById(id);
      if (proteinBudgetRemain == null) {
        break missingId;
      }

      id = R.id.protein_budget_value;
      TextView proteinBudgetValue = rootView.findViewById(id);
      if (proteinBudgetValue == null) {
        break missingId;
      }

      id = R.id.protein_card;
      MaterialCardView proteinCard = rootView.findViewById(id);
      if (proteinCard == null) {
        break missingId;
      }

      id = R.id.protein_indicator;
      ProgressView proteinIndicator = rootView.findViewById(id);
      if (proteinIndicator == null) {
        break missingId;
      }

      return new ViewProteinBudgetBinding((FrameLayout) rootView, proteinBudgetLabel,
          proteinBudgetRemain, proteinBudgetValue, proteinCard, proteinIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
