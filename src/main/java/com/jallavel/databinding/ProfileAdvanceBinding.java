/*
 * Binds profile_advance, a layout whose root is a lone TextView with no child views, so the holder
 * keeps only that root.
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

public final class ProfileAdvanceBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ProfileAdvanceBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileAdvanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileAdvanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the root goes into parent through addView, which needs parent
    // non-null.
    View root = inflater.inflate(R.layout.profile_advance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileAdvanceBinding bind(@NonNull View rootView) {
    // With no children to look up, bind only rejects a null root, then casts it; a root that is
    // not a TextView throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ProfileAdvanceBinding((TextView) rootView);
  }
}
