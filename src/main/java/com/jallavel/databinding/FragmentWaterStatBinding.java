/*
 * Binds the fragment_water_stat layout, a screen with a bar chart, a list, week labels and
 * calendar image buttons, to typed fields. inflate builds the tree and passes its root to bind,
 * which looks up eight child views by ID in a fixed order and fails on the first one absent. Only
 * when all are found does it build the holder, and getRoot returns the CoordinatorLayout root.
 */
package com.jallavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.db.williamchart.view.BarChartView;
import com.jallavel.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class FragmentWaterStatBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton addWaterFab;

  @NonNull
  public final TextView averageWater;

  @NonNull
  public final ImageView btnCalendarForw;

  @NonNull
  public final ImageView btnCalendarPrev;

  @NonNull
  public final RecyclerView topFoodRv;

  @NonNull
  public final BarChartView waterBarChart;

  @NonNull
  public final TextView weekEnd;

  @NonNull
  public final TextView weekStart;

  private FragmentWaterStatBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ExtendedFloatingActionButton addWaterFab, @NonNull TextView averageWater,
      @NonNull ImageView btnCalendarForw, @NonNull ImageView btnCalendarPrev,
      @NonNull RecyclerView topFoodRv, @NonNull BarChartView waterBarChart,
      @NonNull TextView weekEnd, @NonNull TextView weekStart) {
    this.rootView = rootView;
    this.addWaterFab = addWaterFab;
    this.averageWater = averageWater;
    this.btnCalendarForw = btnCalendarForw;
    this.btnCalendarPrev = btnCalendarPrev;
    this.topFoodRv = topFoodRv;
    this.waterBarChart = waterBarChart;
    this.weekEnd = weekEnd;
    this.weekStart = weekStart;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWaterStatBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a container the inflater leaves the root's layout parameters unset and attaches
    // nothing; the caller adds the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWaterStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still gives the root layout parameters of
    // parent's type; addView below then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_water_stat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWaterStatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block turns every failed lookup into a jump to the throw after it; id is set
    // before each search, so after a break it names the missing view, e.g. R.id.week_start when
    // only that one is absent and the seven earlier lookups succeed.
    missingId: {
      id = R.id.add_water_fab;
      ExtendedFloatingActionButton addWaterFab = rootView.findViewById(id);
      if (addWaterFab == null) {
        break missingId;
      }

      id = R.id.average_water;
      TextView averageWater = rootView.findViewById(id);
      if (averageWater == null) {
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

      id = R.id.top_food_rv;
      RecyclerView topFoodRv = rootView.findViewById(id);
      if (topFoodRv == null) {
        break missingId;
      }

      id = R.id.water_bar_chart;
      // BarChartView comes from the williamchart library; findViewById's generic result is cast to
      // it, so a view with this ID of another type fails with ClassCastException.
      BarChartView waterBarChart = rootView.findViewById(id);
      if (waterBarChart == null) {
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

      // The root itself is cast to CoordinatorLayout, so the layout's top element must be one.
      return new FragmentWaterStatBinding((CoordinatorLayout) rootView, addWaterFab, averageWater,
          btnCalendarForw, btnCalendarPrev, topFoodRv, waterBarChart, weekEnd, weekStart);
    }
    // getResourceName gives the full resource name of the ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
