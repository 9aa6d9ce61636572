/*
 * Holds typed references to the views of the scan_view layout, built the same way: inflate
 * inflates the layout and passes its root to bind. bind resolves each required child by ID and
 * hands them to the private constructor. Unlike the other fields, scanLayout is not looked up; it
 * is the root view itself, so it and getRoot return the same ConstraintLayout. Any missing child
 * makes bind throw before an instance exists.
 */
package com.evvelor.scan4MyHealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvelor.scan4MyHealth.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Every public field is non-null once an instance exists, because the private constructor is
 * reached only after bind's checks pass.
 */
public final class ScanViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bleName;

  @NonNull
  public final RecyclerView bleTable;

  @NonNull
  public final Button button3;

  @NonNull
  public final ConstraintLayout ctx;

  @NonNull
  public final GifImageView gifImageView;

  @NonNull
  public final ImageView imageBt;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final TextView macbt;

  @NonNull
  public final ConstraintLayout offlineView;

  @NonNull
  public final ConstraintLayout scanLayout;

  @NonNull
  public final TextView scanTitle;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final Toolbar toolbar2;

  /**
   * The arguments are assigned without checks; bind guarantees none is null.
   */
  private ScanViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bleName,
      @NonNull RecyclerView bleTable, @NonNull Button button3, @NonNull ConstraintLayout ctx,
      @NonNull GifImageView gifImageView, @NonNull ImageView imageBt, @NonNull ImageView imageView8,
      @NonNull TextView macbt, @NonNull ConstraintLayout offlineView,
      @NonNull ConstraintLayout scanLayout, @NonNull TextView scanTitle,
      @NonNull TextView textView18, @NonNull Toolbar toolbar2) {
    this.rootView = rootView;
    this.bleName = bleName;
    this.bleTable = bleTable;
    this.button3 = button3;
    this.ctx = ctx;
    this.gifImageView = gifImageView;
    this.imageBt = imageBt;
    this.imageView8 = imageView8;
    this.macbt = macbt;
    this.offlineView = offlineView;
    this.scanLayout = scanLayout;
    this.scanTitle = scanTitle;
    this.textView18 = textView18;
    this.toolbar2 = toolbar2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.scan_view, parent, false);
    // Requires a non-null parent whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanViewBinding bind(@NonNull View rootView) {
    // Set just before each lookup so that, after a break, the error path can name the view that
    // failed.
    int id;
    // Any failed check leaves this block early and reaches the exception below, so the constructor
    // never sees a null.
    missingId: {
      id = R.id.ble_name;
      TextView bleName = ViewBindings.findChildViewById(rootView, id);
      if (bleName == null) {
        break missingId;
      }

      id = R.id.ble_table;
      RecyclerView bleTable = ViewBindings.findChildViewById(rootView, id);
      if (bleTable == null) {
        break missingId;
      }

      id = R.id.button3;
      Button button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.ctx;
      ConstraintLayout ctx = ViewBindings.findChildViewById(rootView, id);
      if (ctx == null) {
        break missingId;
      }

      id = R.id.gifImageView;
      GifImageView gifImageView = ViewBindings.findChildViewById(rootView, id);
      if (gifImageView == null) {
        break missingId;
      }

      id = R.id.imageBt;
      ImageView imageBt = ViewBindings.findChildViewById(rootView, id);
      if (imageBt == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.macbt;
      TextView macbt = ViewBindings.findChildViewById(rootView, id);
      if (macbt == null) {
        break missingId;
      }

      id = R.id.offlineView;
      ConstraintLayout offlineView = ViewBindings.findChildViewById(rootView, id);
      if (offlineView == null) {
        break missingId;
      }

      // The root is cast instead of searched for, so this step cannot fail with a missing ID. A
      // non-ConstraintLayout root throws ClassCastException here, but only after the nine lookups
      // above have succeeded.
      ConstraintLayout scanLayout = (ConstraintLayout) rootView;

      id = R.id.scan_title;
      TextView scanTitle = ViewBindings.findChildViewById(rootView, id);
      if (scanTitle == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.toolbar2;
      Toolbar toolbar2 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar2 == null) {
        break missingId;
      }

      // Passes the same root object twice, as rootView and as scanLayout.
      return new ScanViewBinding((ConstraintLayout) rootView, bleName, bleTable, button3, ctx,
          gifImageView, imageBt, imageView8, macbt, offlineView, scanLayout, scanTitle, textView18,
          toolbar2);
    }
    // Reports the first missing view in check order. For example, with both toolbar2 and bleName
    // absent, only bleName's resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
