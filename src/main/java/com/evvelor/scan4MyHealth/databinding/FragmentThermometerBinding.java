/*
 * Binds the fragment_thermometer layout, whose root is a SwipeRefreshLayout, to typed fields for
 * an image, two text views, a list and a LinearLayout. inflate hands the new root to bind. bind
 * casts the root first and then looks up five children in order. The holder is built only when all
 * of them are present; otherwise a NullPointerException names the first missing id.
 */
package com.evvelor.scan4MyHealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvelor.scan4MyHealth.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentThermometerBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final SwipeRefreshLayout RefreshTerm;

  @NonNull
  public final CircleImageView imageUser;

  @NonNull
  public final TextView leituraVinculadaTmp;

  @NonNull
  public final RecyclerView sleeplist;

  @NonNull
  public final TextView textTmpVazio;

  @NonNull
  public final LinearLayout toolbarLeiturasTmp;

  private FragmentThermometerBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeRefreshLayout RefreshTerm, @NonNull CircleImageView imageUser,
      @NonNull TextView leituraVinculadaTmp, @NonNull RecyclerView sleeplist,
      @NonNull TextView textTmpVazio, @NonNull LinearLayout toolbarLeiturasTmp) {
    this.rootView = rootView;
    this.RefreshTerm = RefreshTerm;
    this.imageUser = imageUser;
    this.leituraVinculadaTmp = leituraVinculadaTmp;
    this.sleeplist = sleeplist;
    this.textTmpVazio = textTmpVazio;
    this.toolbarLeiturasTmp = toolbarLeiturasTmp;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThermometerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThermometerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_thermometer, parent, false);
    // attachToParent set to true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThermometerBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // The root doubles as a named view, so no lookup is needed for it. This cast comes before
      // any lookup, so a root of another type throws ClassCastException even when children are
      // also missing.
      SwipeRefreshLayout RefreshTerm = (SwipeRefreshLayout) rootView;

      id = R.id.imageUser;
      // The lookup matches only the id; the assignment's cast enforces the CircleImageView type.
      CircleImageView imageUser = ViewBindings.findChildViewById(rootView, id);
      if (imageUser == null) {
        break missingId;
      }

      id = R.id.leituraVinculadaTmp;
      TextView leituraVinculadaTmp = ViewBindings.findChildViewById(rootView, id);
      if (leituraVinculadaTmp == null) {
        break missingId;
      }

      // R.id.sleeplist is the same id constant that FragmentSleepmonitorBinding looks up, because
      // id constants are shared by name across layouts; here it is searched only under this root.
      id = R.id.sleeplist;
      RecyclerView sleeplist = ViewBindings.findChildViewById(rootView, id);
      if (sleeplist == null) {
        break missingId;
      }

      id = R.id.textTmpVazio;
      TextView textTmpVazio = ViewBindings.findChildViewById(rootView, id);
      if (textTmpVazio == null) {
        break missingId;
      }

      id = R.id.toolbarLeiturasTmp;
      LinearLayout toolbarLeiturasTmp = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLeiturasTmp == null) {
        break missingId;
      }

      // rootView and RefreshTerm are the same object, so both fields of the holder point at the
      // one root.
      return new FragmentThermometerBinding((SwipeRefreshLayout) rootView, RefreshTerm, imageUser,
          leituraVinculadaTmp, sleeplist, textTmpVazio, toolbarLeiturasTmp);
    }
    // Reached only through a break, so id holds the id whose lookup failed. For example, it is
    // R.id.leituraVinculadaTmp when imageUser was found but that view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
