/*
 * Binds the diary screen layout. It covers plain widgets such as the toolbars, calendar buttons,
 * speed dial and confetti view, plus nine included sections (four meals and five budgets), each
 * held as its own binding object rather than as a raw view. inflate builds R.layout.fragment_diary
 * and passes the root to bind, and bind can also be called on an existing tree. bind checks each
 * id in a fixed order and wraps each included section's view with that section's bind. It
 * constructs the object only after every lookup succeeds, and otherwise throws naming the first
 * missing id.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.jallavel.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.leinardi.android.speeddial.SpeedDialView;
import com.skydoves.androidribbon.RibbonView;

import nl.dionsegijn.konfetti.KonfettiView;

public final class FragmentDiaryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView btnCalendar;

  @NonNull
  public final ImageView btnCalendarForw;

  @NonNull
  public final ImageView btnCalendarPrev;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final Toolbar diaryToolbar;

  @NonNull
  public final SpeedDialView fabAdd;

  /**
   * The meal sections are stored as child bindings, so callers reach the views inside each
   * included layout through these objects instead of looking them up on the root.
   */
  @NonNull
  public final ViewBreakfastTodayBinding layoutBreakfastToday;

  @NonNull
  public final ViewDinnerTodayBinding layoutDinnerToday;

  @NonNull
  public final ViewLunchTodayBinding layoutLunchToday;

  @NonNull
  public final ViewSnackTodayBinding layoutSnackToday;

  @NonNull
  public final LinearLayout layoutTodayMeals;

  @NonNull
  public final RibbonView ribbonPlus;

  @NonNull
  public final LinearLayout todayMealContainer;

  /**
   * The budget sections are likewise child bindings, each built by passing the section's root view
   * to its own bind.
   */
  @NonNull
  public final ViewCaloriesBudgetBinding viewCaloriesBudget;

  @NonNull
  public final ViewCarbBudgetBinding viewCarbBudget;

  @NonNull
  public final ViewFatBudgetBinding viewFatBudget;

  /**
   * Unlike its neighbours among the budget fields, this is a plain widget, not a binding.
   */
  @NonNull
  public final KonfettiView viewKonfetti;

  @NonNull
  public final ViewProteinBudgetBinding viewProteinBudget;

  @NonNull
  public final ViewWaterBudgetBinding viewWaterBudget;

  /**
   * Private so instances only come from bind after every view and child binding exists. Several
   * parameters share a type, so the argument order in bind must match this list exactly.
   */
  private FragmentDiaryBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull TextView btnCalendar, @NonNull ImageView btnCalendarForw,
      @NonNull ImageView btnCalendarPrev, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull Toolbar diaryToolbar, @NonNull SpeedDialView fabAdd,
      @NonNull ViewBreakfastTodayBinding layoutBreakfastToday,
      @NonNull ViewDinnerTodayBinding layoutDinnerToday,
      @NonNull ViewLunchTodayBinding layoutLunchToday,
      @NonNull ViewSnackTodayBinding layoutSnackToday, @NonNull LinearLayout layoutTodayMeals,
      @NonNull RibbonView ribbonPlus, @NonNull LinearLayout todayMealContainer,
      @NonNull ViewCaloriesBudgetBinding viewCaloriesBudget,
      @NonNull ViewCarbBudgetBinding viewCarbBudget,
      @NonNull ViewFatBudgetBinding viewFatBudget, @NonNull KonfettiView viewKonfetti,
      @NonNull ViewProteinBudgetBinding viewProteinBudget,
      @NonNull ViewWaterBudgetBinding viewWaterBudget) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnCalendar = btnCalendar;
    this.btnCalendarForw = btnCalendarForw;
    this.btnCalendarPrev = btnCalendarPrev;
    this.collapsingToolbar = collapsingToolbar;
    this.diaryToolbar = diaryToolbar;
    this.fabAdd = fabAdd;
    this.layoutBreakfastToday = layoutBreakfastToday;
    this.layoutDinnerToday = layoutDinnerToday;
    this.layoutLunchToday = layoutLunchToday;
    this.layoutSnackToday = layoutSnackToday;
    this.layoutTodayMeals = layoutTodayMeals;
    this.ribbonPlus = ribbonPlus;
    this.todayMealContainer = todayMealContainer;
    this.viewCaloriesBudget = viewCaloriesBudget;
    this.viewCarbBudget = viewCarbBudget;
    this.viewFatBudget = viewFatBudget;
    this.viewKonfetti = viewKonfetti;
    this.viewProteinBudget = viewProteinBudget;
    this.viewWaterBudget = viewWaterBudget;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the CoordinatorLayout given to bind, which holds all the bound views and sections.
    return rootView;
  }

  @NonNull
  public static FragmentDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent, so the root gets no layout params derived from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params; attaching is handled below so
    // that bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_diary, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it directly.
      // Attaching happens before bind, so a missing view throws after the root is already in
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_calendar;
      TextView btnCalendar = rootView.findViewById(id);
      if (btnCalendar == null) {
        break missingId;
      }

      id = R.id.btn_calendar_forw;
      ImageView btnCalendarForw = rootView.findViewById(id);
      if (btnCalendarForw == null) {
        break missingId;
      }

      id = R.id.btn_calendar_prev;
      ImageView btnCalendarPrev = rootView.findViewById(id);
      if (btnCalendarPrev == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.diary_toolbar;
      Toolbar diaryToolbar = rootView.findViewById(id);
      if (diaryToolbar == null) {
        break missingId;
      }

      id = R.id.fab_add;
      SpeedDialView fabAdd = rootView.findViewById(id);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.layout_breakfast_today;
      // Each included section is fetched as a plain View. Its absence is caught here by the null
      // check before that section's bind is ever called.
      View viewBreakfastToday = rootView.findViewById(id);
      if (viewBreakfastToday == null) {
        break missingId;
      }
      // The child bind runs immediately, before the later ids are checked. Anything it throws
      // therefore surfaces ahead of any missing view further down the list.
      ViewBreakfastTodayBinding layoutBreakfastToday = ViewBreakfastTodayBinding.bind(viewBreakfastToday);

      id = R.id.layout_dinner_today;
      View viewDinnerToday = rootView.findViewById(id);
      if (viewDinnerToday == null) {
        break missingId;
      }
      ViewDinnerTodayBinding layoutDinnerToday = ViewDinnerTodayBinding.bind(viewDinnerToday);

      id = R.id.layout_lunch_today;
      View viewLunchToday = rootView.findViewById(id);
      if (viewLunchToday == null) {
        break missingId;
      }
      ViewLunchTodayBinding layoutLunchToday = ViewLunchTodayBinding.bind(viewLunchToday);

      id = R.id.layout_snack_today;
      View viewSnackToday = rootView.findViewById(id);
      if (viewSnackToday == null) {
        break missingId;
      }
      ViewSnackTodayBinding layoutSnackToday = ViewSnackTodayBinding.bind(viewSnackToday);

      id = R.id.layout_today_meals;
      LinearLayout layoutTodayMeals = rootView.findViewById(id);
      if (layoutTodayMeals == null) {
        break missingId;
      }

      id = R.id.ribbon_plus;
      RibbonView ribbonPlus = rootView.findViewById(id);
      if (ribbonPlus == null) {
        break missingId;
      }

      id = R.id.today_meal_container;
      LinearLayout todayMealContainer = rootView.findViewById(id);
      if (todayMealContainer == null) {
        break missingId;
      }

      // From here the plain View locals reuse the field names, so the bound results are held in
      // the binding_-prefixed locals; those, not the raw views, go to the constructor.
      id = R.id.view_calories_budget;
      View viewCaloriesBudget = rootView.findViewById(id);
      if (viewCaloriesBudget == null) {
        break missingId;
      }
      ViewCaloriesBudgetBinding binding_viewCaloriesBudget = ViewCaloriesBudgetBinding.bind(viewCaloriesBudget);

      id = R.id.view_carb_budget;
      View viewCarbBudget = rootView.findViewById(id);
      if (viewCarbBudget == null) {
        break missingId;
      }
      ViewCarbBudgetBinding binding_viewCarbBudget = ViewCarbBudgetBinding.bind(viewCarbBudget);

      id = R.id.view_fat_budget;
      View viewFatBudget = rootView.findViewById(id);
      if (viewFatBudget == null) {
        break missingId;
      }
      ViewFatBudgetBinding binding_viewFatBudget = ViewFatBudgetBinding.bind(viewFatBudget);

      id = R.id.viewKonfetti;
      // Kept as a typed local and passed straight to the constructor, because this entry is a
      // widget and needs no wrapping.
      KonfettiView viewKonfetti = rootView.findViewById(id);
      if (viewKonfetti == null) {
        break missingId;
      }

      id = R.id.view_protein_budget;
      View viewProteinBudget = rootView.findViewById(id);
      if (viewProteinBudget == null) {
        break missingId;
      }
      ViewProteinBudgetBinding binding_viewProteinBudget = ViewProteinBudgetBinding.bind(viewProteinBudget);

      id = R.id.view_water_budget;
      View viewWaterBudget = rootView.findViewById(id);
      if (viewWaterBudget == null) {
        break missingId;
      }
      ViewWaterBudgetBinding binding_viewWaterBudget = ViewWaterBudgetBinding.bind(viewWaterBudget);

      // Both layoutTodayMeals and todayMealContainer are LinearLayouts, and the calendar buttons
      // are both ImageViews. Swapping either pair here would still compile but store the wrong
      // views. The cast throws ClassCastException if the root is not a CoordinatorLayout.
      return new FragmentDiaryBinding((CoordinatorLayout) rootView, appBar, btnCalendar,
          btnCalendarForw, btnCalendarPrev, collapsingToolbar, diaryToolbar, fabAdd,
          layoutBreakfastToday, layoutDinnerToday, layoutLunchToday, layoutSnackToday,
          layoutTodayMeals, ribbonPlus, todayMealContainer, binding_viewCaloriesBudget, binding_viewCarbBudget,
          binding_viewFatBudget, viewKonfetti, binding_viewProteinBudget, binding_viewWaterBudget);
    }
    // Reached only after a break, with id naming the failed lookup. Example: if
    // view_calories_budget and view_carb_budget are found but view_fat_budget is not, id holds
    // R.id.view_fat_budget and the message names it. The two budget bindings already built are
    // dropped, because no FragmentDiaryBinding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
