/*
 * Binds the fragment_water layout: a CoordinatorLayout holding an app bar with a collapsing
 * toolbar and a toolbar, a TabLayout, a ViewPager2 and a LinearLayout container. inflate builds
 * the tree and calls bind, which finds six IDs in order and throws a NullPointerException naming
 * the first missing one; otherwise it passes them all to the private constructor. Nothing here
 * connects tabLayout to waterStatViewPager; the binding only exposes the views.
 */
package com.jallavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.jallavel.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public final class FragmentWaterBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout recentViewPagerContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 waterStatViewPager;

  @NonNull
  public final Toolbar waterToolbar;

  private FragmentWaterBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull LinearLayout recentViewPagerContainer, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 waterStatViewPager, @NonNull Toolbar waterToolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.recentViewPagerContainer = recentViewPagerContainer;
    this.tabLayout = tabLayout;
    this.waterStatViewPager = waterStatViewPager;
    this.waterToolbar = waterToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout parameters during inflation; the root is added to it only when
   * attachToParent is true, and then parent must be non-null.
   */
  @NonNull
  public static FragmentWaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_water, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWaterBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its resource name.
    int id;
    // appBar is checked first and waterToolbar last; if only the toolbar is missing, all five
    // earlier lookups still run before id holds R.id.water_toolbar at the break.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.recent_viewPager_container;
      LinearLayout recentViewPagerContainer = rootView.findViewById(id);
      if (recentViewPagerContainer == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.water_stat_viewPager;
      ViewPager2 waterStatViewPager = rootView.findViewById(id);
      if (waterStatViewPager == null) {
        break missingId;
      }

      id = R.id.water_toolbar;
      Toolbar waterToolbar = rootView.findViewById(id);
      if (waterToolbar == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout, so that must be the layout's root element or bind
      // fails here with ClassCastException.
      return new FragmentWaterBinding((CoordinatorLayout) rootView, appBar, collapsingToolbar,
          recentViewPagerContainer, tabLayout, waterStatViewPager, waterToolbar);
    }
    // Reached only through a break, so the name looked up here is always that of the first absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
