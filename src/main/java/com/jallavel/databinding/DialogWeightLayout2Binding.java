/*
 * Wraps the dialog_weight_layout2 view tree: a LinearLayout root containing an edit field, a
 * nested LinearLayout, a unit label and a spinner. inflate builds the tree and passes its root to
 * bind, which finds each child by id in a fixed order. bind creates the binding only when all four
 * are found and otherwise throws before any instance exists.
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

public final class DialogWeightLayout2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText weightEditText;

  @NonNull
  public final LinearLayout weightLayout;

  @NonNull
  public final TextView weightUnit;

  @NonNull
  public final Spinner weightUnitDropdown;

  private DialogWeightLayout2Binding(@NonNull LinearLayout rootView,
      @NonNull EditText weightEditText, @NonNull LinearLayout weightLayout,
      @NonNull TextView weightUnit, @NonNull Spinner weightUnitDropdown) {
    this.rootView = rootView;
    this.weightEditText = weightEditText;
    this.weightLayout = weightLayout;
    this.weightUnit = weightUnit;
    this.weightUnitDropdown = weightUnitDropdown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWeightLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that never attaches the result; the returned root has no parent until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWeightLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_weight_layout2, parent, false);
    // Attachment is done here rather than by the inflater; passing true with a null parent makes
    // addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWeightLayout2Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.weight_edit_text;
      // findViewById infers its return type from this variable, so a view with this id but a
      // different class throws ClassCastException here instead of returning null.
      EditText weightEditText = rootView.findViewById(id);
      if (weightEditText == null) {
        break missingId;
      }

      id = R.id.weight_layout;
      LinearLayout weightLayout = rootView.findViewById(id);
      if (weightLayout == null) {
        break missingId;
      }

      id = R.id.weight_unit;
      TextView weightUnit = rootView.findViewById(id);
      if (weightUnit == null) {
        break missingId;
      }

      id = R.id.weight_unit_dropdown;
      Spinner weightUnitDropdown = rootView.findViewById(id);
      if (weightUnitDropdown == null) {
        break missingId;
      }

      return new DialogWeightLayout2Binding((LinearLayout) rootView, weightEditText, weightLayout,
          weightUnit, weightUnitDropdown);
    }
    // Example: if weight_edit_text and weight_layout resolve but weight_unit does not, id equals
    // R.id.weight_unit when the break jumps here, so that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
