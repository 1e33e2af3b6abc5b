/*
 * Holds typed references to the premium layout's views: two cards with their label and value
 * texts, a free-trial card and two more text views. The inflate overloads build
 * R.layout.fragment_premium and pass its root to bind. bind looks up each ID in order and either
 * returns a filled binding or throws, naming the first absent ID. No text, prices or listeners are
 * set here, so the caller fills in values and handles taps.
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
import com.google.android.material.card.MaterialCardView;

public final class FragmentPremiumBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given root to FrameLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView annualCard;

  @NonNull
  public final TextView annualLabel;

  @NonNull
  public final TextView annualMonthlyBreakDown;

  @NonNull
  public final TextView annualValue;

  @NonNull
  public final MaterialCardView monthlyCard;

  @NonNull
  public final TextView monthlyLabel;

  @NonNull
  public final TextView monthlyValue;

  /**
   * A MaterialCardView rather than a Button, so the caller handles taps through the card's click
   * listener.
   */
  @NonNull
  public final MaterialCardView startFreeTrial;

  @NonNull
  public final TextView trialDays;

  @NonNull
  public final TextView tryAndSub;

  private FragmentPremiumBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView annualCard, @NonNull TextView annualLabel,
      @NonNull TextView annualMonthlyBreakDown, @NonNull TextView annualValue,
      @NonNull MaterialCardView monthlyCard, @NonNull TextView monthlyLabel,
      @NonNull TextView monthlyValue, @NonNull MaterialCardView startFreeTrial,
      @NonNull TextView trialDays, @NonNull TextView tryAndSub) {
    this.rootView = rootView;
    this.annualCard = annualCard;
    this.annualLabel = annualLabel;
    this.annualMonthlyBreakDown = annualMonthlyBreakDown;
    this.annualValue = annualValue;
    this.monthlyCard = monthlyCard;
    this.monthlyLabel = monthlyLabel;
    this.monthlyValue = monthlyValue;
    this.startFreeTrial = startFreeTrial;
    this.trialDays = trialDays;
    this.tryAndSub = tryAndSub;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout-param creation. Attaching waits for the flag check below, and
    // a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPremiumBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id still set to it. For instance, if annual_card is
    // found but annual_label is absent, id is R.id.annual_label at the break and monthly_card is
    // never searched.
    missingId: {
      id = R.id.annual_card;
      MaterialCardView annualCard = rootView.findViewById(id);
      if (annualCard == null) {
        break missingId;
      }

      id = R.id.annual_label;
      TextView annualLabel = rootView.findViewById(id);
      if (annualLabel == null) {
        break missingId;
      }

      id = R.id.annual_monthly_break_down;
      TextView annualMonthlyBreakDown = rootView.findViewById(id);
      if (annualMonthlyBreakDown == null) {
        break missingId;
      }

      id = R.id.annual_value;
      TextView annualValue = rootView.findViewById(id);
      if (annualValue == null) {
        break missingId;
      }

      id = R.id.monthly_card;
      MaterialCardView monthlyCard = rootView.findViewById(id);
      if (monthlyCard == null) {
        break missingId;
      }

      id = R.id.monthly_label;
      TextView monthlyLabel = rootView.findViewById(id);
      if (monthlyLabel == null) {
        break missingId;
      }

      id = R.id.monthly_value;
      TextView monthlyValue = rootView.findViewById(id);
      if (monthlyValue == null) {
        break missingId;
      }

      id = R.id.start_free_trial;
      MaterialCardView startFreeTrial = rootView.findViewById(id);
      if (startFreeTrial == null) {
        break missingId;
      }

      id = R.id.trial_days;
      TextView trialDays = rootView.findViewById(id);
      if (trialDays == null) {
        break missingId;
      }

      // This ID is the camel-case tryAndSub in R.id, unlike the snake_case IDs above, so layout
      // edits must keep that exact name.
      id = R.id.tryAndSub;
      TextView tryAndSub = rootView.findViewById(id);
      if (tryAndSub == null) {
        break missingId;
      }

      return new FragmentPremiumBinding((FrameLayout) rootView, annualCard, annualLabel,
          annualMonthlyBreakDown, annualValue, monthlyCard, monthlyLabel, monthlyValue,
          startFreeTrial, trialDays, tryAndSub);
    }
    // Turns the failing ID into its resource name so the exception names the view, for example one
    // ending in id/trial_days.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
