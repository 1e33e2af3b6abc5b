/*
 * Binds height_dialog_layout, a LinearLayout holding two MaterialButtons, a Spinner, three
 * NumberPickers and a nested LinearLayout, to typed fields. inflate builds the tree from the
 * layout and passes its root to bind, which looks up seven children by ID and throws on the first
 * one missing. Only the lookup wiring lives here; the pickers' ranges and the spinner's items are
 * not set by this code.
 */
package com.jallavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jallavel.R;
import com.google.android.material.button.MaterialButton;

public final class HeightDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final NumberPicker cmPicker;

  @NonNull
  public final LinearLayout feetInchesLayout;

  @NonNull
  public final NumberPicker feetPicker;

  @NonNull
  public final Spinner heightUnitDropdown;

  @NonNull
  public final NumberPicker inchesPicker;

  @NonNull
  public final MaterialButton ok;

  private HeightDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton cancel, @NonNull NumberPicker cmPicker,
      @NonNull LinearLayout feetInchesLayout, @NonNull NumberPicker feetPicker,
      @NonNull Spinner heightUnitDropdown, @NonNull NumberPicker inchesPicker,
      @NonNull MaterialButton ok) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.cmPicker = cmPicker;
    this.feetInchesLayout = feetInchesLayout;
    this.feetPicker = feetPicker;
    this.heightUnitDropdown = heightUnitDropdown;
    this.inchesPicker = inchesPicker;
    this.ok = ok;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeightDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no container the root's layout parameters stay unset and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeightDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's layout parameters; the addView below does the
    // attaching and needs parent non-null.
    View root = inflater.inflate(R.layout.height_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeightDialogLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of checks is cancel, cm_picker, feet_inches_layout, feet_picker,
    // height_unit_dropdown, inches_picker, ok; id keeps the last ID tried, so with cm_picker and
    // ok both absent the exception names cm_picker.
    missingId: {
      id = R.id.cancel;
      MaterialButton cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cm_picker;
      NumberPicker cmPicker = rootView.findViewById(id);
      if (cmPicker == null) {
        break missingId;
      }

      id = R.id.feet_inches_layout;
      LinearLayout feetInchesLayout = rootView.findViewById(id);
      if (feetInchesLayout == null) {
        break missingId;
      }

      id = R.id.feet_picker;
      NumberPicker feetPicker = rootView.findViewById(id);
      if (feetPicker == null) {
        break missingId;
      }

      id = R.id.height_unit_dropdown;
      // findViewById searches the root and its descendants, so a nested view such as this Spinner
      // is found at any depth.
      Spinner heightUnitDropdown = rootView.findViewById(id);
      if (heightUnitDropdown == null) {
        break missingId;
      }

      id = R.id.inches_picker;
      NumberPicker inchesPicker = rootView.findViewById(id);
      if (inchesPicker == null) {
        break missingId;
      }

      // Finding a view with this ID that is not a MaterialButton throws ClassCastException here
      // instead of the missing-view exception.
      id = R.id.ok;
      MaterialButton ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; the layout's top element must be one.
      return new HeightDialogLayoutBinding((LinearLayout) rootView, cancel, cmPicker,
          feetInchesLayout, feetPicker, heightUnitDropdown, inchesPicker, ok);
    }
    // Builds the message from the resource name of id, in the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
