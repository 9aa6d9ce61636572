/*
 * Binds the fragment_pulseoximeter layout, whose root is a SwipeRefreshLayout. The root also
 * serves as the RefreshOxy field. inflate builds the tree and calls bind. bind first casts the
 * root, then looks up imageUser, leituraVinculadaOxy, oxylist, textOxyVazio and toolbarLeiturasOxy
 * in that order, and throws on the first one missing. A returned binding has all six child fields
 * set.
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

public final class FragmentPulseoximeterBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * This is the same object as rootView. bind fills it by casting the root rather than by an id
   * lookup, so it never triggers the missing-id error.
   */
  @NonNull
  public final SwipeRefreshLayout RefreshOxy;

  @NonNull
  public final CircleImageView imageUser;

  @NonNull
  public final TextView leituraVinculadaOxy;

  @NonNull
  public final RecyclerView oxylist;

  @NonNull
  public final TextView textOxyVazio;

  @NonNull
  public final LinearLayout toolbarLeiturasOxy;

  private FragmentPulseoximeterBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeRefreshLayout RefreshOxy, @NonNull CircleImageView imageUser,
      @NonNull TextView leituraVinculadaOxy, @NonNull RecyclerView oxylist,
      @NonNull TextView textOxyVazio, @NonNull LinearLayout toolbarLeiturasOxy) {
    this.rootView = rootView;
    this.RefreshOxy = RefreshOxy;
    this.imageUser = imageUser;
    this.leituraVinculadaOxy = leituraVinculadaOxy;
    this.oxylist = oxylist;
    this.textOxyVazio = textOxyVazio;
    this.toolbarLeiturasOxy = toolbarLeiturasOxy;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPulseoximeterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPulseoximeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pulseoximeter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPulseoximeterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another class throws ClassCastException even
      // when every child is present.
      SwipeRefreshLayout RefreshOxy = (SwipeRefreshLayout) rootView;

      // The lookup order decides which view gets reported: if imageUser and oxylist are both
      // absent, the message names only imageUser.
      id = R.id.imageUser;
      CircleImageView imageUser = ViewBindings.findChildViewById(rootView, id);
      if (imageUser == null) {
        break missingId;
      }

      id = R.id.leituraVinculadaOxy;
      TextView leituraVinculadaOxy = ViewBindings.findChildViewById(rootView, id);
      if (leituraVinculadaOxy == null) {
        break missingId;
      }

      id = R.id.oxylist;
      RecyclerView oxylist = ViewBindings.findChildViewById(rootView, id);
      if (oxylist == null) {
        break missingId;
      }

      id = R.id.textOxyVazio;
      TextView textOxyVazio = ViewBindings.findChildViewById(rootView, id);
      if (textOxyVazio == null) {
        break missingId;
      }

      id = R.id.toolbarLeiturasOxy;
      LinearLayout toolbarLeiturasOxy = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLeiturasOxy == null) {
        break missingId;
      }

      // Reaching this point means all five lookups returned views. The root reaches the
      // constructor twice, once as rootView and once as RefreshOxy.
      return new FragmentPulseoximeterBinding((SwipeRefreshLayout) rootView, RefreshOxy, imageUser,
          leituraVinculadaOxy, oxylist, textOxyVazio, toolbarLeiturasOxy);
    }
    // The numeric id is turned into its package:id/entry name, for example
    // package:id/textOxyVazio, so the failure points at the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
