/*
 * Gives typed access to the fragment_cal_stat screen. Its CoordinatorLayout root holds an app bar
 * with a collapsing toolbar and toolbar, a bar chart, a recycler view, two image views named for
 * previous and forward, text views for the average and the week start and end, and an extended
 * floating action button. inflate creates the tree and passes its root to bind, which resolves
 * eleven ids in a fixed order and only then calls the private constructor. Here the root, and the
 * return type of getRoot, is a CoordinatorLayout, so bind casts to that class.
 */
package com.jallavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.db.williamchart.view.BarChartView;
import com.jallavel.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class FragmentCalStatBinding implements ViewBinding {
  /**
   * Private; callers use getRoot, whose return type is narrowed to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton addFoodFab;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView averageCal;

  @NonNull
  public final ImageView btnCalendarForw;

  @NonNull
  public final ImageView btnCalendarPrev;

  @NonNull
  public final BarChartView calBarChart;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final Toolbar diaryToolbar;

  @NonNull
  public final RecyclerView topFoodRv;

  @NonNull
  public final TextView weekEnd;

  @NonNull
  public final TextView weekStart;

  private FragmentCalStatBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ExtendedFloatingActionButton addFoodFab, @NonNull AppBarLayout appBar,
      @NonNull TextView averageCal, @NonNull ImageView btnCalendarForw,
      @NonNull ImageView btnCalendarPrev, @NonNull BarChartView calBarChart,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull Toolbar diaryToolbar,
      @NonNull RecyclerView topFoodRv, @NonNull TextView weekEnd, @NonNull TextView weekStart) {
    this.rootView = rootView;
    this.addFoodFab = addFoodFab;
    this.appBar = appBar;
    this.averageCal = averageCal;
    this.btnCalendarForw = btnCalendarForw;
    this.btnCalendarPrev = btnCalendarPrev;
    this.calBarChart = calBarChart;
    this.collapsingToolbar = collapsingToolbar;
    this.diaryToolbar = diaryToolbar;
    this.topFoodRv = topFoodRv;
    this.weekEnd = weekEnd;
    this.weekStart = weekStart;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalStatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root comes back detached and without layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater never attaches; the explicit addView below does it
    // instead and throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_cal_stat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalStatBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      // findViewById searches the root and its descendants, so each of these ids can be at any
      // depth under the CoordinatorLayout.
      id = R.id.add_food_fab;
      ExtendedFloatingActionButton addFoodFab = rootView.findViewById(id);
      if (addFoodFab == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.average_cal;
      TextView averageCal = rootView.findViewById(id);
      if (averageCal == null) {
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

      id = R.id.cal_bar_chart;
      // BarChartView comes from the williamchart library; because findViewById infers its type
      // from this assignment, a view with this id of another class throws ClassCastException.
      BarChartView calBarChart = rootView.findViewById(id);
      if (calBarChart == null) {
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

      id = R.id.top_food_rv;
      RecyclerView topFoodRv = rootView.findViewById(id);
      if (topFoodRv == null) {
        break missingId;
      }

      id = R.id.week_end;
      TextView weekEnd = rootView.findViewById(id);
      if (weekEnd == null) {
        break missingId;
      }

      id = R.id.week_start;
      TextView weekStart = rootView.findViewById(id);
      if (weekStart == null) {
        break missingId;
      }

      // Reached only when all eleven views were found; throws ClassCastException if the root is
      // not a CoordinatorLayout.
      return new FragmentCalStatBinding((CoordinatorLayout) rootView, addFoodFab, appBar,
          averageCal, btnCalendarForw, btnCalendarPrev, calBarChart, collapsingToolbar,
          diaryToolbar, topFoodRv, weekEnd, weekStart);
    }
    // Example: if add_food_fab and appBar resolve but average_cal does not, the break leaves id at
    // R.id.average_cal and getResourceName turns it into the reported name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
