/*
 * Holds typed references to the five child views of the view_snack_today layout: two
 * LinearLayouts, a RecyclerView and two TextViews under a FrameLayout root. Callers get an
 * instance from inflate, which creates R.layout.view_snack_today and forwards its root, or from
 * bind on an existing root. bind resolves the children in field order and throws a
 * NullPointerException naming the first absent ID, so an instance is only built when all five are
 * present.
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

public final class ViewSnackTodayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layoutSnackCalories;

  @NonNull
  public final LinearLayout layoutSnackRecommend;

  /**
   * Exposed without an adapter or layout manager. Callers must set both before the list can show
   * any rows.
   */
  @NonNull
  public final RecyclerView snackRecyclerView;

  @NonNull
  public final TextView textSnackRecommend;

  @NonNull
  public final TextView textTotalSnackCalories;

  private ViewSnackTodayBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout layoutSnackCalories, @NonNull LinearLayout layoutSnackRecommend,
      @NonNull RecyclerView snackRecyclerView, @NonNull TextView textSnackRecommend,
      @NonNull TextView textTotalSnackCalories) {
    this.rootView = rootView;
    this.layoutSnackCalories = layoutSnackCalories;
    this.layoutSnackRecommend = layoutSnackRecommend;
    this.snackRecyclerView = snackRecyclerView;
    this.textSnackRecommend = textSnackRecommend;
    this.textTotalSnackCalories = textTotalSnackCalories;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSnackTodayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller attaches getRoot() wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSnackTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params for the root
    // while still returning the root itself to bind. The attach step below throws if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.view_snack_today, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSnackTodayBinding bind(@NonNull View rootView) {
    int id;
    // Example: a layout lacking text_snack_recommend passes the first three checks, breaks on the
    // fourth and reports text_snack_recommend; text_total_snack_calories is never searched.
    missingId: {
      id = R.id.layout_snack_calories;
      LinearLayout layoutSnackCalories = rootView.findViewById(id);
      if (layoutSnackCalories == null) {
        break missingId;
      }

      id = R.id.layout_snack_recommend;
      LinearLayout layoutSnackRecommend = rootView.findViewById(id);
      if (layoutSnackRecommend == null) {
        break missingId;
      }

      id = R.id.snack_recyclerView;
      RecyclerView snackRecyclerView = rootView.findViewById(id);
      if (snackRecyclerView == null) {
        break missingId;
      }

      id = R.id.text_snack_recommend;
      TextView textSnackRecommend = rootView.findViewById(id);
      if (textSnackRecommend == null) {
        break missingId;
      }

      id = R.id.text_total_snack_calories;
      TextView textTotalSnackCalories = rootView.findViewById(id);
      if (textTotalSnackCalories == null) {
        break missingId;
      }

      return new ViewSnackTodayBinding((FrameLayout) rootView, layoutSnackCalories,
          layoutSnackRecommend, snackRecyclerView, textSnackRecommend, textTotalSnackCalories);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
