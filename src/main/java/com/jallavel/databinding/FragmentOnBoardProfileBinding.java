/*
 * Gives typed, non-null access to the views of fragment_on_board_profile: the birthDay edit text,
 * a date TextInputLayout, a gender dropdown, a gender TextInputLayout, and next and pre buttons.
 * The root must be a FrameLayout. inflate inflates the layout and forwards its root to bind. bind
 * searches the root's subtree for each id in a fixed order and throws a NullPointerException for
 * the first one it cannot find.
 */
package com.jallavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jallavel.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * A view binding class for a layout called fragment_on_board_profile.xml.
 */
public final class FragmentOnBoardProfileBinding implements ViewBinding {
  /**
   * Layout root handed back by getRoot; the fields below all lie in its subtree, since bind finds
   * them by searching from it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextInputEditText birthDay;

  @NonNull
  public final MaterialButton next;

  @NonNull
  public final MaterialButton pre;

  @NonNull
  public final TextInputLayout profileDateTextInput;

  @NonNull
  public final AutoCompleteTextView profileGenderDropdown;

  @NonNull
  public final TextInputLayout profileGenderLayout;

  private FragmentOnBoardProfileBinding(@NonNull FrameLayout rootView,
      @NonNull TextInputEditText birthDay, @NonNull MaterialButton next,
      @NonNull MaterialButton pre, @NonNull TextInputLayout profileDateTextInput,
      @NonNull AutoCompleteTextView profileGenderDropdown,
      @NonNull TextInputLayout profileGenderLayout) {
    this.rootView = rootView;
    this.birthDay = birthDay;
    this.next = next;
    this.pre = pre;
    this.profileDateTextInput = profileDateTextInput;
    this.profileGenderDropdown = profileGenderDropdown;
    this.profileGenderLayout = profileGenderLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnBoardProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container supplies layout params, and the caller attaches getRoot later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnBoardProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root comes back to bind; adding it to parent happens only
    // on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_on_board_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnBoardProfileBinding bind(@NonNull View rootView) {
    // Updated before every findViewById so the error path reports the lookup that failed, for
    // example R.id.pre when birthDay and next exist but pre does not.
    int id;
    missingId: {
      id = R.id.birthDay;
      TextInputEditText birthDay = rootView.findViewById(id);
      if (birthDay == null) {
        break missingId;
      }

      id = R.id.next;
      MaterialButton next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.pre;
      MaterialButton pre = rootView.findViewById(id);
      if (pre == null) {
        break missingId;
      }

      id = R.id.profile_date_text_input;
      TextInputLayout profileDateTextInput = rootView.findViewById(id);
      if (profileDateTextInput == null) {
        break missingId;
      }

      id = R.id.profile_gender_dropdown;
      AutoCompleteTextView profileGenderDropdown = rootView.findViewById(id);
      if (profileGenderDropdown == null) {
        break missingId;
      }

      id = R.id.profile_gender_layout;
      TextInputLayout profileGenderLayout = rootView.findViewById(id);
      if (profileGenderLayout == null) {
        break missingId;
      }

      // Every local here was checked non-null; the FrameLayout cast throws ClassCastException if
      // the root is another type.
      return new FragmentOnBoardProfileBinding((FrameLayout) rootView, birthDay, next, pre,
          profileDateTextInput, profileGenderDropdown, profileGenderLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
