/*
 * Binds the views of fragment_on_board_height_and_weight: two TextInputEditTexts, two
 * TextInputLayouts, and next and pre buttons, under a FrameLayout root. inflate creates the layout
 * and passes its root to bind. bind finds each of the six ids in order and builds the binding only
 * if all of them are present. An absent id ends the search at once with a NullPointerException
 * naming that id.
 */
package com.jallavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jallavel.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * A view binding class for a layout called fragment_on_board_height_and_weight.xml.
 */
public final class FragmentOnBoardHeightAndWeightBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextInputEditText heightEditText;

  @NonNull
  public final MaterialButton next;

  @NonNull
  public final MaterialButton pre;

  @NonNull
  public final TextInputLayout profileHeightTextInput;

  @NonNull
  public final TextInputLayout profileWeightTextInput;

  @NonNull
  public final TextInputEditText weightEditText;

  /**
   * Private: a binding exists only after bind has confirmed each view, so none of these fields is
   * null.
   */
  private FragmentOnBoardHeightAndWeightBinding(@NonNull FrameLayout rootView,
      @NonNull TextInputEditText heightEditText, @NonNull MaterialButton next,
      @NonNull MaterialButton pre, @NonNull TextInputLayout profileHeightTextInput,
      @NonNull TextInputLayout profileWeightTextInput,
      @NonNull TextInputEditText weightEditText) {
    this.rootView = rootView;
    this.heightEditText = heightEditText;
    this.next = next;
    this.pre = pre;
    this.profileHeightTextInput = profileHeightTextInput;
    this.profileWeightTextInput = profileWeightTextInput;
    this.weightEditText = weightEditText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnBoardHeightAndWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnBoardHeightAndWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root rather than parent, and parent
    // only supplies layout params here. Attaching afterwards requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_on_board_height_and_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnBoardHeightAndWeightBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block used for early exit: every break skips to the error path after it, and id
    // still holds the lookup that returned null.
    missingId: {
      id = R.id.height_edit_text;
      TextInputEditText heightEditText = rootView.findViewById(id);
      if (heightEditText == null) {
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

      id = R.id.profile_height_text_input;
      TextInputLayout profileHeightTextInput = rootView.findViewById(id);
      if (profileHeightTextInput == null) {
        break missingId;
      }

      id = R.id.profile_weight_text_input;
      TextInputLayout profileWeightTextInput = rootView.findViewById(id);
      if (profileWeightTextInput == null) {
        break missingId;
      }

      // Looked up last, so if both this view and height_edit_text are absent, the error names
      // height_edit_text.
      id = R.id.weight_edit_text;
      TextInputEditText weightEditText = rootView.findViewById(id);
      if (weightEditText == null) {
        break missingId;
      }

      // The cast needs the root to be a FrameLayout, or ClassCastException is thrown.
      return new FragmentOnBoardHeightAndWeightBinding((FrameLayout) rootView, heightEditText, next,
          pre, profileHeightTextInput, profileWeightTextInput, weightEditText);
    }
    // The id is resolved to its resource name only on failure, so the normal path does no string
    // work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
