/*
 * Binds the custom_macro_bottomsheet layout, rooted at a MaterialCardView, to two MaterialButtons
 * and three TextInputEditText fields. bind checks the five children in declared field order and
 * builds the binding only when all are found. A missing child causes a NullPointerException naming
 * its resource. Both inflate overloads only supply the root that bind searches.
 */
package com.jallavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jallavel.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

public final class CustomMacroBottomsheetBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final TextInputEditText carbPercentageValue;

  @NonNull
  public final TextInputEditText fatPercentageValue;

  @NonNull
  public final MaterialButton ok;

  @NonNull
  public final TextInputEditText proteinPercentageValue;

  private CustomMacroBottomsheetBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton cancel, @NonNull TextInputEditText carbPercentageValue,
      @NonNull TextInputEditText fatPercentageValue, @NonNull MaterialButton ok,
      @NonNull TextInputEditText proteinPercentageValue) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.carbPercentageValue = carbPercentageValue;
    this.fatPercentageValue = fatPercentageValue;
    this.ok = ok;
    this.proteinPercentageValue = proteinPercentageValue;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMacroBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMacroBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the MaterialCardView as the returned view so bind
    // can search and cast it. Attaching is done separately by addView, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_macro_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMacroBottomsheetBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit for every failed lookup, and on a break id holds the last
    // ID assigned. If cancel and carb_percentage_value are found but fat_percentage_value is not,
    // the message names fat_percentage_value.
    missingId: {
      id = R.id.cancel;
      MaterialButton cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.carb_percentage_value;
      TextInputEditText carbPercentageValue = rootView.findViewById(id);
      if (carbPercentageValue == null) {
        break missingId;
      }

      id = R.id.fat_percentage_value;
      TextInputEditText fatPercentageValue = rootView.findViewById(id);
      if (fatPercentageValue == null) {
        break missingId;
      }

      id = R.id.ok;
      MaterialButton ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.protein_percentage_value;
      TextInputEditText proteinPercentageValue = rootView.findViewById(id);
      if (proteinPercentageValue == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a MaterialCardView; any other root type
      // fails here with a ClassCastException.
      return new CustomMacroBottomsheetBinding((MaterialCardView) rootView, cancel,
          carbPercentageValue, fatPercentageValue, ok, proteinPercentageValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
