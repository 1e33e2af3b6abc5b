/*
 * Binds list_item, a layout whose root is itself the single TextView, so the root and itemFitness
 * are the same view object.
 */
package com.jallavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jallavel.R;

public final class ListItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView itemFitness;

  private ListItemBinding(@NonNull TextView rootView, @NonNull TextView itemFitness) {
    this.rootView = rootView;
    this.itemFitness = itemFitness;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    // An explicit null check takes the place of the ID lookups other bindings use, since there is
    // no child to find; a null root throws with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly; a root of another type throws ClassCastException.
    TextView itemFitness = (TextView) rootView;

    return new ListItemBinding((TextView) rootView, itemFitness);
  }
}
