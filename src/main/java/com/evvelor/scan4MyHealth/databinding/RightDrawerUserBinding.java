/*
 * Holds typed references to the views of the right_drawer_user layout, so callers can reach each
 * child without looking it up again. To get an instance, call inflate, which inflates the layout
 * and hands its root to bind, or call bind directly on a root that is already inflated. bind
 * resolves every required child by ID and passes them all to the private constructor. Once built,
 * every field is final and non-null, and getRoot returns the ConstraintLayout at the top of that
 * hierarchy.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvelor.scan4MyHealth.R;

import de.hdodenhof.circleimageview.CircleImageView;

import pl.droidsonroids.gif.GifImageView;

/**
 * An instance exists only after bind has found all twenty child views, so no field needs a null
 * check. The references belong to the one hierarchy they were found in and are not refreshed if
 * that hierarchy is inflated again.
 */
public final class RightDrawerUserBinding implements ViewBinding {
  /**
   * Kept private because it is exposed through getRoot, which narrows the ViewBinding return type
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GifImageView gifImageView2;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView25;

  @NonNull
  public final RecyclerView rightUser;

  @NonNull
  public final TextView userBirthday;

  @NonNull
  public final TextView userCountry;

  @NonNull
  public final TextView userCountry2;

  @NonNull
  public final TextView userDescription;

  @NonNull
  public final TextView userEmail;

  @NonNull
  public final TextView userEmail2;

  @NonNull
  public final CircleImageView userImage;

  @NonNull
  public final TextView userLocation;

  @NonNull
  public final TextView userLocation2;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userNumber;

  @NonNull
  public final TextView userNumber2;

  @NonNull
  public final TextView userNumber3;

  @NonNull
  public final TextView userSexo;

  @NonNull
  public final View view2;

  @NonNull
  public final View view9;

  /**
   * Stores the arguments without checking them and is private, so bind is the only way to create
   * an instance and the all-non-null rule is checked there.
   */
  private RightDrawerUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull GifImageView gifImageView2, @NonNull ImageView imageView,
      @NonNull ImageView imageView25, @NonNull RecyclerView rightUser,
      @NonNull TextView userBirthday, @NonNull TextView userCountry,
      @NonNull TextView userCountry2, @NonNull TextView userDescription,
      @NonNull TextView userEmail, @NonNull TextView userEmail2, @NonNull CircleImageView userImage,
      @NonNull TextView userLocation, @NonNull TextView userLocation2, @NonNull TextView userName,
      @NonNull TextView userNumber, @NonNull TextView userNumber2, @NonNull TextView userNumber3,
      @NonNull TextView userSexo, @NonNull View view2, @NonNull View view9) {
    this.rootView = rootView;
    this.gifImageView2 = gifImageView2;
    this.imageView = imageView;
    this.imageView25 = imageView25;
    this.rightUser = rightUser;
    this.userBirthday = userBirthday;
    this.userCountry = userCountry;
    this.userCountry2 = userCountry2;
    this.userDescription = userDescription;
    this.userEmail = userEmail;
    this.userEmail2 = userEmail2;
    this.userImage = userImage;
    this.userLocation = userLocation;
    this.userLocation2 = userLocation2;
    this.userName = userName;
    this.userNumber = userNumber;
    this.userNumber2 = userNumber2;
    this.userNumber3 = userNumber3;
    this.userSexo = userSexo;
    this.view2 = view2;
    this.view9 = view9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RightDrawerUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, and the caller
    // must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RightDrawerUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the inflated layout root instead of the parent,
    // which is the view bind needs. The parent, if given, is still used to build the root's layout
    // params.
    View root = inflater.inflate(R.layout.right_drawer_user, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    // The view is added here by hand rather than by the inflater for the reason given above.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RightDrawerUserBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    // Each break out of this block skips the constructor and falls through to the error path
    // below. The checks run in the order written, so only the first missing view is reported.
    missingId: {
      id = R.id.gifImageView2;
      // ViewBindings.findChildViewById searches inside rootView and gives null when no child has
      // the ID, which is what each check below tests.
      GifImageView gifImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (gifImageView2 == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView25;
      ImageView imageView25 = ViewBindings.findChildViewById(rootView, id);
      if (imageView25 == null) {
        break missingId;
      }

      id = R.id.right_user;
      RecyclerView rightUser = ViewBindings.findChildViewById(rootView, id);
      if (rightUser == null) {
        break missingId;
      }

      id = R.id.userBirthday;
      TextView userBirthday = ViewBindings.findChildViewById(rootView, id);
      if (userBirthday == null) {
        break missingId;
      }

      id = R.id.userCountry;
      TextView userCountry = ViewBindings.findChildViewById(rootView, id);
      if (userCountry == null) {
        break missingId;
      }

      id = R.id.userCountry2;
      TextView userCountry2 = ViewBindings.findChildViewById(rootView, id);
      if (userCountry2 == null) {
        break missingId;
      }

      id = R.id.userDescription;
      TextView userDescription = ViewBindings.findChildViewById(rootView, id);
      if (userDescription == null) {
        break missingId;
      }

      id = R.id.userEmail;
      TextView userEmail = ViewBindings.findChildViewById(rootView, id);
      if (userEmail == null) {
        break missingId;
      }

      id = R.id.userEmail2;
      TextView userEmail2 = ViewBindings.findChildViewById(rootView, id);
      if (userEmail2 == null) {
        break missingId;
      }

      id = R.id.userImage;
      CircleImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.userLocation;
      TextView userLocation = ViewBindings.findChildViewById(rootView, id);
      if (userLocation == null) {
        break missingId;
      }

      id = R.id.userLocation2;
      TextView userLocation2 = ViewBindings.findChildViewById(rootView, id);
      if (userLocation2 == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userNumber;
      TextView userNumber = ViewBindings.findChildViewById(rootView, id);
      if (userNumber == null) {
        break missingId;
      }

      id = R.id.userNumber2;
      TextView userNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (userNumber2 == null) {
        break missingId;
      }

      id = R.id.userNumber3;
      TextView userNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (userNumber3 == null) {
        break missingId;
      }

      id = R.id.userSexo;
      TextView userSexo = ViewBindings.findChildViewById(rootView, id);
      if (userSexo == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. A layout whose root has another type throws
      // ClassCastException here, after all child lookups have passed.
      return new RightDrawerUserBinding((ConstraintLayout) rootView, gifImageView2, imageView,
          imageView25, rightUser, userBirthday, userCountry, userCountry2, userDescription,
          userEmail, userEmail2, userImage, userLocation, userLocation2, userName, userNumber,
          userNumber2, userNumber3, userSexo, view2, view9);
    }
    // Turns the failing ID into its full resource name of the form package:id/entry. For example,
    // if userEmail is absent, the message ends with that form for userEmail, even when later views
    // such as userImage are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
