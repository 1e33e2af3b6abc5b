/*
 * Holds the calories text, the finish and pre buttons and the KonfettiView of
 * fragment_on_board_final under a FrameLayout root. inflate builds the layout and calls bind. bind
 * checks the four ids in order and throws a NullPointerException naming the first absent one, so
 * any binding it returns has every field set.
 */
package com.jallavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jallavel.R;
import com.google.android.material.button.MaterialButton;

import nl.dionsegijn.konfetti.KonfettiView;

/**
 * A view binding class for a layout called fragment_on_board_final.xml.
 */
public final class FragmentOnBoardFinalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView dailyCaloriesGoal;

  @NonNull
  public final MaterialButton finish;

  @NonNull
  public final MaterialButton pre;

  @NonNull
  public final KonfettiView viewKonfetti;

  private FragmentOnBoardFinalBinding(@NonNull FrameLayout rootView,
      @NonNull TextView dailyCaloriesGoal, @NonNull MaterialButton finish,
      @NonNull MaterialButton pre, @NonNull KonfettiView viewKonfetti) {
    this.rootView = rootView;
    this.dailyCaloriesGoal = dailyCaloriesGoal;
    this.finish = finish;
    this.pre = pre;
    this.viewKonfetti = viewKonfetti;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnBoardFinalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnBoardFinalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the layout's own root comes back; it is added to parent
    // by hand only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_on_board_final, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnBoardFinalBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the view that failed; with pre
    // absent, for example, id is R.id.pre and finish has already been found.
    int id;
    missingId: {
      id = R.id.daily_calories_goal;
      TextView dailyCaloriesGoal = rootView.findViewById(id);
      if (dailyCaloriesGoal == null) {
        break missingId;
      }

      id = R.id.finish;
      MaterialButton finish = rootView.findViewById(id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.pre;
      MaterialButton pre = rootView.findViewById(id);
      if (pre == null) {
        break missingId;
      }

      id = R.id.viewKonfetti;
      KonfettiView viewKonfetti = rootView.findViewById(id);
      if (viewKonfetti == null) {
        break missingId;
      }

      // Reached only if all four lookups succeed; the FrameLayout cast fails with
      // ClassCastException for any other root type.
      return new FragmentOnBoardFinalBinding((FrameLayout) rootView, dailyCaloriesGoal, finish, pre,
          viewKonfetti);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
