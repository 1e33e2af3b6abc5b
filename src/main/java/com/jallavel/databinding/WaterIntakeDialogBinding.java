/*
 * Gives typed access to seven views of the water_intake_dialog layout: four MaterialButtons, an
 * EditText, a TextView and a Spinner under a LinearLayout root. inflate builds the layout and
 * forwards its root to bind, and bind can also wrap a root inflated elsewhere. Each child is found
 * by ID in field order, and the first one missing stops binding with a NullPointerException
 * carrying its resource name. The instance only stores references; click handling and spinner
 * entries are left to the code that uses it.
 */
package com.jallavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jallavel.R;
import com.google.android.material.button.MaterialButton;

// Binding class for 'water_intake_dialog.xml'.
public final class WaterIntakeDialogBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton logWater;

  @NonNull
  public final MaterialButton ml1000;

  @NonNull
  public final MaterialButton ml250;

  @NonNull
  public final MaterialButton ml500;

  @NonNull
  public final EditText waterAmountEdit;

  @NonNull
  public final TextView waterUnit;

  /**
   * This class sets no entries or selection listener on the Spinner, so it shows no choices until
   * an adapter is attached.
   */
  @NonNull
  public final Spinner waterUnitDropdown;

  private WaterIntakeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton logWater, @NonNull MaterialButton ml1000,
      @NonNull MaterialButton ml250, @NonNull MaterialButton ml500,
      @NonNull EditText waterAmountEdit, @NonNull TextView waterUnit,
      @NonNull Spinner waterUnitDropdown) {
    this.rootView = rootView;
    this.logWater = logWater;
    this.ml1000 = ml1000;
    this.ml250 = ml250;
    this.ml500 = ml500;
    this.waterAmountEdit = waterAmountEdit;
    this.waterUnit = waterUnit;
    this.waterUnitDropdown = waterUnitDropdown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaterIntakeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller adds getRoot() wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaterIntakeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. The explicit addView below runs only when
    // attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.water_intake_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaterIntakeDialogBinding bind(@NonNull View rootView) {
    int id;
    // If ml_250 is absent, log_water and ml_1000 resolve, the third lookup breaks and the message
    // names ml_250; the remaining four views are not searched.
    missingId: {
      id = R.id.log_water;
      MaterialButton logWater = rootView.findViewById(id);
      if (logWater == null) {
        break missingId;
      }

      id = R.id.ml_1000;
      MaterialButton ml1000 = rootView.findViewById(id);
      if (ml1000 == null) {
        break missingId;
      }

      id = R.id.ml_250;
      MaterialButton ml250 = rootView.findViewById(id);
      if (ml250 == null) {
        break missingId;
      }

      id = R.id.ml_500;
      MaterialButton ml500 = rootView.findViewById(id);
      if (ml500 == null) {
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

      id = R.id.water_unit_dropdown;
      Spinner waterUnitDropdown = rootView.findViewById(id);
      if (waterUnitDropdown == null) {
        break missingId;
      }

      return new WaterIntakeDialogBinding((LinearLayout) rootView, logWater, ml1000, ml250, ml500,
          waterAmountEdit, waterUnit, waterUnitDropdown);
    }
    // Builds the message from the last id assigned, which is always the ID whose lookup returned
    // null, since this line is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
