/*
 * Binds the custom_calorie_intake layout, a LinearLayout holding an EditText, two MaterialButtons
 * and two TextViews, to public final fields. Either inflate overload produces the root view and
 * hands it to bind. bind finds the five children in order and throws a NullPointerException naming
 * the first absent ID. The instance cannot change once built.
 */
package com.jallavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jallavel.R;
import com.google.android.material.button.MaterialButton;

public final class CustomCalorieIntakeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText calAmountEdit;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final MaterialButton ok;

  @NonNull
  public final TextView waterUnit;

  @NonNull
  public final TextView yourRecommendedCal;

  private CustomCalorieIntakeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText calAmountEdit, @NonNull MaterialButton cancel, @NonNull MaterialButton ok,
      @NonNull TextView waterUnit, @NonNull TextView yourRecommendedCal) {
    this.rootView = rootView;
    this.calAmountEdit = calAmountEdit;
    this.cancel = cancel;
    this.ok = ok;
    this.waterUnit = waterUnit;
    this.yourRecommendedCal = yourRecommendedCal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCalorieIntakeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the view is neither attached nor given parent-derived layout params; a caller
    // that shows it later must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCalorieIntakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_calorie_intake, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCalorieIntakeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cal_amount_edit;
      EditText calAmountEdit = rootView.findViewById(id);
      if (calAmountEdit == null) {
        break missingId;
      }

      // R.id.cancel and R.id.ok are plain IDs that other layouts can also use. findViewById only
      // searches beneath rootView, so views with the same IDs elsewhere do not interfere.
      id = R.id.cancel;
      MaterialButton cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.ok;
      MaterialButton ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.water_unit;
      TextView waterUnit = rootView.findViewById(id);
      if (waterUnit == null) {
        break missingId;
      }

      id = R.id.your_recommended_cal;
      TextView yourRecommendedCal = rootView.findViewById(id);
      if (yourRecommendedCal == null) {
        break missingId;
      }

      // All five lookups succeeded, so every argument passed to the constructor is non-null,
      // matching the @NonNull annotations on the fields.
      return new CustomCalorieIntakeBinding((LinearLayout) rootView, calAmountEdit, cancel, ok,
          waterUnit, yourRecommendedCal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
