/*
 * Binds the fragment_search_utente layout: a ConstraintLayout root holding linearLayout2, a
 * platform SearchView, textUtenteVazio and the RecyclerView utenteList. inflate builds the tree
 * and calls bind. bind looks up the four children in that order and throws on the first one
 * missing, so a returned binding has every field set.
 */
package com.evvelor.scan4MyHealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvelor.scan4MyHealth.R;

public final class FragmentSearchUtenteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * This is android.widget.SearchView, not the AndroidX one. If the layout uses the AndroidX
   * widget under this id, the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView textUtenteVazio;

  @NonNull
  public final RecyclerView utenteList;

  private FragmentSearchUtenteBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout2, @NonNull SearchView searchView,
      @NonNull TextView textUtenteVazio, @NonNull RecyclerView utenteList) {
    this.rootView = rootView;
    this.linearLayout2 = linearLayout2;
    this.searchView = searchView;
    this.textUtenteVazio = textUtenteVazio;
    this.utenteList = utenteList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchUtenteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchUtenteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the root is added to it below only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_utente, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchUtenteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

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

      // The snake_case id utente_list feeds the camelCase field utenteList, so renaming the id in
      // the layout means updating this lookup.
      id = R.id.utente_list;
      RecyclerView utenteList = ViewBindings.findChildViewById(rootView, id);
      if (utenteList == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a wrong root class fails here
      // and not on the missing-id path.
      return new FragmentSearchUtenteBinding((ConstraintLayout) rootView, linearLayout2, searchView,
          textUtenteVazio, utenteList);
    }
    // id still holds the failed lookup, so the message names that view, for example
    // package:id/searchView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
