/*
 * Gives typed access to the views of the item_ecg layout through the same inflate-then-bind path
 * as the other item bindings. bind looks up fourteen required children by id in a fixed order,
 * throwing a NullPointerException named after the first absent id. It fills gaga from the root
 * view itself rather than by lookup, so gaga and the value getRoot returns are the same object.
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

public final class ItemEcgBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final ImageView download;

   @NonNull
   public final ImageView download2;

   /**
    * Holds the same object as rootView; bind casts the root into it instead of searching by id.
    */
   @NonNull
   public final ConstraintLayout gaga;

   @NonNull
   public final TextView getTime;

   @NonNull
   public final Guideline guideline12;

   @NonNull
   public final Guideline guideline13;

   @NonNull
   public final ImageView head;

   @NonNull
   public final ImageView imageView12;

   @NonNull
   public final ImageView imageView34;

   @NonNull
   public final Toolbar toolbar2;

   /**
    * Unlike toolbarDaily in the daily item binding, this one is the AppCompat Toolbar, so item_ecg
    * must declare that class under this id or bind fails with a ClassCastException.
    */
   @NonNull
   public final Toolbar toolbarDaily;

   @NonNull
   public final View view8;

   @NonNull
   public final TextView way;

   @NonNull
   public final TextView way2;

   @NonNull
   public final TextView way3;

   private ItemEcgBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView download,
       @NonNull ImageView download2, @NonNull ConstraintLayout gaga, @NonNull TextView getTime,
       @NonNull Guideline guideline12, @NonNull Guideline guideline13, @NonNull ImageView head,
       @NonNull ImageView imageView12, @NonNull ImageView imageView34, @NonNull Toolbar toolbar2,
       @NonNull Toolbar toolbarDaily, @NonNull View view8, @NonNull TextView way,
       @NonNull TextView way2, @NonNull TextView way3) {
     this.rootView = rootView;
     this.download = download;
     this.download2 = download2;
     this.gaga = gaga;
     this.getTime = getTime;
     this.guideline12 = guideline12;
     this.guideline13 = guideline13;
     this.head = head;
     this.imageView12 = imageView12;
     this.imageView34 = imageView34;
     this.toolbar2 = toolbar2;
     this.toolbarDaily = toolbarDaily;
     this.view8 = view8;
     this.way = way;
     this.way2 = way2;
     this.way3 = way3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
     return rootView;
  }

  @NonNull
  public static ItemEcgBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEcgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
     // The parent only supplies LayoutParams here; attaching happens below, so attachToParent true
     // requires a non-null parent or addView throws a NullPointerException.
     View root = inflater.inflate(R.layout.item_ecg, parent, false);
     if (attachToParent) {
        parent.addView(root);
     }
     return bind(root);
  }

  @NonNull
  public static ItemEcgBinding bind(@NonNull View rootView) {
     int id;
     missingId: {
        // Lookups run in this order with id set before each, so the first absent view is the one
        // named in the exception; a root that is not a ConstraintLayout is only caught after both
        // download views are found, as a ClassCastException at the gaga cast.
        id = R.id.download;
        ImageView download = ViewBindings.findChildViewById(rootView, id);
        if (download == null) {
           break missingId;
        }

        id = R.id.download2;
        ImageView download2 = ViewBindings.findChildViewById(rootView, id);
        if (download2 == null) {
           break missingId;
        }

        // The root layout itself is the "gaga" view
        ConstraintLayout gaga = (ConstraintLayout) rootView;

        // The gaga cast above leaves id unchanged, but every break still follows an assignment, so
        // id always holds the failed lookup's id when the block is left.
        id = R.id.getTime;
        TextView getTime = ViewBindings.findChildViewById(rootView, id);
        if (getTime == null) {
           break missingId;
        }

        id = R.id.guideline12;
        Guideline guideline12 = ViewBindings.findChildViewById(rootView, id);
        if (guideline12 == null) {
           break missingId;
        }

        id = R.id.guideline13;
        Guideline guideline13 = ViewBindings.findChildViewById(rootView, id);
        if (guideline13 == null) {
           break missingId;
        }

        id = R.id.head;
        ImageView head = ViewBindings.findChildViewById(rootView, id);
        if (head == null) {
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

        id = R.id.view8;
        View view8 = ViewBindings.findChildViewById(rootView, id);
        if (view8 == null) {
           break missingId;
        }

        id = R.id.way;
        TextView way = ViewBindings.findChildViewById(rootView, id);
        if (way == null) {
           break missingId;
        }

        id = R.id.way2;
        TextView way2 = ViewBindings.findChildViewById(rootView, id);
        if (way2 == null) {
           break missingId;
        }

        id = R.id.way3;
        TextView way3 = ViewBindings.findChildViewById(rootView, id);
        if (way3 == null) {
           break missingId;
        }

        // rootView and gaga receive the same object, the root cast twice, so the binding's root
        // and its gaga field cannot differ.
        return new ItemEcgBinding((ConstraintLayout) rootView, download, download2, gaga, getTime,
            guideline12, guideline13, head, imageView12, imageView34, toolbar2, toolbarDaily, view8,
            way, way2, way3);
     }
     // Builds the message from the resource name of the missing id, such as
     // com.evvelor.scan4MyHealth:id/way3 if only way3 is absent.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
