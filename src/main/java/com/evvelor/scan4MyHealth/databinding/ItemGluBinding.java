/*
 * Gives typed access to the views of the item_glu layout by the same inflate-then-bind path as the
 * other item bindings. bind first casts the root into gaga, then looks up twelve required children
 * by id in a fixed order. The first lookup that returns null ends the search with a
 * NullPointerException naming that id. The constructor runs only when all twelve are found, and
 * its gaga field is the same object getRoot returns.
 */
package com.evvelor.scan4MyHealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvelor.scan4MyHealth.R;

public final class ItemGluBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   /**
    * Same object as rootView; bind takes it from the root cast rather than from an id lookup.
    */
   @NonNull
   public final ConstraintLayout gaga;

   @NonNull
   public final Guideline guideline11;

   @NonNull
   public final Guideline guideline9;

   @NonNull
   public final ImageView imageView12;

   @NonNull
   public final ImageView imageView34;

   @NonNull
   public final TextView time;

   @NonNull
   public final TextView tmp;

   @NonNull
   public final TextView tmp4;

   @NonNull
   public final TextView tmp5;

   @NonNull
   public final TextView tmp6;

   @NonNull
   public final Toolbar toolbar2;

   @NonNull
   public final Toolbar toolbarDaily;

   @NonNull
   public final View view11;

   private ItemGluBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout gaga,
       @NonNull Guideline guideline11, @NonNull Guideline guideline9,
       @NonNull ImageView imageView12, @NonNull ImageView imageView34, @NonNull TextView time,
       @NonNull TextView tmp, @NonNull TextView tmp4, @NonNull TextView tmp5,
       @NonNull TextView tmp6, @NonNull Toolbar toolbar2, @NonNull Toolbar toolbarDaily,
       @NonNull View view11) {
     this.rootView = rootView;
     this.gaga = gaga;
     this.guideline11 = guideline11;
     this.guideline9 = guideline9;
     this.imageView12 = imageView12;
     this.imageView34 = imageView34;
     this.time = time;
     this.tmp = tmp;
     this.tmp4 = tmp4;
     this.tmp5 = tmp5;
     this.tmp6 = tmp6;
     this.toolbar2 = toolbar2;
     this.toolbarDaily = toolbarDaily;
     this.view11 = view11;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
     return rootView;
  }

  @NonNull
  public static ItemGluBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGluBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
     // The parent only supplies LayoutParams; attaching happens just below, so attachToParent true
     // with a null parent makes addView throw a NullPointerException.
     View root = inflater.inflate(R.layout.item_glu, parent, false);
     if (attachToParent) {
        parent.addView(root);
     }
     return bind(root);
  }

  @NonNull
  public static ItemGluBinding bind(@NonNull View rootView) {
     int id;
     // The gaga cast comes first in this block, so a root that is not a ConstraintLayout fails
     // with a ClassCastException before any id is searched.
     missingId: {
        // The root layout itself is the "gaga" view
        ConstraintLayout gaga = (ConstraintLayout) rootView;

        // Each lookup stores its id first, so after a break id names the first missing view in
        // this order; if guideline11 and guideline9 exist but imageView12 does not, the message
        // names imageView12.
        id = R.id.guideline11;
        Guideline guideline11 = ViewBindings.findChildViewById(rootView, id);
        if (guideline11 == null) {
           break missingId;
        }

        id = R.id.guideline9;
        Guideline guideline9 = ViewBindings.findChildViewById(rootView, id);
        if (guideline9 == null) {
           break missingId;
        }

        id = R.id.imageView12;
        ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
        if (imageView12 == null) {
           break missingId;
        }

        id = R.id.imageView34;
        ImageView imageView34 = ViewBindings.findChildViewById(rootView, id);
        if (imageView34 == null) {
           break missingId;
        }

        id = R.id.time;
        TextView time = ViewBindings.findChildViewById(rootView, id);
        if (time == null) {
           break missingId;
        }

        id = R.id.tmp;
        TextView tmp = ViewBindings.findChildViewById(rootView, id);
        if (tmp == null) {
           break missingId;
        }

        id = R.id.tmp4;
        TextView tmp4 = ViewBindings.findChildViewById(rootView, id);
        if (tmp4 == null) {
           break missingId;
        }

        id = R.id.tmp5;
        TextView tmp5 = ViewBindings.findChildViewById(rootView, id);
        if (tmp5 == null) {
           break missingId;
        }

        id = R.id.tmp6;
        TextView tmp6 = ViewBindings.findChildViewById(rootView, id);
        if (tmp6 == null) {
           break missingId;
        }

        id = R.id.toolbar2;
        Toolbar toolbar2 = ViewBindings.findChildViewById(rootView, id);
        if (toolbar2 == null) {
           break missingId;
        }

        id = R.id.toolbarDaily;
        Toolbar toolbarDaily = ViewBindings.findChildViewById(rootView, id);
        if (toolbarDaily == null) {
           break missingId;
        }

        id = R.id.view11;
        View view11 = ViewBindings.findChildViewById(rootView, id);
        if (view11 == null) {
           break missingId;
        }

        // Reached only when all twelve lookups succeeded; rootView and gaga are passed the same
        // root object.
        return new ItemGluBinding((ConstraintLayout) rootView, gaga, guideline11, guideline9,
            imageView12, imageView34, time, tmp, tmp4, tmp5, tmp6, toolbar2, toolbarDaily, view11);
     }
     // getResourceName yields the package:type/entry form of the missing id, and the exception
     // keeps a partly bound object from reaching callers of bind or either inflate method.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
