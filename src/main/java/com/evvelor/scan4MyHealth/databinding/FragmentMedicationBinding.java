/*
 * Holds typed references to the views of the fragment_medication layout, whose root is a
 * SwipeRefreshLayout. Both inflate overloads build the tree from the layout and end in bind. bind
 * looks up each required child by id in a fixed order, stops at the first one it cannot find, and
 * throws an exception that names that view's resource entry. A binding therefore exists only when
 * every field is filled, and after that it does no further lookups. Callers read its fields for as
 * long as the inflated tree lives.
 */
package com.evvelor.scan4MyHealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvelor.scan4MyHealth.R;

import de.hdodenhof.circleimageview.CircleImageView;

import pl.droidsonroids.gif.GifImageView;

public final class FragmentMedicationBinding implements ViewBinding {
  /**
   * This is the same object as refreshMed. getRoot returns it already typed as SwipeRefreshLayout,
   * so callers need no cast.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView backMedications;

  @NonNull
  public final TextView descrMed;

  @NonNull
  public final TextView dosageMed;

  @NonNull
  public final TextView frequenciaMe;

  @NonNull
  public final TextView frequencyUnityMed;

  @NonNull
  public final GifImageView gifImageViewMed;

  @NonNull
  public final CircleImageView imageUser;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageView27;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final TextView leituraVinculadaMed;

  @NonNull
  public final RecyclerView medicationList;

  @NonNull
  public final LinearLayout medicationsLayout;

  @NonNull
  public final TextView nomeMed;

  @NonNull
  public final TextView obsMed;

  @NonNull
  public final ProgressBar proMed;

  /**
   * This field is not filled by an id lookup. bind assigns the root itself here, so refreshMed and
   * getRoot() refer to one SwipeRefreshLayout and it can never be reported missing.
   */
  @NonNull
  public final SwipeRefreshLayout refreshMed;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView textMedicationVazio;

  @NonNull
  public final TextView textViesa5;

  @NonNull
  public final Toolbar toolbar6;

  @NonNull
  public final Toolbar toolbar7;

  @NonNull
  public final Toolbar toolbar8;

  @NonNull
  public final LinearLayout toolbarLeiturasMed;

  /**
   * Typed as plain View, so whatever view class the layout uses for view16 is accepted with no
   * narrower type check.
   */
  @NonNull
  public final View view16;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has returned
   * a non-null view.
   */
  private FragmentMedicationBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ImageView backMedications, @NonNull TextView descrMed, @NonNull TextView dosageMed,
      @NonNull TextView frequenciaMe, @NonNull TextView frequencyUnityMed,
      @NonNull GifImageView gifImageViewMed, @NonNull CircleImageView imageUser,
      @NonNull ImageView imageView15, @NonNull ImageView imageView27, @NonNull ImageView imageView9,
      @NonNull TextView leituraVinculadaMed, @NonNull RecyclerView medicationList,
      @NonNull LinearLayout medicationsLayout, @NonNull TextView nomeMed, @NonNull TextView obsMed,
      @NonNull ProgressBar proMed, @NonNull SwipeRefreshLayout refreshMed, @NonNull TextView text1,
      @NonNull TextView text3, @NonNull TextView textMedicationVazio,
      @NonNull TextView textViesa5, @NonNull Toolbar toolbar6, @NonNull Toolbar toolbar7,
      @NonNull Toolbar toolbar8, @NonNull LinearLayout toolbarLeiturasMed, @NonNull View view16) {
    this.rootView = rootView;
    this.backMedications = backMedications;
    this.descrMed = descrMed;
    this.dosageMed = dosageMed;
    this.frequenciaMe = frequenciaMe;
    this.frequencyUnityMed = frequencyUnityMed;
    this.gifImageViewMed = gifImageViewMed;
    this.imageUser = imageUser;
    this.imageView15 = imageView15;
    this.imageView27 = imageView27;
    this.imageView9 = imageView9;
    this.leituraVinculadaMed = leituraVinculadaMed;
    this.medicationList = medicationList;
    this.medicationsLayout = medicationsLayout;
    this.nomeMed = nomeMed;
    this.obsMed = obsMed;
    this.proMed = proMed;
    this.refreshMed = refreshMed;
    this.text1 = text1;
    this.text3 = text3;
    this.textMedicationVazio = textMedicationVazio;
    this.textViesa5 = textViesa5;
    this.toolbar6 = toolbar6;
    this.toolbar7 = toolbar7;
    this.toolbar8 = toolbar8;
    this.toolbarLeiturasMed = toolbarLeiturasMed;
    this.view16 = view16;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_ attributes on the root cannot be turned into layout params, and
   * the root is never attached to anything.
   */
  @NonNull
  public static FragmentMedicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMedicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here; attachToRoot stays false so the root is
    // added below, and only when attachToParent is set.
    View root = inflater.inflate(R.layout.fragment_medication, parent, false);
    if (attachToParent) {
      // When attachToParent is true and parent is null, this call throws NullPointerException
      // before bind is reached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMedicationBinding bind(@NonNull View rootView) {
    // id always holds the id currently being checked, so after a break it names the first view
    // that was not found.
    int id;
    // Any break in this labeled block skips the constructor and falls through to the error path
    // below. Normal completion always ends in the return, so the throw runs only for a missing
    // view.
    missingId: {
      // Lookups run in this fixed order. If both back_medications and dosage_med are absent, only
      // back_medications is reported, because the first null ends the search.
      id = R.id.back_medications;
      // If a view exists under this id but has another class, the assignment throws
      // ClassCastException instead of taking the missing-id path.
      ImageView backMedications = ViewBindings.findChildViewById(rootView, id);
      if (backMedications == null) {
        break missingId;
      }

      id = R.id.descr_med;
      TextView descrMed = ViewBindings.findChildViewById(rootView, id);
      if (descrMed == null) {
        break missingId;
      }

      id = R.id.dosage_med;
      TextView dosageMed = ViewBindings.findChildViewById(rootView, id);
      if (dosageMed == null) {
        break missingId;
      }

      id = R.id.frequencia_me;
      TextView frequenciaMe = ViewBindings.findChildViewById(rootView, id);
      if (frequenciaMe == null) {
        break missingId;
      }

      id = R.id.frequency_unity_med;
      TextView frequencyUnityMed = ViewBindings.findChildViewById(rootView, id);
      if (frequencyUnityMed == null) {
        break missingId;
      }

      id = R.id.gifImageViewMed;
      GifImageView gifImageViewMed = ViewBindings.findChildViewById(rootView, id);
      if (gifImageViewMed == null) {
        break missingId;
      }

      id = R.id.imageUser;
      CircleImageView imageUser = ViewBindings.findChildViewById(rootView, id);
      if (imageUser == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.imageView27;
      ImageView imageView27 = ViewBindings.findChildViewById(rootView, id);
      if (imageView27 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.leituraVinculadaMed;
      TextView leituraVinculadaMed = ViewBindings.findChildViewById(rootView, id);
      if (leituraVinculadaMed == null) {
        break missingId;
      }

      id = R.id.medication_list;
      RecyclerView medicationList = ViewBindings.findChildViewById(rootView, id);
      if (medicationList == null) {
        break missingId;
      }

      id = R.id.medications_layout;
      LinearLayout medicationsLayout = ViewBindings.findChildViewById(rootView, id);
      if (medicationsLayout == null) {
        break missingId;
      }

      id = R.id.nome_med;
      TextView nomeMed = ViewBindings.findChildViewById(rootView, id);
      if (nomeMed == null) {
        break missingId;
      }

      id = R.id.obs_med;
      TextView obsMed = ViewBindings.findChildViewById(rootView, id);
      if (obsMed == null) {
        break missingId;
      }

      id = R.id.proMed;
      ProgressBar proMed = ViewBindings.findChildViewById(rootView, id);
      if (proMed == null) {
        break missingId;
      }

      // The refresh layout is the root, taken by a cast rather than an id lookup. A root of
      // another class throws ClassCastException here, after the first sixteen lookups have passed
      // and before text1 is checked.
      SwipeRefreshLayout refreshMed = (SwipeRefreshLayout) rootView;

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.textMedicationVazio;
      TextView textMedicationVazio = ViewBindings.findChildViewById(rootView, id);
      if (textMedicationVazio == null) {
        break missingId;
      }

      id = R.id.textViesa5;
      TextView textViesa5 = ViewBindings.findChildViewById(rootView, id);
      if (textViesa5 == null) {
        break missingId;
      }

      id = R.id.toolbar6;
      Toolbar toolbar6 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar6 == null) {
        break missingId;
      }

      id = R.id.toolbar7;
      Toolbar toolbar7 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar7 == null) {
        break missingId;
      }

      id = R.id.toolbar8;
      Toolbar toolbar8 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar8 == null) {
        break missingId;
      }

      id = R.id.toolbarLeiturasMed;
      LinearLayout toolbarLeiturasMed = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLeiturasMed == null) {
        break missingId;
      }

      id = R.id.view16;
      View view16 = ViewBindings.findChildViewById(rootView, id);
      if (view16 == null) {
        break missingId;
      }

      // Reaching this point means all 25 id lookups succeeded. rootView is passed twice, once as
      // the root and once through refreshMed.
      return new FragmentMedicationBinding((SwipeRefreshLayout) rootView, backMedications, descrMed,
          dosageMed, frequenciaMe, frequencyUnityMed, gifImageViewMed, imageUser, imageView15,
          imageView27, imageView9, leituraVinculadaMed, medicationList, medicationsLayout, nomeMed,
          obsMed, proMed, refreshMed, text1, text3, textMedicationVazio, textViesa5, toolbar6,
          toolbar7, toolbar8, toolbarLeiturasMed, view16);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form. For
    // example, a missing descr_med yields package:id/descr_med, so the message points at the
    // layout entry rather than at a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked exception surfaces the broken layout at bind time, rather than leaving a null
    // in a field declared @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
