/*
 * Binds the daily water intake layout: inflate builds R.layout.view_daily_water_intake, optionally
 * adds it to a parent, and bind resolves one ImageView, two TextViews and a MaterialCardView by id
 * before creating the binding. Lookups run in field order and stop at the first id with no view.
 */
package com.jallavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jallavel.R;
import com.google.android.material.card.MaterialCardView;

public final class ViewDailyWaterIntakeBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the view it receives; a root of any other type throws
   * ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView aboutWaterIntake;

  @NonNull
  public final TextView labelWaterIntake;

  @NonNull
  public final MaterialCardView waterIntakeCard;

  @NonNull
  public final TextView waterIntakeValue;

  private ViewDailyWaterIntakeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView aboutWaterIntake, @NonNull TextView labelWaterIntake,
      @NonNull MaterialCardView waterIntakeCard, @NonNull TextView waterIntakeValue) {
    this.rootView = rootView;
    this.aboutWaterIntake = aboutWaterIntake;
    this.labelWaterIntake = labelWaterIntake;
    this.waterIntakeCard = waterIntakeCard;
    this.waterIntakeValue = waterIntakeValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDailyWaterIntakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDailyWaterIntakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation; adding the view
    // afterwards lets this method return the inflated root instead of the parent.
    View root = inflater.inflate(R.layout.view_daily_water_intake, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDailyWaterIntakeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.about_water_intake;
      // findViewById matches rootView itself or any descendant; a view of the wrong type fails the
      // implicit cast with ClassCastException instead of reaching the null check.
      ImageView aboutWaterIntake = rootView.findViewById(id);
      if (aboutWaterIntake == null) {
        break missingId;
      }

      id = R.id.label_water_intake;
      TextView labelWaterIntake = rootView.findViewById(id);
      if (labelWaterIntake == null) {
        break missingId;
      }

      id = R.id.water_intake_card;
      MaterialCardView waterIntakeCard = rootView.findViewById(id);
      if (waterIntakeCard == null) {
        break missingId;
      }

      id = R.id.water_intake_value;
      TextView waterIntakeValue = rootView.findViewById(id);
      if (waterIntakeValue == null) {
        break missingId;
      }

      return new ViewDailyWaterIntakeBinding((LinearLayout) rootView, aboutWaterIntake,
          labelWaterIntake, waterIntakeCard, waterIntakeValue);
    }
    // getResourceName turns the stored id into its package:type/entry name, which is the only
    // detail the message gives about which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
