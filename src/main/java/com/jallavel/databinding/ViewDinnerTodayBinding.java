/*
 * Binds the dinner layout, made of a RecyclerView, two LinearLayouts and two TextViews: inflate
 * builds R.layout.view_dinner_today and bind looks the five up by id in field order, throwing on
 * the first absent one.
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

public final class ViewDinnerTodayBinding implements ViewBinding {
  /**
   * The cast in bind requires the layout's top view to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView dinnerRecyclerView;

  @NonNull
  public final LinearLayout layoutDinnerCalories;

  @NonNull
  public final LinearLayout layoutDinnerRecommend;

  @NonNull
  public final TextView textDinnerRecommend;

  @NonNull
  public final TextView textTotalDinnerCalories;

  private ViewDinnerTodayBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView dinnerRecyclerView, @NonNull LinearLayout layoutDinnerCalories,
      @NonNull LinearLayout layoutDinnerRecommend, @NonNull TextView textDinnerRecommend,
      @NonNull TextView textTotalDinnerCalories) {
    this.rootView = rootView;
    this.dinnerRecyclerView = dinnerRecyclerView;
    this.layoutDinnerCalories = layoutDinnerCalories;
    this.layoutDinnerRecommend = layoutDinnerRecommend;
    this.textDinnerRecommend = textDinnerRecommend;
    this.textTotalDinnerCalories = textTotalDinnerCalories;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDinnerTodayBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater builds no layout params for the root, so its own width and
    // height attributes are not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDinnerTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching afterwards with addView keeps the returned root the inflated view; a true
    // attachToParent with a null parent cannot work, as addView is called on it.
    View root = inflater.inflate(R.layout.view_dinner_today, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDinnerTodayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup; if text_dinner_recommend is absent, three lookups pass and
      // the message names <package>:id/text_dinner_recommend.
      id = R.id.dinner_recyclerView;
      RecyclerView dinnerRecyclerView = rootView.findViewById(id);
      if (dinnerRecyclerView == null) {
        break missingId;
      }

      id = R.id.layout_dinner_calories;
      LinearLayout layoutDinnerCalories = rootView.findViewById(id);
      if (layoutDinnerCalories == null) {
        break missingId;
      }

      id = R.id.layout_dinner_recommend;
      LinearLayout layoutDinnerRecommend = rootView.findViewById(id);
      if (layoutDinnerRecommend == null) {
        break missingId;
      }

      id = R.id.text_dinner_recommend;
      TextView textDinnerRecommend = rootView.findViewById(id);
      if (textDinnerRecommend == null) {
        break missingId;
      }

      id = R.id.text_total_dinner_calories;
      TextView textTotalDinnerCalories = rootView.findViewById(id);
      if (textTotalDinnerCalories == null) {
        break missingId;
      }

      // Same-typed arguments (two LinearLayouts, two TextViews) compile in any order, so only
      // their position keeps each field on the right view.
      return new ViewDinnerTodayBinding((FrameLayout) rootView, dinnerRecyclerView,
          layoutDinnerCalories, layoutDinnerRecommend, textDinnerRecommend,
          textTotalDinnerCalories);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
