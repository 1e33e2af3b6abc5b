/*
 * Binds the three text views of one rep-max cell (header, weight and footer) under a LinearLayout
 * root. Both inflate overloads end in bind, which checks footer, header and weight in that order
 * before building the instance.
 */
package com.jallavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jallavel.R;

public final class RepMaxViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView footer;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView weight;

  private RepMaxViewBinding(@NonNull LinearLayout rootView, @NonNull TextView footer,
      @NonNull TextView header, @NonNull TextView weight) {
    this.rootView = rootView;
    this.footer = footer;
    this.header = header;
    this.weight = weight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepMaxViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepMaxViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so root is the cell itself. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.rep_max_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepMaxViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so after a break it holds the id that was not found. For
    // example, it holds header when footer exists but header does not.
    missingId: {
      id = R.id.footer;
      TextView footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.weight;
      TextView weight = rootView.findViewById(id);
      if (weight == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new RepMaxViewBinding((LinearLayout) rootView, footer, header, weight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
