/*
 * Gives typed access to the views of the custom_water_intake layout, whose LinearLayout root holds
 * two material buttons, a text field and two labels. Both inflate overloads build the view tree
 * and pass its root to bind. bind resolves every child by id and constructs the binding only when
 * all five are present, so an instance never has a null field.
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

public final class CustomWaterIntakeBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot, which returns it already typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final MaterialButton ok;

  @NonNull
  public final EditText waterAmountEdit;

  @NonNull
  public final TextView waterUnit;

  @NonNull
  public final TextView yourRecommendedBased;

  private CustomWaterIntakeBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton cancel,
      @NonNull MaterialButton ok, @NonNull EditText waterAmountEdit, @NonNull TextView waterUnit,
      @NonNull TextView yourRecommendedBased) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.ok = ok;
    this.waterAmountEdit = waterAmountEdit;
    this.waterUnit = waterUnit;
    this.yourRecommendedBased = yourRecommendedBased;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomWaterIntakeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place the returned root
    // wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomWaterIntakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params; the
    // addView below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_water_intake, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomWaterIntakeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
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

      id = R.id.water_amount_edit;
      EditText waterAmountEdit = rootView.findViewById(id);
      if (waterAmountEdit == null) {
        break missingId;
      }

      id = R.id.water_unit;
      TextView waterUnit = rootView.findViewById(id);
      if (waterUnit == null) {
        break missingId;
      }

      id = R.id.your_recommended_based;
      TextView yourRecommendedBased = rootView.findViewById(id);
      if (yourRecommendedBased == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast throws ClassCastException if the
      // root view is not a LinearLayout.
      return new CustomWaterIntakeBinding((LinearLayout) rootView, cancel, ok, waterAmountEdit,
          waterUnit, yourRecommendedBased);
    }
    // id still holds the identifier that failed: if cancel resolves but ok does not, the break
    // leaves id at R.id.ok and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
