/*
 * Holds references into the one-rep-max calculator screen: twelve RepMaxView cells with ids one_rm
 * through twelve_rm, plus an included numbers container wrapped in its own
 * NumbersContainerBinding. Both inflate overloads funnel into bind. bind finds each cell by id,
 * wraps the nested container at its place in the lookup order, and only then builds the instance.
 * The instance's fields never change afterwards.
 */
package com.jallavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jallavel.R;
import com.jallavel.ui.onerepmax.RepMaxView;

public final class RepMaxCalculatorFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RepMaxView eightRm;

  @NonNull
  public final RepMaxView elevenRm;

  @NonNull
  public final RepMaxView fiveRm;

  @NonNull
  public final RepMaxView fourRm;

  @NonNull
  public final RepMaxView nineRm;

  /**
   * This is the binding for the included layout, not a plain view, so its children are reached
   * through that binding's own fields without another lookup.
   */
  @NonNull
  public final NumbersContainerBinding numbersContainer;

  @NonNull
  public final RepMaxView oneRm;

  @NonNull
  public final RepMaxView sevenRm;

  @NonNull
  public final RepMaxView sixRm;

  @NonNull
  public final RepMaxView tenRm;

  @NonNull
  public final RepMaxView threeRm;

  @NonNull
  public final RepMaxView twelveRm;

  @NonNull
  public final RepMaxView twoRm;

  /**
   * Parameters follow the alphabetical order of the ids rather than the rep count, so they must
   * match the call in bind exactly. Swapping two RepMaxView arguments still compiles but puts the
   * cells in the wrong fields.
   */
  private RepMaxCalculatorFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RepMaxView eightRm, @NonNull RepMaxView elevenRm, @NonNull RepMaxView fiveRm,
      @NonNull RepMaxView fourRm, @NonNull RepMaxView nineRm,
      @NonNull NumbersContainerBinding numbersContainer, @NonNull RepMaxView oneRm,
      @NonNull RepMaxView sevenRm, @NonNull RepMaxView sixRm, @NonNull RepMaxView tenRm,
      @NonNull RepMaxView threeRm, @NonNull RepMaxView twelveRm, @NonNull RepMaxView twoRm) {
    this.rootView = rootView;
    this.eightRm = eightRm;
    this.elevenRm = elevenRm;
    this.fiveRm = fiveRm;
    this.fourRm = fourRm;
    this.nineRm = nineRm;
    this.numbersContainer = numbersContainer;
    this.oneRm = oneRm;
    this.sevenRm = sevenRm;
    this.sixRm = sixRm;
    this.tenRm = tenRm;
    this.threeRm = threeRm;
    this.twelveRm = twelveRm;
    this.twoRm = twoRm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepMaxCalculatorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes produce no LayoutParams and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepMaxCalculatorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so root is the screen's own root view. A true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.rep_max_calculator_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepMaxCalculatorFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the same alphabetical order, and id is set before each one, so the reported
    // id is the first missing one in that order. With five_rm and one_rm both absent, five_rm is
    // reported.
    missingId: {
      id = R.id.eight_rm;
      RepMaxView eightRm = rootView.findViewById(id);
      if (eightRm == null) {
        break missingId;
      }

      id = R.id.eleven_rm;
      RepMaxView elevenRm = rootView.findViewById(id);
      if (elevenRm == null) {
        break missingId;
      }

      id = R.id.five_rm;
      RepMaxView fiveRm = rootView.findViewById(id);
      if (fiveRm == null) {
        break missingId;
      }

      id = R.id.four_rm;
      RepMaxView fourRm = rootView.findViewById(id);
      if (fourRm == null) {
        break missingId;
      }

      id = R.id.nine_rm;
      RepMaxView nineRm = rootView.findViewById(id);
      if (nineRm == null) {
        break missingId;
      }

      id = R.id.numbers_container;
      // Fetched as a plain View because only the binding built from it is stored.
      View numbersContainer = rootView.findViewById(id);
      if (numbersContainer == null) {
        break missingId;
      }
      // Runs before the one_rm through two_rm lookups, so anything this call throws surfaces
      // before a missing later cell would be reported.
      NumbersContainerBinding binding_numbersContainer = NumbersContainerBinding.bind(numbersContainer);

      id = R.id.one_rm;
      RepMaxView oneRm = rootView.findViewById(id);
      if (oneRm == null) {
        break missingId;
      }

      id = R.id.seven_rm;
      RepMaxView sevenRm = rootView.findViewById(id);
      if (sevenRm == null) {
        break missingId;
      }

      id = R.id.six_rm;
      RepMaxView sixRm = rootView.findViewById(id);
      if (sixRm == null) {
        break missingId;
      }

      id = R.id.ten_rm;
      RepMaxView tenRm = rootView.findViewById(id);
      if (tenRm == null) {
        break missingId;
      }

      id = R.id.three_rm;
      RepMaxView threeRm = rootView.findViewById(id);
      if (threeRm == null) {
        break missingId;
      }

      id = R.id.twelve_rm;
      RepMaxView twelveRm = rootView.findViewById(id);
      if (twelveRm == null) {
        break missingId;
      }

      id = R.id.two_rm;
      RepMaxView twoRm = rootView.findViewById(id);
      if (twoRm == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a RelativeLayout.
      return new RepMaxCalculatorFragmentBinding((RelativeLayout) rootView, eightRm, elevenRm,
          fiveRm, fourRm, nineRm, binding_numbersContainer, oneRm, sevenRm, sixRm, tenRm, threeRm,
          twelveRm, twoRm);
    }
    // Converts the id left in id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
