/*
 * Gives typed access to the views of the item_daily layout. Each inflate method creates the layout
 * and passes its root to bind, or a caller can pass an existing view to bind directly. bind looks
 * up thirty required children by id in a fixed order and stops at the first one it cannot find,
 * throwing a NullPointerException that names that id. Only when every lookup succeeds does it call
 * the private constructor. The object then holds nothing but these final view references, and
 * getRoot returns the ConstraintLayout the lookups started from.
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

public final class ItemDailyBinding implements ViewBinding {
   /**
    * Root of the inflated layout, kept private and exposed only through getRoot; bind casts its
    * argument to this type, so it is the same object the lookups searched under.
    */
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final TextView bpi;

   @NonNull
   public final ImageView bpiimg;

   @NonNull
   public final TextView bpitext;

   @NonNull
   public final ImageView download;

   @NonNull
   public final ImageView download2;

   @NonNull
   public final TextView ecg;

   @NonNull
   public final ImageView f1;

   @NonNull
   public final ImageView f2;

   @NonNull
   public final ImageView f3;

   @NonNull
   public final TextView forgoutLogin;

   @NonNull
   public final TextView getTime;

   /**
    * The three Guideline fields are ConstraintLayout positioning helpers, but bind still requires
    * each one, so removing any of them from the layout makes bind throw.
    */
   @NonNull
   public final Guideline guideline2;

   @NonNull
   public final Guideline guideline3;

   @NonNull
   public final Guideline guideline5;

   @NonNull
   public final ImageView imageView10;

   @NonNull
   public final ImageView imageView11;

   @NonNull
   public final ImageView imageView13;

   @NonNull
   public final ImageView imageView34;

   @NonNull
   public final TextView o2;

   @NonNull
   public final TextView pi;

   @NonNull
   public final TextView teste;

   @NonNull
   public final TextView teste2;

   @NonNull
   public final TextView teste3;

   @NonNull
   public final TextView teste4;

   @NonNull
   public final TextView textView3;

   /**
    * toolbar2 is the AppCompat Toolbar while toolbarDaily below is the platform
    * android.widget.Toolbar; the layout must use the matching class under each id, because bind
    * assigns the found view to these exact types.
    */
   @NonNull
   public final Toolbar toolbar2;

   @NonNull
   public final android.widget.Toolbar toolbarDaily;

   @NonNull
   public final View view;

   @NonNull
   public final View view17;

   @NonNull
   public final View view6;

   /**
    * Private, so instances come only from bind, which passes views it has already checked for
    * null; the constructor does no checking of its own and only stores the references.
    */
   private ItemDailyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bpi,
       @NonNull ImageView bpiimg, @NonNull TextView bpitext, @NonNull ImageView download,
       @NonNull ImageView download2, @NonNull TextView ecg, @NonNull ImageView f1,
       @NonNull ImageView f2, @NonNull ImageView f3, @NonNull TextView forgoutLogin,
       @NonNull TextView getTime, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
       @NonNull Guideline guideline5, @NonNull ImageView imageView10,
       @NonNull ImageView imageView11, @NonNull ImageView imageView13,
       @NonNull ImageView imageView34, @NonNull TextView o2, @NonNull TextView pi,
       @NonNull TextView teste, @NonNull TextView teste2, @NonNull TextView teste3,
       @NonNull TextView teste4, @NonNull TextView textView3, @NonNull Toolbar toolbar2,
       @NonNull android.widget.Toolbar toolbarDaily, @NonNull View view, @NonNull View view17,
       @NonNull View view6) {
     this.rootView = rootView;
     this.bpi = bpi;
     this.bpiimg = bpiimg;
     this.bpitext = bpitext;
     this.download = download;
     this.download2 = download2;
     this.ecg = ecg;
     this.f1 = f1;
     this.f2 = f2;
     this.f3 = f3;
     this.forgoutLogin = forgoutLogin;
     this.getTime = getTime;
     this.guideline2 = guideline2;
     this.guideline3 = guideline3;
     this.guideline5 = guideline5;
     this.imageView10 = imageView10;
     this.imageView11 = imageView11;
     this.imageView13 = imageView13;
     this.imageView34 = imageView34;
     this.o2 = o2;
     this.pi = pi;
     this.teste = teste;
     this.teste2 = teste2;
     this.teste3 = teste3;
     this.teste4 = teste4;
     this.textView3 = textView3;
     this.toolbar2 = toolbar2;
     this.toolbarDaily = toolbarDaily;
     this.view = view;
     this.view17 = view17;
     this.view6 = view6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
     return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes produce no LayoutParams and the root
   * is not attached anywhere.
   */
  @NonNull
  public static ItemDailyBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
  }

  /**
   * The parent is given to inflate only so the root gets LayoutParams suited to it; attaching is
   * done by hand below, so attachToParent true with a null parent makes addView throw a
   * NullPointerException.
   */
  @NonNull
  public static ItemDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
     View root = inflater.inflate(R.layout.item_daily, parent, false);
     if (attachToParent) {
        // The root is attached before bind runs, so if a required view is missing the root stays
        // in parent even though this method then throws.
        parent.addView(root);
     }
     return bind(root);
  }

  @NonNull
  public static ItemDailyBinding bind(@NonNull View rootView) {
     // Each step stores the id it is about to search before the lookup, so when a lookup returns
     // null and the break leaves the labeled block, id still names the missing view; for example,
     // if bpi and bpiimg are found but bpitext is absent, the third break fires with id equal to
     // R.id.bpitext.
     int id;
     missingId: {
        id = R.id.bpi;
        // ViewBindings.findChildViewById searches below rootView, not rootView itself, so an id
        // set on the root never satisfies any of these lookups.
        TextView bpi = ViewBindings.findChildViewById(rootView, id);
        if (bpi == null) {
           break missingId;
        }

        id = R.id.bpiimg;
        ImageView bpiimg = ViewBindings.findChildViewById(rootView, id);
        if (bpiimg == null) {
           break missingId;
        }

        id = R.id.bpitext;
        TextView bpitext = ViewBindings.findChildViewById(rootView, id);
        if (bpitext == null) {
           break missingId;
        }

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

        id = R.id.ecg;
        TextView ecg = ViewBindings.findChildViewById(rootView, id);
        if (ecg == null) {
           break missingId;
        }

        id = R.id.f1;
        ImageView f1 = ViewBindings.findChildViewById(rootView, id);
        if (f1 == null) {
           break missingId;
        }

        id = R.id.f2;
        ImageView f2 = ViewBindings.findChildViewById(rootView, id);
        if (f2 == null) {
           break missingId;
        }

        id = R.id.f3;
        ImageView f3 = ViewBindings.findChildViewById(rootView, id);
        if (f3 == null) {
           break missingId;
        }

        id = R.id.forgout_login;
        TextView forgoutLogin = ViewBindings.findChildViewById(rootView, id);
        if (forgoutLogin == null) {
           break missingId;
        }

        id = R.id.getTime;
        TextView getTime = ViewBindings.findChildViewById(rootView, id);
        if (getTime == null) {
           break missingId;
        }

        id = R.id.guideline2;
        Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
        if (guideline2 == null) {
           break missingId;
        }

        id = R.id.guideline3;
        Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
        if (guideline3 == null) {
           break missingId;
        }

        id = R.id.guideline5;
        Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
        if (guideline5 == null) {
           break missingId;
        }

        id = R.id.imageView10;
        ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
        if (imageView10 == null) {
           break missingId;
        }

        id = R.id.imageView11;
        ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
        if (imageView11 == null) {
           break missingId;
        }

        id = R.id.imageView13;
        ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
        if (imageView13 == null) {
           break missingId;
        }

        id = R.id.imageView34;
        ImageView imageView34 = ViewBindings.findChildViewById(rootView, id);
        if (imageView34 == null) {
           break missingId;
        }

        id = R.id.o2;
        TextView o2 = ViewBindings.findChildViewById(rootView, id);
        if (o2 == null) {
           break missingId;
        }

        id = R.id.pi;
        TextView pi = ViewBindings.findChildViewById(rootView, id);
        if (pi == null) {
           break missingId;
        }

        id = R.id.teste;
        TextView teste = ViewBindings.findChildViewById(rootView, id);
        if (teste == null) {
           break missingId;
        }

        id = R.id.teste2;
        TextView teste2 = ViewBindings.findChildViewById(rootView, id);
        if (teste2 == null) {
           break missingId;
        }

        id = R.id.teste3;
        TextView teste3 = ViewBindings.findChildViewById(rootView, id);
        if (teste3 == null) {
           break missingId;
        }

        id = R.id.teste4;
        TextView teste4 = ViewBindings.findChildViewById(rootView, id);
        if (teste4 == null) {
           break missingId;
        }

        id = R.id.textView3;
        TextView textView3 = ViewBindings.findChildViewById(rootView, id);
        if (textView3 == null) {
           break missingId;
        }

        id = R.id.toolbar2;
        Toolbar toolbar2 = ViewBindings.findChildViewById(rootView, id);
        if (toolbar2 == null) {
           break missingId;
        }

        id = R.id.toolbarDaily;
        // The lookup is generic and takes its type from the assignment, so a view of another class
        // under this id fails with a ClassCastException instead of the missing-id
        // NullPointerException.
        android.widget.Toolbar toolbarDaily = ViewBindings.findChildViewById(rootView, id);
        if (toolbarDaily == null) {
           break missingId;
        }

        id = R.id.view;
        View view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
           break missingId;
        }

        id = R.id.view17;
        View view17 = ViewBindings.findChildViewById(rootView, id);
        if (view17 == null) {
           break missingId;
        }

        id = R.id.view6;
        View view6 = ViewBindings.findChildViewById(rootView, id);
        if (view6 == null) {
           break missingId;
        }

        // Reached only when none of the thirty lookups broke out; the cast still throws
        // ClassCastException if the root is not a ConstraintLayout, even with every child present.
        return new ItemDailyBinding((ConstraintLayout) rootView, bpi, bpiimg, bpitext, download,
            download2, ecg, f1, f2, f3, forgoutLogin, getTime, guideline2, guideline3, guideline5,
            imageView10, imageView11, imageView13, imageView34, o2, pi, teste, teste2, teste3,
            teste4, textView3, toolbar2, toolbarDaily, view, view17, view6);
     }
     // getResourceName turns the numeric id into its package:type/entry name, so the bpitext case
     // yields a message ending in com.evvelor.scan4MyHealth:id/bpitext.
     String missingId = rootView.getResources().getResourceName(id);
     // Throwing instead of returning null means bind and both inflate methods never hand back a
     // partly filled binding.
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
