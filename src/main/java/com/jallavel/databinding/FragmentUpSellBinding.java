/*
 * Binds the fragment_up_sell layout: a FrameLayout root with an annual and a monthly plan card and
 * their labels and values, trial and subscription texts, a skip button, a no-thanks text, a
 * restore-purchase text and its ProgressBar. inflate creates the view tree and calls bind. bind
 * resolves fourteen IDs one after another; the first missing one ends the lookup and is reported
 * in a NullPointerException, otherwise every view goes to the private constructor. The fields are
 * final and public, so screens read views straight from them.
 */
package com.jallavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jallavel.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class FragmentUpSellBinding implements ViewBinding {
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

  @NonNull
  public final TextView noThanks;

  /**
   * restorePurchase is a TextView here but a LinearLayout in FragmentSettingBinding; the two share
   * an ID name but not a type.
   */
  @NonNull
  public final TextView restorePurchase;

  @NonNull
  public final ProgressBar restorePurchaseBar;

  @NonNull
  public final MaterialButton skip;

  /**
   * startFreeTrial is typed as a MaterialCardView rather than a button, so callers get card
   * methods on it.
   */
  @NonNull
  public final MaterialCardView startFreeTrial;

  @NonNull
  public final TextView trialDays;

  @NonNull
  public final TextView tryAndSub;

  private FragmentUpSellBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView annualCard, @NonNull TextView annualLabel,
      @NonNull TextView annualMonthlyBreakDown, @NonNull TextView annualValue,
      @NonNull MaterialCardView monthlyCard, @NonNull TextView monthlyLabel,
      @NonNull TextView monthlyValue, @NonNull TextView noThanks,
      @NonNull TextView restorePurchase, @NonNull ProgressBar restorePurchaseBar,
      @NonNull MaterialButton skip, @NonNull MaterialCardView startFreeTrial,
      @NonNull TextView trialDays, @NonNull TextView tryAndSub) {
    this.rootView = rootView;
    this.annualCard = annualCard;
    this.annualLabel = annualLabel;
    this.annualMonthlyBreakDown = annualMonthlyBreakDown;
    this.annualValue = annualValue;
    this.monthlyCard = monthlyCard;
    this.monthlyLabel = monthlyLabel;
    this.monthlyValue = monthlyValue;
    this.noThanks = noThanks;
    this.restorePurchase = restorePurchase;
    this.restorePurchaseBar = restorePurchaseBar;
    this.skip = skip;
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
  public static FragmentUpSellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Supplying the parent gives the root proper layout parameters, but attaching happens only
   * through addView when attachToParent is true, and that case requires a non-null parent.
   */
  @NonNull
  public static FragmentUpSellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_up_sell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpSellBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its resource name.
    int id;
    // Lookups run in field order; with restore_purchase present and restore_purchase_bar absent,
    // for example, id still holds R.id.restore_purchase_bar at the break and that name appears in
    // the message.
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

      id = R.id.no_thanks;
      TextView noThanks = rootView.findViewById(id);
      if (noThanks == null) {
        break missingId;
      }

      id = R.id.restore_purchase;
      // The result is narrowed to TextView on assignment; if this layout's restore_purchase were
      // another view class, bind would throw ClassCastException instead of the missing-view error.
      TextView restorePurchase = rootView.findViewById(id);
      if (restorePurchase == null) {
        break missingId;
      }

      id = R.id.restore_purchase_bar;
      ProgressBar restorePurchaseBar = rootView.findViewById(id);
      if (restorePurchaseBar == null) {
        break missingId;
      }

      id = R.id.skip;
      MaterialButton skip = rootView.findViewById(id);
      if (skip == null) {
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

      id = R.id.tryAndSub;
      TextView tryAndSub = rootView.findViewById(id);
      if (tryAndSub == null) {
        break missingId;
      }

      // All fourteen lookups have succeeded by this point; the FrameLayout cast is the last thing
      // that can fail.
      return new FragmentUpSellBinding((FrameLayout) rootView, annualCard, annualLabel,
          annualMonthlyBreakDown, annualValue, monthlyCard, monthlyLabel, monthlyValue, noThanks,
          restorePurchase, restorePurchaseBar, skip, startFreeTrial, trialDays, tryAndSub);
    }
    // Reached only through a break; the resource name, not the raw integer, goes into the message
    // so the missing view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
