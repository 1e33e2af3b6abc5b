/*
 * Exposes the views of the dialog_weight_layout layout: a LinearLayout root holding cancel and ok
 * buttons, a unit label, two NumberPickers and a unit spinner. A binding comes from inflate, which
 * creates the tree, or straight from bind when the tree already exists. bind checks all six
 * children before calling the private constructor. The fields are final, so a binding always
 * refers to the views of the one tree it was built from.
 */
package com.jallavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jallavel.R;

public final class DialogWeightLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button ok;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final NumberPicker weightDecimalPicker;

  @NonNull
  public final NumberPicker weightPicker;

  @NonNull
  public final Spinner weightUnitDropdown;

  private DialogWeightLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
      @NonNull Button ok, @NonNull TextView unitText, @NonNull NumberPicker weightDecimalPicker,
      @NonNull NumberPicker weightPicker, @NonNull Spinner weightUnitDropdown) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.ok = ok;
    this.unitText = unitText;
    this.weightDecimalPicker = weightDecimalPicker;
    this.weightPicker = weightPicker;
    this.weightUnitDropdown = weightUnitDropdown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWeightLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is detached and has no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWeightLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params for
    // that container without adding the root; the conditional addView then attaches it only on
    // request.
    View root = inflater.inflate(R.layout.dialog_weight_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWeightLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      // Lookups run in the order cancel, ok, unit_text, weight_decimal_picker, weight_picker,
      // weight_unit_dropdown; for example, with both ok and weight_picker absent, only ok is
      // reported.
      id = R.id.cancel;
      Button cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.ok;
      Button ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.unit_text;
      TextView unitText = rootView.findViewById(id);
      if (unitText == null) {
        break missingId;
      }

      id = R.id.weight_decimal_picker;
      NumberPicker weightDecimalPicker = rootView.findViewById(id);
      if (weightDecimalPicker == null) {
        break missingId;
      }

      id = R.id.weight_picker;
      NumberPicker weightPicker = rootView.findViewById(id);
      if (weightPicker == null) {
        break missingId;
      }

      id = R.id.weight_unit_dropdown;
      Spinner weightUnitDropdown = rootView.findViewById(id);
      if (weightUnitDropdown == null) {
        break missingId;
      }

      // Only reached when all six lookups returned non-null; the root itself must be a
      // LinearLayout or the cast fails.
      return new DialogWeightLayoutBinding((LinearLayout) rootView, cancel, ok, unitText,
          weightDecimalPicker, weightPicker, weightUnitDropdown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
