/*
 * Binds numbers_container, a LinearLayout holding thirteen TextViews named for digits plus clr,
 * del and invisibleZero, to typed fields. inflate builds the tree and passes its root to bind,
 * which finds all thirteen by ID in alphabetical order of their names and throws on the first one
 * missing; only a complete set produces the holder. Click handling and digit entry are not done
 * here.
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

public final class NumbersContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clr;

  @NonNull
  public final TextView del;

  @NonNull
  public final TextView eight;

  @NonNull
  public final TextView five;

  @NonNull
  public final TextView four;

  /**
   * invisibleZero is looked up and required like the other keys; nothing in this class sets its
   * visibility.
   */
  @NonNull
  public final TextView invisibleZero;

  @NonNull
  public final TextView nine;

  @NonNull
  public final TextView one;

  @NonNull
  public final TextView seven;

  @NonNull
  public final TextView six;

  @NonNull
  public final TextView three;

  @NonNull
  public final TextView two;

  @NonNull
  public final TextView zero;

  private NumbersContainerBinding(@NonNull LinearLayout rootView, @NonNull TextView clr,
      @NonNull TextView del, @NonNull TextView eight, @NonNull TextView five, @NonNull TextView four,
      @NonNull TextView invisibleZero, @NonNull TextView nine, @NonNull TextView one,
      @NonNull TextView seven, @NonNull TextView six, @NonNull TextView three, @NonNull TextView two,
      @NonNull TextView zero) {
    this.rootView = rootView;
    this.clr = clr;
    this.del = del;
    this.eight = eight;
    this.five = five;
    this.four = four;
    this.invisibleZero = invisibleZero;
    this.nine = nine;
    this.one = one;
    this.seven = seven;
    this.six = six;
    this.three = three;
    this.two = two;
    this.zero = zero;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumbersContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // No container: the root's layout parameters stay unset and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumbersContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the root's layout parameters only; addView attaches it afterwards and needs
    // parent non-null.
    View root = inflater.inflate(R.layout.numbers_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumbersContainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each key's ID is stored in id before its lookup, so the throw below names the first key
    // absent in this order; e.g. if six and zero are both missing, the nine lookups before six
    // succeed and the message names six.
    missingId: {
      id = R.id.clr;
      TextView clr = rootView.findViewById(id);
      if (clr == null) {
        break missingId;
      }

      id = R.id.del;
      TextView del = rootView.findViewById(id);
      if (del == null) {
        break missingId;
      }

      id = R.id.eight;
      TextView eight = rootView.findViewById(id);
      if (eight == null) {
        break missingId;
      }

      id = R.id.five;
      TextView five = rootView.findViewById(id);
      if (five == null) {
        break missingId;
      }

      id = R.id.four;
      TextView four = rootView.findViewById(id);
      if (four == null) {
        break missingId;
      }

      id = R.id.invisible_zero;
      TextView invisibleZero = rootView.findViewById(id);
      if (invisibleZero == null) {
        break missingId;
      }

      id = R.id.nine;
      TextView nine = rootView.findViewById(id);
      if (nine == null) {
        break missingId;
      }

      id = R.id.one;
      TextView one = rootView.findViewById(id);
      if (one == null) {
        break missingId;
      }

      id = R.id.seven;
      TextView seven = rootView.findViewById(id);
      if (seven == null) {
        break missingId;
      }

      id = R.id.six;
      TextView six = rootView.findViewById(id);
      if (six == null) {
        break missingId;
      }

      id = R.id.three;
      TextView three = rootView.findViewById(id);
      if (three == null) {
        break missingId;
      }

      id = R.id.two;
      TextView two = rootView.findViewById(id);
      if (two == null) {
        break missingId;
      }

      // zero is the last check, so a layout lacking only it still runs all twelve earlier lookups
      // before throwing.
      id = R.id.zero;
      TextView zero = rootView.findViewById(id);
      if (zero == null) {
        break missingId;
      }

      // All thirteen keys were found; the root must be a LinearLayout for this cast.
      return new NumbersContainerBinding((LinearLayout) rootView, clr, del, eight, five, four,
          invisibleZero, nine, one, seven, six, three, two, zero);
    }
    // getResourceName turns id into the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
