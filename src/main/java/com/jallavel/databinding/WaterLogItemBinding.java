/*
 * Binds the three child views of the water_log_item layout to typed fields. It can inflate the
 * layout first or work on a view that is already inflated. Both inflate overloads end in bind.
 * bind looks up each required view in turn and throws with the resource name of the first one it
 * cannot find.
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

public final class WaterLogItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView deleteWater;

  @NonNull
  public final TextView waterAmount;

  private WaterLogItemBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull ImageView deleteWater, @NonNull TextView waterAmount) {
    this.rootView = rootView;
    this.date = date;
    this.deleteWater = deleteWater;
    this.waterAmount = waterAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaterLogItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaterLogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand. When attachToParent is
    // true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.water_log_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaterLogItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block with id still naming the missing view.
    // Reaching the return inside means all three lookups succeeded.
    missingId: {
      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.delete_water;
      ImageView deleteWater = rootView.findViewById(id);
      if (deleteWater == null) {
        break missingId;
      }

      id = R.id.water_amount;
      TextView waterAmount = rootView.findViewById(id);
      if (waterAmount == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new WaterLogItemBinding((LinearLayout) rootView, date, deleteWater, waterAmount);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
