/*
 * Binds the view_searchbox layout, whose LinearLayout root contains a single TextInputEditText
 * exposed as searchFood. inflate creates R.layout.view_searchbox and passes it to bind. bind can
 * also be used on a root inflated by other means.
 */
package com.jallavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jallavel.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ViewSearchboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText searchFood;

  private ViewSearchboxBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText searchFood) {
    this.rootView = rootView;
    this.searchFood = searchFood;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_searchbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchboxBinding bind(@NonNull View rootView) {
    int id;
    // With only one child, the labeled block either returns a binding or breaks with id set to
    // search_food, which getResourceName turns into the message text.
    missingId: {
      id = R.id.search_food;
      TextInputEditText searchFood = rootView.findViewById(id);
      if (searchFood == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ViewSearchboxBinding((LinearLayout) rootView, searchFood);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
