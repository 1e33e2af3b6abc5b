/*
 * Binds the fragment_setting layout, rooted at a FrameLayout, to typed fields for its setting
 * rows, their value labels and a ProgressBar. As in the sibling bindings, inflate creates the tree
 * and hands it to bind. bind looks up nine IDs in a fixed order and either builds the instance or
 * throws a NullPointerException naming the first ID it could not find. Each row container and its
 * value TextView are separate fields.
 */
package com.jallavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jallavel.R;

public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout feedback;

  @NonNull
  public final LinearLayout heightUnit;

  @NonNull
  public final TextView heightUnitValue;

  /**
   * Typed as LinearLayout here, while FragmentUpSellBinding maps the same restore_purchase ID name
   * to a TextView; each binding uses the type its own layout declares, so code shared by both
   * screens cannot treat the two fields as one type.
   */
  @NonNull
  public final LinearLayout restorePurchase;

  @NonNull
  public final ProgressBar restorePurchaseBar;

  @NonNull
  public final LinearLayout waterUnit;

  @NonNull
  public final TextView waterUnitValue;

  @NonNull
  public final LinearLayout weightUnit;

  @NonNull
  public final TextView weightUnitValue;

  private FragmentSettingBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout feedback,
      @NonNull LinearLayout heightUnit, @NonNull TextView heightUnitValue,
      @NonNull LinearLayout restorePurchase, @NonNull ProgressBar restorePurchaseBar,
      @NonNull LinearLayout waterUnit, @NonNull TextView waterUnitValue,
      @NonNull LinearLayout weightUnit, @NonNull TextView weightUnitValue) {
    this.rootView = rootView;
    this.feedback = feedback;
    this.heightUnit = heightUnit;
    this.heightUnitValue = heightUnitValue;
    this.restorePurchase = restorePurchase;
    this.restorePurchaseBar = restorePurchaseBar;
    this.waterUnit = waterUnit;
    this.waterUnitValue = waterUnitValue;
    this.weightUnit = weightUnit;
    this.weightUnitValue = weightUnitValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with the parent only for layout parameters and attaches through addView, and only
   * when attachToParent is true; a null parent is then not allowed.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its resource name.
    int id;
    // Feedback is checked first, then the height, restore-purchase, water and weight pairs; this
    // order decides which ID is reported, so with heightUnit present and height_unit_value absent
    // the message names height_unit_value.
    missingId: {
      id = R.id.feedback;
      LinearLayout feedback = rootView.findViewById(id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.height_unit;
      LinearLayout heightUnit = rootView.findViewById(id);
      if (heightUnit == null) {
        break missingId;
      }

      id = R.id.height_unit_value;
      TextView heightUnitValue = rootView.findViewById(id);
      if (heightUnitValue == null) {
        break missingId;
      }

      id = R.id.restore_purchase;
      LinearLayout restorePurchase = rootView.findViewById(id);
      if (restorePurchase == null) {
        break missingId;
      }

      id = R.id.restore_purchase_bar;
      ProgressBar restorePurchaseBar = rootView.findViewById(id);
      if (restorePurchaseBar == null) {
        break missingId;
      }

      id = R.id.water_unit;
      LinearLayout waterUnit = rootView.findViewById(id);
      if (waterUnit == null) {
        break missingId;
      }

      id = R.id.water_unit_value;
      TextView waterUnitValue = rootView.findViewById(id);
      if (waterUnitValue == null) {
        break missingId;
      }

      id = R.id.weight_unit;
      LinearLayout weightUnit = rootView.findViewById(id);
      if (weightUnit == null) {
        break missingId;
      }

      id = R.id.weight_unit_value;
      TextView weightUnitValue = rootView.findViewById(id);
      if (weightUnitValue == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so the layout's root element must be that type or bind
      // fails here after all nine lookups succeed.
      return new FragmentSettingBinding((FrameLayout) rootView, feedback, heightUnit,
          heightUnitValue, restorePurchase, restorePurchaseBar, waterUnit, waterUnitValue,
          weightUnit, weightUnitValue);
    }
    // Reached only through a break, so id always holds the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
