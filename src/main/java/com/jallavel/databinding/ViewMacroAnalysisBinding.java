/*
 * Gives typed access to the sixteen child views of the view_macro_analysis layout: three
 * RallyVerticalBar bars, a RallyPie, an AutoCompleteTextView, a LinearLayout and ten TextViews.
 * inflate builds R.layout.view_macro_analysis and hands the root to bind, and bind can also be
 * called on a root inflated elsewhere. bind looks up each child by ID in a fixed order and stops
 * at the first one that is absent. Otherwise it wraps the root, cast to LinearLayout, together
 * with the found views in a new instance whose fields never change.
 */
package com.jallavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jallavel.R;

import io.material.rally_line_indicator.RallyVerticalBar;
import io.material.rally_pie.RallyPie;

public final class ViewMacroAnalysisBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the top-level element of view_macro_analysis must be a
   * LinearLayout. macroLeft is a separate field found by its own ID.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cResult;

  @NonNull
  public final TextView carbDiet;

  @NonNull
  public final TextView carbPer;

  @NonNull
  public final RallyVerticalBar carbdayRect;

  @NonNull
  public final TextView customMacro;

  /**
   * As an AutoCompleteTextView, it can show a dropdown of suggestions once an adapter is set. This
   * class sets no adapter and attaches no listeners.
   */
  @NonNull
  public final AutoCompleteTextView dietPlan;

  /**
   * findViewById infers its target type from this declaration, so a view of another class under
   * diet_plan_pie fails with a ClassCastException at the assignment in bind.
   */
  @NonNull
  public final RallyPie dietPlanPie;

  @NonNull
  public final TextView fResult;

  @NonNull
  public final RallyVerticalBar fatDayRect;

  @NonNull
  public final TextView fatDiet;

  @NonNull
  public final TextView fatPer;

  @NonNull
  public final LinearLayout macroLeft;

  @NonNull
  public final TextView pResult;

  @NonNull
  public final RallyVerticalBar proteinDayRect;

  @NonNull
  public final TextView proteinDiet;

  @NonNull
  public final TextView proteinPer;

  private ViewMacroAnalysisBinding(@NonNull LinearLayout rootView, @NonNull TextView cResult,
      @NonNull TextView carbDiet, @NonNull TextView carbPer,
      @NonNull RallyVerticalBar carbdayRect, @NonNull TextView customMacro,
      @NonNull AutoCompleteTextView dietPlan, @NonNull RallyPie dietPlanPie,
      @NonNull TextView fResult, @NonNull RallyVerticalBar fatDayRect, @NonNull TextView fatDiet,
      @NonNull TextView fatPer, @NonNull LinearLayout macroLeft, @NonNull TextView pResult,
      @NonNull RallyVerticalBar proteinDayRect, @NonNull TextView proteinDiet,
      @NonNull TextView proteinPer) {
    this.rootView = rootView;
    this.cResult = cResult;
    this.carbDiet = carbDiet;
    this.carbPer = carbPer;
    this.carbdayRect = carbdayRect;
    this.customMacro = customMacro;
    this.dietPlan = dietPlan;
    this.dietPlanPie = dietPlanPie;
    this.fResult = fResult;
    this.fatDayRect = fatDayRect;
    this.fatDiet = fatDiet;
    this.fatPer = fatPer;
    this.macroLeft = macroLeft;
    this.pResult = pResult;
    this.proteinDayRect = proteinDayRect;
    this.proteinDiet = proteinDiet;
    this.proteinPer = proteinPer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMacroAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached. Use the three-argument overload when
    // the root should take layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMacroAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching, when requested, happens on the next line,
    // which needs a non-null parent or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_macro_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMacroAnalysisBinding bind(@NonNull View rootView) {
    int id;
    // The sixteen lookups run in declaration order, and id is assigned before each one so that the
    // first null leaves the failing ID behind for the error below. A root missing both fatDiet and
    // proteinPer reports only fatDiet, because fatDiet is checked first.
    missingId: {
      id = R.id.cResult;
      TextView cResult = rootView.findViewById(id);
      if (cResult == null) {
        break missingId;
      }

      id = R.id.carbDiet;
      TextView carbDiet = rootView.findViewById(id);
      if (carbDiet == null) {
        break missingId;
      }

      id = R.id.carbPer;
      TextView carbPer = rootView.findViewById(id);
      if (carbPer == null) {
        break missingId;
      }

      id = R.id.carbdayRect;
      RallyVerticalBar carbdayRect = rootView.findViewById(id);
      if (carbdayRect == null) {
        break missingId;
      }

      id = R.id.custom_macro;
      TextView customMacro = rootView.findViewById(id);
      if (customMacro == null) {
        break missingId;
      }

      id = R.id.diet_plan;
      AutoCompleteTextView dietPlan = rootView.findViewById(id);
      if (dietPlan == null) {
        break missingId;
      }

      id = R.id.diet_plan_pie;
      RallyPie dietPlanPie = rootView.findViewById(id);
      if (dietPlanPie == null) {
        break missingId;
      }

      id = R.id.fResult;
      TextView fResult = rootView.findViewById(id);
      if (fResult == null) {
        break missingId;
      }

      id = R.id.fatDayRect;
      RallyVerticalBar fatDayRect = rootView.findViewById(id);
      if (fatDayRect == null) {
        break missingId;
      }

      id = R.id.fatDiet;
      TextView fatDiet = rootView.findViewById(id);
      if (fatDiet == null) {
        break missingId;
      }

      id = R.id.fatPer;
      TextView fatPer = rootView.findViewById(id);
      if (fatPer == null) {
        break missingId;
      }

      id = R.id.macro_left;
      LinearLayout macroLeft = rootView.findViewById(id);
      if (macroLeft == null) {
        break missingId;
      }

      id = R.id.pResult;
      TextView pResult = rootView.findViewById(id);
      if (pResult == null) {
        break missingId;
      }

      id = R.id.proteinDayRect;
      RallyVerticalBar proteinDayRect = rootView.findViewById(id);
      if (proteinDayRect == null) {
        break missingId;
      }

      id = R.id.proteinDiet;
      TextView proteinDiet = rootView.findViewById(id);
      if (proteinDiet == null) {
        break missingId;
      }

      id = R.id.proteinPer;
      TextView proteinPer = rootView.findViewById(id);
      if (proteinPer == null) {
        break missingId;
      }

      return new ViewMacroAnalysisBinding((LinearLayout) rootView, cResult, carbDiet, carbPer,
          carbdayRect, customMacro, dietPlan, dietPlanPie, fResult, fatDayRect, fatDiet, fatPer,
          macroLeft, pResult, proteinDayRect, proteinDiet, proteinPer);
    }
    // Converts the failing numeric ID into its full resource name. The exception type is
    // NullPointerException even though the cause is a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
