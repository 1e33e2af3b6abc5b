/*
 * Binds the barcode_scanner_fragment layout, whose LinearLayout root holds a ProgressBar, a
 * Toolbar and a MaterialCardView, to typed fields. Callers get an instance from either inflate
 * overload, or by passing an already inflated root to bind. bind checks the three views in a fixed
 * order and stops at the first absent one.
 */
package com.jallavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.jallavel.R;
import com.google.android.material.card.MaterialCardView;

public final class BarcodeScannerFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar barcodeLoadingProgress;

  @NonNull
  public final Toolbar barcodeToolbar;

  @NonNull
  public final MaterialCardView barcodeViewContainer;

  private BarcodeScannerFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar barcodeLoadingProgress, @NonNull Toolbar barcodeToolbar,
      @NonNull MaterialCardView barcodeViewContainer) {
    this.rootView = rootView;
    this.barcodeLoadingProgress = barcodeLoadingProgress;
    this.barcodeToolbar = barcodeToolbar;
    this.barcodeViewContainer = barcodeViewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarcodeScannerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarcodeScannerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.barcode_scanner_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarcodeScannerFragmentBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block and reassigned before each lookup, so after a break
    // it still holds the ID of the missing view. For example, if the progress bar is found but the
    // toolbar is not, id is R.id.barcode_toolbar when the exception is built.
    int id;
    missingId: {
      id = R.id.barcode_loading_progress;
      ProgressBar barcodeLoadingProgress = rootView.findViewById(id);
      if (barcodeLoadingProgress == null) {
        break missingId;
      }

      id = R.id.barcode_toolbar;
      Toolbar barcodeToolbar = rootView.findViewById(id);
      if (barcodeToolbar == null) {
        break missingId;
      }

      id = R.id.barcodeView_container;
      MaterialCardView barcodeViewContainer = rootView.findViewById(id);
      if (barcodeViewContainer == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a LinearLayout; any other root type fails here
      // with a ClassCastException even when all three children exist.
      return new BarcodeScannerFragmentBinding((LinearLayout) rootView, barcodeLoadingProgress,
          barcodeToolbar, barcodeViewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
