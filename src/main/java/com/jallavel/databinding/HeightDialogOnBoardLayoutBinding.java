/*
 * Binds height_dialog_on_board_layout, a LinearLayout with three EditTexts, two nested
 * LinearLayouts, a TextView and a Spinner, to typed fields. inflate builds the tree and hands the
 * root to bind, which finds each child by ID in a fixed order, throwing on the first absent one
 * with its resource name, and otherwise returns a holder of final fields. Nothing here reads or
 * converts the entered values.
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

public final class HeightDialogOnBoardLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText cmEditText;

  @NonNull
  public final LinearLayout cmLayout;

  @NonNull
  public final LinearLayout ftAndInLayout;

  @NonNull
  public final EditText ftEditText;

  @NonNull
  public final TextView heightUnit;

  @NonNull
  public final Spinner heightUnitDropdown;

  @NonNull
  public final EditText inEditText;

  private HeightDialogOnBoardLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText cmEditText, @NonNull LinearLayout cmLayout,
      @NonNull LinearLayout ftAndInLayout, @NonNull EditText ftEditText,
      @NonNull TextView heightUnit, @NonNull Spinner heightUnitDropdown,
      @NonNull EditText inEditText) {
    this.rootView = rootView;
    this.cmEditText = cmEditText;
    this.cmLayout = cmLayout;
    this.ftAndInLayout = ftAndInLayout;
    this.ftEditText = ftEditText;
    this.heightUnit = heightUnit;
    this.heightUnitDropdown = heightUnitDropdown;
    this.inEditText = inEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeightDialogOnBoardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no container leaves the root's layout parameters unset and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeightDialogOnBoardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, the inflater builds the root's layout parameters from it but does not attach;
    // the explicit addView does, and it requires parent to be non-null.
    View root = inflater.inflate(R.layout.height_dialog_on_board_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeightDialogOnBoardLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is assigned before each search, the throw after the block reports the ID whose
    // lookup failed; e.g. if height_unit is absent while the four earlier views exist, the message
    // names height_unit.
    missingId: {
      id = R.id.cm_edit_text;
      EditText cmEditText = rootView.findViewById(id);
      if (cmEditText == null) {
        break missingId;
      }

      id = R.id.cm_layout;
      LinearLayout cmLayout = rootView.findViewById(id);
      if (cmLayout == null) {
        break missingId;
      }

      id = R.id.ft_and_in_layout;
      LinearLayout ftAndInLayout = rootView.findViewById(id);
      if (ftAndInLayout == null) {
        break missingId;
      }

      id = R.id.ft_edit_text;
      // The generic findViewById result is cast to the declared type, so a view with this ID of
      // another class throws ClassCastException.
      EditText ftEditText = rootView.findViewById(id);
      if (ftEditText == null) {
        break missingId;
      }

      id = R.id.height_unit;
      TextView heightUnit = rootView.findViewById(id);
      if (heightUnit == null) {
        break missingId;
      }

      id = R.id.height_unit_dropdown;
      Spinner heightUnitDropdown = rootView.findViewById(id);
      if (heightUnitDropdown == null) {
        break missingId;
      }

      id = R.id.in_edit_text;
      EditText inEditText = rootView.findViewById(id);
      if (inEditText == null) {
        break missingId;
      }

      // All seven lookups succeeded; the root must be a LinearLayout for this cast.
      return new HeightDialogOnBoardLayoutBinding((LinearLayout) rootView, cmEditText, cmLayout,
          ftAndInLayout, ftEditText, heightUnit, heightUnitDropdown, inEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
