/*
 * Exposes the conversion_activity layout as typed fields: a RelativeLayout root, a TextView, four
 * RepMaxView instances, a FrameLayout and a ScrollView. bind walks seven findViewById lookups in
 * field order. The first that returns null ends the labeled block, and the method throws with that
 * view's resource name, so a partly filled binding is never built. The four RepMaxView fields
 * share one type, so the ID, not the type, decides which view each field receives.
 */
package com.jallavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jallavel.R;
import com.jallavel.ui.onerepmax.RepMaxView;

public final class ConversionActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView copyText;

  @NonNull
  public final RepMaxView kgConverted;

  @NonNull
  public final RepMaxView kgInput;

  @NonNull
  public final RepMaxView lbsConverted;

  @NonNull
  public final RepMaxView lbsInput;

  @NonNull
  public final FrameLayout numbersContainer;

  @NonNull
  public final ScrollView scrollView1;

  private ConversionActivityBinding(@NonNull RelativeLayout rootView, @NonNull TextView copyText,
      @NonNull RepMaxView kgConverted, @NonNull RepMaxView kgInput,
      @NonNull RepMaxView lbsConverted, @NonNull RepMaxView lbsInput,
      @NonNull FrameLayout numbersContainer, @NonNull ScrollView scrollView1) {
    this.rootView = rootView;
    this.copyText = copyText;
    this.kgConverted = kgConverted;
    this.kgInput = kgInput;
    this.lbsConverted = lbsConverted;
    this.lbsInput = lbsInput;
    this.numbersContainer = numbersContainer;
    this.scrollView1 = scrollView1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.conversion_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversionActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.copy_text;
      TextView copyText = rootView.findViewById(id);
      if (copyText == null) {
        break missingId;
      }

      // findViewById returns whatever view carries this ID, assigned to a RepMaxView variable. If
      // the layout put a different view class under R.id.kg_converted, the assignment would fail
      // with a ClassCastException rather than the missing-ID exception.
      id = R.id.kg_converted;
      RepMaxView kgConverted = rootView.findViewById(id);
      if (kgConverted == null) {
        break missingId;
      }

      id = R.id.kg_input;
      RepMaxView kgInput = rootView.findViewById(id);
      if (kgInput == null) {
        break missingId;
      }

      id = R.id.lbs_converted;
      RepMaxView lbsConverted = rootView.findViewById(id);
      if (lbsConverted == null) {
        break missingId;
      }

      id = R.id.lbs_input;
      RepMaxView lbsInput = rootView.findViewById(id);
      if (lbsInput == null) {
        break missingId;
      }

      id = R.id.numbers_container;
      FrameLayout numbersContainer = rootView.findViewById(id);
      if (numbersContainer == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = rootView.findViewById(id);
      if (scrollView1 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast. scrollView1 and numbersContainer are
      // checked like the other children, so removing either from the layout makes bind throw.
      return new ConversionActivityBinding((RelativeLayout) rootView, copyText, kgConverted,
          kgInput, lbsConverted, lbsInput, numbersContainer, scrollView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
