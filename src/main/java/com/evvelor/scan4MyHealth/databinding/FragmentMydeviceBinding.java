/*
 * Binds the fragment_mydevice layout, a ConstraintLayout root with five required children. Both
 * inflate overloads end in bind, which resolves constraintLayout, gifImageView2, imageView2, text
 * and textView2 in that order. If one is absent, bind throws and names the first absent id before
 * any binding is created, so every binding it returns has all fields non-null.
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

import pl.droidsonroids.gif.GifImageView;

public final class FragmentMydeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id under the root. rootView, by contrast, is the view passed to bind, even though
   * both have the same type.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final GifImageView gifImageView2;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textView2;

  private FragmentMydeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull GifImageView gifImageView2,
      @NonNull ImageView imageView2, @NonNull TextView text, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.gifImageView2 = gifImageView2;
    this.imageView2 = imageView2;
    this.text = text;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMydeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMydeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching is left to the check below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mydevice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMydeviceBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves the block with id still set to the view that was not found, which the error
    // path reports.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.gifImageView2;
      GifImageView gifImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (gifImageView2 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five lookups pass, so a root of the
      // wrong class shows up as ClassCastException, not as a missing id.
      return new FragmentMydeviceBinding((ConstraintLayout) rootView, constraintLayout, gifImageView2, imageView2, text, textView2);
    }
    // The numeric id becomes a readable name such as package:id/textView2 for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
