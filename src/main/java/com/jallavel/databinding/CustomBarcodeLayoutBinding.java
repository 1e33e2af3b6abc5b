/*
 * Wraps a layout whose views are added straight into a caller-supplied parent, so the binding's
 * root is that parent and it keeps no child references.
 */
package com.jallavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.jallavel.R;

import java.util.Objects;

public final class CustomBarcodeLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private CustomBarcodeLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBarcodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent and returns parent, which is
    // why bind receives parent rather than a new root.
    inflater.inflate(R.layout.custom_barcode_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static CustomBarcodeLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CustomBarcodeLayoutBinding(rootView);
  }
}
