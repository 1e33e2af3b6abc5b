/*
 * Binds the heart rate layout: inflate builds R.layout.view_heart_rate and bind resolves an
 * ImageView and five TextViews for the light, aerobic, anaerobic, interval and max values by id.
 * Lookups run in field order, and the first absent id ends them with an exception naming it.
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

public final class ViewHeartRateBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so a root of another type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView aboutHeartRate;

  @NonNull
  public final TextView aerobicHeartValue;

  @NonNull
  public final TextView anaerobicHeartValue;

  @NonNull
  public final TextView intervalHeartValue;

  @NonNull
  public final TextView lightHeartValue;

  @NonNull
  public final TextView maxHeartValue;

  /**
   * Five TextView parameters in a row mean a swapped argument still compiles; bind passes them in
   * the same alphabetical order as the fields.
   */
  private ViewHeartRateBinding(@NonNull LinearLayout rootView, @NonNull ImageView aboutHeartRate,
      @NonNull TextView aerobicHeartValue, @NonNull TextView anaerobicHeartValue,
      @NonNull TextView intervalHeartValue, @NonNull TextView lightHeartValue,
      @NonNull TextView maxHeartValue) {
    this.rootView = rootView;
    this.aboutHeartRate = aboutHeartRate;
    this.aerobicHeartValue = aerobicHeartValue;
    this.anaerobicHeartValue = anaerobicHeartValue;
    this.intervalHeartValue = intervalHeartValue;
    this.lightHeartValue = lightHeartValue;
    this.maxHeartValue = maxHeartValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeartRateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater nothing to build layout params from, so the root's own size
    // attributes are not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching afterwards keeps the inflated root as the return value; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_heart_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeartRateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup; if only interval_heart_value is absent, three lookups pass
      // and id ends as R.id.interval_heart_value.
      id = R.id.about_heart_rate;
      ImageView aboutHeartRate = rootView.findViewById(id);
      if (aboutHeartRate == null) {
        break missingId;
      }

      id = R.id.aerobic_heart_value;
      TextView aerobicHeartValue = rootView.findViewById(id);
      if (aerobicHeartValue == null) {
        break missingId;
      }

      id = R.id.anaerobic_heart_value;
      TextView anaerobicHeartValue = rootView.findViewById(id);
      if (anaerobicHeartValue == null) {
        break missingId;
      }

      id = R.id.interval_heart_value;
      TextView intervalHeartValue = rootView.findViewById(id);
      if (intervalHeartValue == null) {
        break missingId;
      }

      id = R.id.light_heart_value;
      TextView lightHeartValue = rootView.findViewById(id);
      if (lightHeartValue == null) {
        break missingId;
      }

      id = R.id.max_heart_value;
      TextView maxHeartValue = rootView.findViewById(id);
      if (maxHeartValue == null) {
        break missingId;
      }

      return new ViewHeartRateBinding((LinearLayout) rootView, aboutHeartRate, aerobicHeartValue,
          anaerobicHeartValue, intervalHeartValue, lightHeartValue, maxHeartValue);
    }
    // getResourceName gives the package:type/entry form, so the message names only that first
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
