/*
 * Holds direct references to the four child views of the fragment_select_utente layout, so callers
 * skip repeated view lookups. Either inflate overload inflates the layout and hands its root to
 * bind. bind looks up each required child in a fixed order and builds the holder only when every
 * one is found; otherwise it throws, naming the first missing id.
 */
package com.evvelor.scan4MyHealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvelor.scan4MyHealth.R;

public final class FragmentSelectUtenteBinding implements ViewBinding {
  /**
   * Same object as the inflated layout root, which getRoot returns; bind casts the root to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView textUtenteVazio;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbarUtenteVazio;

  @NonNull
  public final RecyclerView utenteList;

  private FragmentSelectUtenteBinding(@NonNull ConstraintLayout rootView,
      @NonNull SearchView searchView, @NonNull TextView textUtenteVazio,
      @NonNull androidx.appcompat.widget.Toolbar toolbarUtenteVazio,
      @NonNull RecyclerView utenteList) {
    this.rootView = rootView;
    this.searchView = searchView;
    this.textUtenteVazio = textUtenteVazio;
    this.toolbarUtenteVazio = toolbarUtenteVazio;
    this.utenteList = utenteList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectUtenteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectUtenteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than parent,
    // which bind needs; parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_select_utente, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectUtenteBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Lookups run in the order below, so if searchView and utenteList are both absent, the error
    // names searchView's id.
    missingId: {
      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.textUtenteVazio;
      TextView textUtenteVazio = ViewBindings.findChildViewById(rootView, id);
      if (textUtenteVazio == null) {
        break missingId;
      }

      id = R.id.toolbarUtenteVazio;
      androidx.appcompat.widget.Toolbar toolbarUtenteVazio = ViewBindings.findChildViewById(rootView, id);
      if (toolbarUtenteVazio == null) {
        break missingId;
      }

      id = R.id.utente_list;
      RecyclerView utenteList = ViewBindings.findChildViewById(rootView, id);
      if (utenteList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout; it runs only
      // after every lookup has succeeded.
      return new FragmentSelectUtenteBinding((ConstraintLayout) rootView, searchView,
          textUtenteVazio, toolbarUtenteVazio, utenteList);
    }
    // getResourceName gives the full package:type/entry name, so the message shows the id's name
    // rather than its integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
