/*
 * Binds the fragment_dialog_carregamento layout. inflate builds the tree, bind looks up four
 * required children by id, and the private constructor stores them with the root. The first child
 * missing in lookup order ends bind with an exception naming its id.
 */
package com.evvelor.scan4MyHealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvelor.scan4MyHealth.R;

import pl.droidsonroids.gif.GifImageView;

public final class FragmentDialogCarregamentoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GifImageView gifImageView;

  @NonNull
  public final ProgressBar proBar;

  @NonNull
  public final TextView textView8;

  /**
   * view11 is typed as plain View, so any kind of widget carrying the view11 id satisfies the
   * lookup.
   */
  @NonNull
  public final View view11;

  private FragmentDialogCarregamentoBinding(@NonNull ConstraintLayout rootView,
      @NonNull GifImageView gifImageView, @NonNull ProgressBar proBar, @NonNull TextView textView8,
      @NonNull View view11) {
    this.rootView = rootView;
    this.gifImageView = gifImageView;
    this.proBar = proBar;
    this.textView8 = textView8;
    this.view11 = view11;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogCarregamentoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogCarregamentoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog_carregamento, parent, false);
    // When attachToParent is true, parent must be non-null, since the root is added to it here
    // after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogCarregamentoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.gifImageView;
      GifImageView gifImageView = ViewBindings.findChildViewById(rootView, id);
      if (gifImageView == null) {
        break missingId;
      }

      id = R.id.pro_bar;
      ProgressBar proBar = ViewBindings.findChildViewById(rootView, id);
      if (proBar == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.view11;
      View view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all four lookups succeed. A root of
      // the wrong type therefore fails with ClassCastException only once its children have been
      // found.
      return new FragmentDialogCarregamentoBinding((ConstraintLayout) rootView, gifImageView,
          proBar, textView8, view11);
    }
    // id still holds the id tried last. For example, if pro_bar is absent, the message names the
    // pro_bar resource and textView8 and view11 are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
