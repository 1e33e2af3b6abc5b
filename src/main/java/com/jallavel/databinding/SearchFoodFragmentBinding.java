/*
 * Gives typed access to the food search screen under a CoordinatorLayout root. The screen has an
 * app bar with a collapsing toolbar, tabs, a view pager with its container, a search box from an
 * included layout, a result list, a progress animation, a not-found text, and an error area with a
 * message and a retry button. Either inflate overload builds the view tree and hands it to bind.
 * bind resolves thirteen ids in a fixed order, wraps the search box in ViewSearchboxBinding, and
 * only then creates the instance. Every field is final and set once, so the binding stays tied to
 * the tree it was built from.
 */
package com.jallavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.jallavel.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public final class SearchFoodFragmentBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout so that getRoot returns it without a cast by callers.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final RecyclerView foodListRecyclerView;

  @NonNull
  public final Toolbar foodSearchToolbar;

  @NonNull
  public final TextView notFound;

  @NonNull
  public final LottieAnimationView progressAnimationView;

  @NonNull
  public final ViewPager2 recentViewPager;

  @NonNull
  public final LinearLayout recentViewPagerContainer;

  @NonNull
  public final Button retry;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Holds the binding of the included search box rather than its root view; the box's children are
   * reached through that binding's fields.
   */
  @NonNull
  public final ViewSearchboxBinding viewSearchbox;

  /**
   * Private: instances come only from bind, after every lookup has succeeded, so no field is null.
   */
  private SearchFoodFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull LinearLayout errorLayout, @NonNull TextView errorMsg,
      @NonNull RecyclerView foodListRecyclerView, @NonNull Toolbar foodSearchToolbar,
      @NonNull TextView notFound, @NonNull LottieAnimationView progressAnimationView,
      @NonNull ViewPager2 recentViewPager, @NonNull LinearLayout recentViewPagerContainer,
      @NonNull Button retry, @NonNull TabLayout tabLayout,
      @NonNull ViewSearchboxBinding viewSearchbox) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.errorLayout = errorLayout;
    this.errorMsg = errorMsg;
    this.foodListRecyclerView = foodListRecyclerView;
    this.foodSearchToolbar = foodSearchToolbar;
    this.notFound = notFound;
    this.progressAnimationView = progressAnimationView;
    this.recentViewPager = recentViewPager;
    this.recentViewPagerContainer = recentViewPagerContainer;
    this.retry = retry;
    this.tabLayout = tabLayout;
    this.viewSearchbox = viewSearchbox;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFoodFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no LayoutParams are built from the root's layout attributes, and the
    // caller decides where to place the root afterwards.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFoodFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot false lets the inflater build matching
    // LayoutParams without attaching. Attaching then happens through addView only when asked, and
    // it needs a non-null parent.
    View root = inflater.inflate(R.layout.search_food_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFoodFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the searched id. If
    // error_msg and retry are both missing, error_msg is reported because it is searched earlier.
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

      id = R.id.error_layout;
      LinearLayout errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.error_msg;
      TextView errorMsg = rootView.findViewById(id);
      if (errorMsg == null) {
        break missingId;
      }

      id = R.id.food_list_recyclerView;
      RecyclerView foodListRecyclerView = rootView.findViewById(id);
      if (foodListRecyclerView == null) {
        break missingId;
      }

      id = R.id.food_search_toolbar;
      Toolbar foodSearchToolbar = rootView.findViewById(id);
      if (foodSearchToolbar == null) {
        break missingId;
      }

      id = R.id.not_found;
      TextView notFound = rootView.findViewById(id);
      if (notFound == null) {
        break missingId;
      }

      id = R.id.progress_animation_view;
      LottieAnimationView progressAnimationView = rootView.findViewById(id);
      if (progressAnimationView == null) {
        break missingId;
      }

      id = R.id.recent_viewPager;
      ViewPager2 recentViewPager = rootView.findViewById(id);
      if (recentViewPager == null) {
        break missingId;
      }

      id = R.id.recent_viewPager_container;
      LinearLayout recentViewPagerContainer = rootView.findViewById(id);
      if (recentViewPagerContainer == null) {
        break missingId;
      }

      id = R.id.retry;
      Button retry = rootView.findViewById(id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_searchbox;
      // Looked up as a plain View; only the wrapper binding built from it is kept.
      View viewSearchbox = rootView.findViewById(id);
      if (viewSearchbox == null) {
        break missingId;
      }
      // Called before the constructor, so any exception thrown while binding the search box stops
      // construction here.
      ViewSearchboxBinding binding_viewSearchbox = ViewSearchboxBinding.bind(viewSearchbox);

      // Throws ClassCastException if the root passed to bind is not a CoordinatorLayout.
      return new SearchFoodFragmentBinding((CoordinatorLayout) rootView, appBar, collapsingToolbar,
          errorLayout, errorMsg, foodListRecyclerView, foodSearchToolbar, notFound,
          progressAnimationView, recentViewPager, recentViewPagerContainer, retry, tabLayout,
          binding_viewSearchbox);
    }
    // Resolved only on failure, turning the id into a package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
