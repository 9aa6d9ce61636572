/*
 * Maps the item_bp layout to eighteen public typed fields: text views, image views, two Toolbars,
 * a Guideline, plain Views and the ConstraintLayout root itself. Callers can then fill these views
 * without repeated lookups. inflate creates the layout and passes its root to bind. bind checks
 * seventeen ids in a fixed order and reuses the root for gaga. It builds the holder only when
 * every lookup succeeded; otherwise it throws a NullPointerException carrying the name of the
 * first missing id.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvelor.scan4MyHealth.R;

public final class ItemBpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dia;

  /**
   * Not a separate child: bind assigns the root itself here, so gaga and getRoot() return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout gaga;

  /**
   * A Guideline is a ConstraintLayout helper view, yet its id must still be present in the layout
   * or bind fails.
   */
  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final ImageView imageView34;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final TextView pr;

  @NonNull
  public final TextView recordTime;

  @NonNull
  public final TextView sys;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar2;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbarDaily;

  /**
   * view10, view14 and view17 are typed as plain View, so any widget carrying these ids passes the
   * lookup; only their absence fails bind.
   */
  @NonNull
  public final View view10;

  @NonNull
  public final View view14;

  @NonNull
  public final View view17;

  /**
   * Private, so holders come only from bind, which calls this only after every lookup returned
   * non-null.
   */
  private ItemBpBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dia,
      @NonNull ConstraintLayout gaga, @NonNull Guideline guideline4,
      @NonNull ImageView imageView11, @NonNull ImageView imageView18,
      @NonNull ImageView imageView34, @NonNull ImageView imageView6, @NonNull TextView pr,
      @NonNull TextView recordTime, @NonNull TextView sys, @NonNull TextView textView10,
      @NonNull TextView textView4, @NonNull TextView textView7,
      @NonNull androidx.appcompat.widget.Toolbar toolbar2,
      @NonNull androidx.appcompat.widget.Toolbar toolbarDaily, @NonNull View view10,
      @NonNull View view14, @NonNull View view17) {
    this.rootView = rootView;
    this.dia = dia;
    this.gaga = gaga;
    this.guideline4 = guideline4;
    this.imageView11 = imageView11;
    this.imageView18 = imageView18;
    this.imageView34 = imageView34;
    this.imageView6 = imageView6;
    this.pr = pr;
    this.recordTime = recordTime;
    this.sys = sys;
    this.textView10 = textView10;
    this.textView4 = textView4;
    this.textView7 = textView7;
    this.toolbar2 = toolbar2;
    this.toolbarDaily = toolbarDaily;
    this.view10 = view10;
    this.view14 = view14;
    this.view17 = view17;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root itself, which bind casts;
    // with true, inflate would return parent instead.
    View root = inflater.inflate(R.layout.item_bp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBpBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // dia is looked up before the root cast below, so a layout missing dia reports dia's id even
      // if the root is not a ConstraintLayout.
      id = R.id.dia;
      TextView dia = ViewBindings.findChildViewById(rootView, id);
      if (dia == null) {
        break missingId;
      }

      // Unlike FragmentThermometerBinding, this cast sits after the first lookup, so a root of
      // another type throws ClassCastException here only once dia has been found.
      ConstraintLayout gaga = (ConstraintLayout) rootView;

      // Lookup order follows field order. If guideline4 and view17 are both missing, only
      // R.id.guideline4 is reported, and view17's absence surfaces only after guideline4 is
      // present.
      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.imageView18;
      ImageView imageView18 = ViewBindings.findChildViewById(rootView, id);
      if (imageView18 == null) {
        break missingId;
      }

      id = R.id.imageView34;
      ImageView imageView34 = ViewBindings.findChildViewById(rootView, id);
      if (imageView34 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.pr;
      TextView pr = ViewBindings.findChildViewById(rootView, id);
      if (pr == null) {
        break missingId;
      }

      id = R.id.recordTime;
      TextView recordTime = ViewBindings.findChildViewById(rootView, id);
      if (recordTime == null) {
        break missingId;
      }

      id = R.id.sys;
      TextView sys = ViewBindings.findChildViewById(rootView, id);
      if (sys == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.toolbar2;
      androidx.appcompat.widget.Toolbar toolbar2 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar2 == null) {
        break missingId;
      }

      id = R.id.toolbarDaily;
      // Both toolbars use the appcompat Toolbar type, so a framework android.widget.Toolbar with
      // this id fails the assignment's cast rather than the null check.
      androidx.appcompat.widget.Toolbar toolbarDaily = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDaily == null) {
        break missingId;
      }

      id = R.id.view10;
      View view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }

      id = R.id.view14;
      View view14 = ViewBindings.findChildViewById(rootView, id);
      if (view14 == null) {
        break missingId;
      }

      id = R.id.view17;
      View view17 = ViewBindings.findChildViewById(rootView, id);
      if (view17 == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as gaga, so both fields point at one
      // object.
      return new ItemBpBinding((ConstraintLayout) rootView, dia, gaga, guideline4, imageView11,
          imageView18, imageView34, imageView6, pr, recordTime, sys, textView10, textView4,
          textView7, toolbar2, toolbarDaily, view10, view14, view17);
    }
    // Reached only by a break, when id still holds the constant whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
