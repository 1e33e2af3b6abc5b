/*
 * Holds typed references to the views of the view_lunch_today layout, so callers can reach them
 * without looking them up by ID. Callers either call inflate, which builds
 * R.layout.view_lunch_today and passes the root to bind, or call bind directly on a root that is
 * already inflated. bind resolves the seven child views in a fixed order and stops with the
 * resource name of the first one it cannot find. The resulting object holds only final references
 * and keeps no other state.
 */
package com.jallavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jallavel.R;

public final class ViewLunchTodayBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the inflated root to FrameLayout, so the layout's top-level
   * element must be a FrameLayout, or a ClassCastException is thrown.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layoutLunchCalories;

  @NonNull
  public final LinearLayout layoutLunchRecommend;

  @NonNull
  public final LinearLayout layoutMealCalories;

  @NonNull
  public final RecyclerView lunchRecyclerView;

  @NonNull
  public final TextView textLunchRecommend;

  /**
   * textTotalLaunchCalories and textTotalLunchCalories are separate views bound to different IDs,
   * so writing to one does not update the other.
   */
  @NonNull
  public final TextView textTotalLaunchCalories;

  @NonNull
  public final TextView textTotalLunchCalories;

  private ViewLunchTodayBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout layoutLunchCalories, @NonNull LinearLayout layoutLunchRecommend,
      @NonNull LinearLayout layoutMealCalories, @NonNull RecyclerView lunchRecyclerView,
      @NonNull TextView textLunchRecommend, @NonNull TextView textTotalLaunchCalories,
      @NonNull TextView textTotalLunchCalories) {
    this.rootView = rootView;
    this.layoutLunchCalories = layoutLunchCalories;
    this.layoutLunchRecommend = layoutLunchRecommend;
    this.layoutMealCalories = layoutMealCalories;
    this.lunchRecyclerView = lunchRecyclerView;
    this.textLunchRecommend = textLunchRecommend;
    this.textTotalLaunchCalories = textTotalLaunchCalories;
    this.textTotalLunchCalories = textTotalLunchCalories;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLunchTodayBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching. The caller must add getRoot()
    // to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLunchTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done explicitly below, and if attachToParent is true with a null parent, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_lunch_today, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLunchTodayBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: id is set before each lookup, so a break leaves id naming the view that was
    // not found. For example, if layout_meal_calories is absent, the first two lookups succeed,
    // the third breaks and the exception names layout_meal_calories; later views are never looked
    // up.
    missingId: {
      id = R.id.layout_lunch_calories;
      LinearLayout layoutLunchCalories = rootView.findViewById(id);
      if (layoutLunchCalories == null) {
        break missingId;
      }

      id = R.id.layout_lunch_recommend;
      LinearLayout layoutLunchRecommend = rootView.findViewById(id);
      if (layoutLunchRecommend == null) {
        break missingId;
      }

      id = R.id.layout_meal_calories;
      LinearLayout layoutMealCalories = rootView.findViewById(id);
      if (layoutMealCalories == null) {
        break missingId;
      }

      id = R.id.lunch_recyclerView;
      RecyclerView lunchRecyclerView = rootView.findViewById(id);
      if (lunchRecyclerView == null) {
        break missingId;
      }

      id = R.id.text_lunch_recommend;
      TextView textLunchRecommend = rootView.findViewById(id);
      if (textLunchRecommend == null) {
        break missingId;
      }

      id = R.id.text_total_launch_calories;
      TextView textTotalLaunchCalories = rootView.findViewById(id);
      if (textTotalLaunchCalories == null) {
        break missingId;
      }

      id = R.id.text_total_lunch_calories;
      TextView textTotalLunchCalories = rootView.findViewById(id);
      if (textTotalLunchCalories == null) {
        break missingId;
      }

      return new ViewLunchTodayBinding((FrameLayout) rootView, layoutLunchCalories,
          layoutLunchRecommend, layoutMealCalories, lunchRecyclerView, textLunchRecommend,
          textTotalLaunchCalories, textTotalLunchCalories);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
