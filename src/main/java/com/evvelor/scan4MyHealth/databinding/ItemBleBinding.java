/*
 * Holds typed references to the three text views and one image view of the item_ble layout under
 * its ConstraintLayout root. inflate inflates the layout and passes the root to bind, which finds
 * each child in a fixed order. bind either returns a new holder or throws, naming the first id it
 * could not find.
 */
package com.evvelor.scan4MyHealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvelor.scan4MyHealth.R;

public final class ItemBleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bleName;

  @NonNull
  public final ImageView imageBt;

  @NonNull
  public final TextView macbt;

  @NonNull
  public final TextView textView6;

  private ItemBleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bleName,
      @NonNull ImageView imageBt, @NonNull TextView macbt, @NonNull TextView textView6) {
    this.rootView = rootView;
    this.bleName = bleName;
    this.imageBt = imageBt;
    this.macbt = macbt;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ble, parent, false);
    // With attachToParent false, the caller gets a root laid out with parent's params but not yet
    // added, leaving the adding to whoever owns parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBleBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // The id constant is R.id.ble_name while the field is bleName, so renaming the id in the
      // layout means changing this line, not the field.
      id = R.id.ble_name;
      TextView bleName = ViewBindings.findChildViewById(rootView, id);
      if (bleName == null) {
        break missingId;
      }

      id = R.id.imageBt;
      ImageView imageBt = ViewBindings.findChildViewById(rootView, id);
      if (imageBt == null) {
        break missingId;
      }

      id = R.id.macbt;
      TextView macbt = ViewBindings.findChildViewById(rootView, id);
      if (macbt == null) {
        break missingId;
      }

      id = R.id.textView6;
      // textView6 is the last lookup, so its id is reported only when the three before it were all
      // found.
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // Each holder wraps one inflated root; binding another root needs its own bind call.
      return new ItemBleBinding((ConstraintLayout) rootView, bleName, imageBt, macbt, textView6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
