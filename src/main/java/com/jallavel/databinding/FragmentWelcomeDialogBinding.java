/*
 * Binds the fragment_welcome_dialog layout, a ConstraintLayout holding four text views and a
 * button, to typed fields. inflate builds the tree and passes the root to bind, which finds each
 * child by ID and stops at the first one absent by throwing with that ID's resource name. The
 * holder keeps the root for getRoot.
 */
package com.jallavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jallavel.R;

public final class FragmentWelcomeDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView detailsMacro;

  @NonNull
  public final TextView easiestWay;

  @NonNull
  public final Button getStarted;

  @NonNull
  public final TextView premiumHeroText;

  @NonNull
  public final TextView welcome;

  private FragmentWelcomeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView detailsMacro, @NonNull TextView easiestWay, @NonNull Button getStarted,
      @NonNull TextView premiumHeroText, @NonNull TextView welcome) {
    this.rootView = rootView;
    this.detailsMacro = detailsMacro;
    this.easiestWay = easiestWay;
    this.getStarted = getStarted;
    this.premiumHeroText = premiumHeroText;
    this.welcome = welcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so nothing is attached and the caller places getRoot's view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout parameters; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_welcome_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in the order details_macro, easiest_way, get_started, premium_hero_text, welcome,
    // so if both get_started and welcome are missing the message names get_started.
    missingId: {
      id = R.id.details_macro;
      TextView detailsMacro = rootView.findViewById(id);
      if (detailsMacro == null) {
        break missingId;
      }

      id = R.id.easiest_way;
      TextView easiestWay = rootView.findViewById(id);
      if (easiestWay == null) {
        break missingId;
      }

      id = R.id.get_started;
      // A view with this ID that is not a Button fails the implicit cast with ClassCastException
      // rather than reaching the null check.
      Button getStarted = rootView.findViewById(id);
      if (getStarted == null) {
        break missingId;
      }

      id = R.id.premium_hero_text;
      TextView premiumHeroText = rootView.findViewById(id);
      if (premiumHeroText == null) {
        break missingId;
      }

      id = R.id.welcome;
      TextView welcome = rootView.findViewById(id);
      if (welcome == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the root must be a ConstraintLayout
      // for the cast.
      return new FragmentWelcomeDialogBinding((ConstraintLayout) rootView, detailsMacro, easiestWay,
          getStarted, premiumHeroText, welcome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
