/*
 * Wraps the fragment_sleepmonitor layout, whose ConstraintLayout root must contain one
 * RecyclerView with id sleeplist. inflate passes the new root to bind, which returns the holder or
 * throws when that view is absent.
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

public final class FragmentSleepmonitorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView sleeplist;

  private FragmentSleepmonitorBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView sleeplist) {
    this.rootView = rootView;
    this.sleeplist = sleeplist;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSleepmonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSleepmonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view by hand keeps root as the layout's own
    // view, even when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sleepmonitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSleepmonitorBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.sleeplist;
      // Only the root's descendants are searched. A view of another type under this id makes the
      // assignment throw ClassCastException instead of reaching the null check.
      RecyclerView sleeplist = ViewBindings.findChildViewById(rootView, id);
      if (sleeplist == null) {
        break missingId;
      }

      return new FragmentSleepmonitorBinding((ConstraintLayout) rootView, sleeplist);
    }
    // This is the single lookup, so here id can only hold R.id.sleeplist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
