/*
 * Binds the common_diet_item layout, a ConstraintLayout root with two TextViews, to final fields.
 * bind resolves both TextViews under the supplied root and returns the binding. If either is
 * absent, it throws a NullPointerException carrying the resource name of whichever TextView was
 * missing first.
 */
package com.jallavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jallavel.R;

public final class CommonDietItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textDietName;

  @NonNull
  public final TextView textDietPercentage;

  private CommonDietItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textDietName, @NonNull TextView textDietPercentage) {
    this.rootView = rootView;
    this.textDietName = textDietName;
    this.textDietPercentage = textDietPercentage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDietItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDietItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and the false flag keeps root as the inflated
    // item view. A true attachToParent adds the view afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.common_diet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDietItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_diet_name;
      TextView textDietName = rootView.findViewById(id);
      if (textDietName == null) {
        break missingId;
      }

      id = R.id.text_diet_percentage;
      TextView textDietPercentage = rootView.findViewById(id);
      if (textDietPercentage == null) {
        break missingId;
      }

      return new CommonDietItemBinding((ConstraintLayout) rootView, textDietName,
          textDietPercentage);
    }
    // getResourceName turns the stored integer ID back into its resource name, so the exception
    // message says which view was absent rather than printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
