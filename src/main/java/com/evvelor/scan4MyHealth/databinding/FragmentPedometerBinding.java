/*
 * Binds the fragment_pedometer layout: a ConstraintLayout root plus the single RecyclerView
 * pedlist that bind requires. inflate creates the tree and passes it to bind, which either returns
 * a binding with pedlist set or throws an exception naming the missing id.
 */
package com.evvelor.scan4MyHealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvelor.scan4MyHealth.R;

@SuppressWarnings("NullableProblems")
public final class FragmentPedometerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView pedlist;

  private FragmentPedometerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView pedlist) {
    this.rootView = rootView;
    this.pedlist = pedlist;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPedometerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPedometerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pedometer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPedometerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pedlist;
      RecyclerView pedlist = ViewBindings.findChildViewById(rootView, id);
      if (pedlist == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException only when pedlist exists.
      return new FragmentPedometerBinding((ConstraintLayout) rootView, pedlist);
    }
    // When pedlist is absent, its id resolves to a name like package:id/pedlist for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
