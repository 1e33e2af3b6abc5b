/*
 * Binds a layout whose root TextView is also its only named view, so the binding exposes the same
 * object twice: through getRoot and as spinnerListItem. Both inflate overloads end in bind.
 */
package com.jallavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jallavel.R;

public final class SpinnerListStyleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same instance as rootView, so a change made through either reference applies to the one shared
   * view.
   */
  @NonNull
  public final TextView spinnerListItem;

  private SpinnerListStyleBinding(@NonNull TextView rootView, @NonNull TextView spinnerListItem) {
    this.rootView = rootView;
    this.spinnerListItem = spinnerListItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerListStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerListStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_list_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerListStyleBinding bind(@NonNull View rootView) {
    // Needed because no lookup runs here; without it a null root would pass both casts and be
    // stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No search is made; the root is used directly, and a non-TextView root throws
    // ClassCastException here.
    TextView spinnerListItem = (TextView) rootView;

    return new SpinnerListStyleBinding((TextView) rootView, spinnerListItem);
  }
}
