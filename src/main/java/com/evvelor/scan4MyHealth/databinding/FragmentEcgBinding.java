/*
 * Binds the views of fragment_ecg to typed final fields. inflate creates the tree and passes its
 * root to bind. bind casts the root to SwipeRefreshLayout and searches for 21 required children
 * one id at a time. It either builds the binding through the private constructor or throws for the
 * first absent id. The root object is reachable both through getRoot and through the public
 * RefreshEcg field. Nothing is looked up after construction, so the fields keep pointing at the
 * views found at bind time.
 */
package com.evvelor.scan4MyHealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvelor.scan4MyHealth.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentEcgBinding implements ViewBinding {
  /**
   * This private copy of the root is what getRoot returns; bind passes the same instance as
   * RefreshEcg.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final SwipeRefreshLayout RefreshEcg;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView ecgButton;

  /**
   * ecgList and ecglist are distinct fields bound to distinct ids, ecg_list and ecglist. A layout
   * must define both. The field names differ only in letter case, so the right one has to be
   * picked with care.
   */
  @NonNull
  public final RecyclerView ecgList;

  @NonNull
  public final RecyclerView ecglist;

  @NonNull
  public final CircleImageView imageUser;

  @NonNull
  public final TextView leituraVinculadaEcg;

  @NonNull
  public final TextView o2button;

  @NonNull
  public final TextView p1;

  @NonNull
  public final TextView p2;

  @NonNull
  public final TextView p3;

  @NonNull
  public final TextView p4;

  @NonNull
  public final TextView p5;

  @NonNull
  public final TextView p6;

  @NonNull
  public final ProgressBar pro;

  @NonNull
  public final TextView reiniciaText;

  @NonNull
  public final Button reiniciarAppEcg;

  @NonNull
  public final ConstraintLayout reiniciarConstraint;

  @NonNull
  public final TextView textEcgVazio;

  @NonNull
  public final LinearLayout toolbarLeiturasEcg;

  @NonNull
  public final Toolbar toolbarReiniciar;

  @NonNull
  public final LinearLayout wavelayout;

  /**
   * Only bind calls this private constructor, after checking each view, and it assigns its 23
   * arguments unchanged.
   */
  private FragmentEcgBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeRefreshLayout RefreshEcg, @NonNull ImageView backButton,
      @NonNull TextView ecgButton, @NonNull RecyclerView ecgList, @NonNull RecyclerView ecglist,
      @NonNull CircleImageView imageUser, @NonNull TextView leituraVinculadaEcg,
      @NonNull TextView o2button, @NonNull TextView p1, @NonNull TextView p2, @NonNull TextView p3,
      @NonNull TextView p4, @NonNull TextView p5, @NonNull TextView p6, @NonNull ProgressBar pro,
      @NonNull TextView reiniciaText, @NonNull Button reiniciarAppEcg,
      @NonNull ConstraintLayout reiniciarConstraint, @NonNull TextView textEcgVazio,
      @NonNull LinearLayout toolbarLeiturasEcg, @NonNull Toolbar toolbarReiniciar,
      @NonNull LinearLayout wavelayout) {
    this.rootView = rootView;
    this.RefreshEcg = RefreshEcg;
    this.backButton = backButton;
    this.ecgButton = ecgButton;
    this.ecgList = ecgList;
    this.ecglist = ecglist;
    this.imageUser = imageUser;
    this.leituraVinculadaEcg = leituraVinculadaEcg;
    this.o2button = o2button;
    this.p1 = p1;
    this.p2 = p2;
    this.p3 = p3;
    this.p4 = p4;
    this.p5 = p5;
    this.p6 = p6;
    this.pro = pro;
    this.reiniciaText = reiniciaText;
    this.reiniciarAppEcg = reiniciarAppEcg;
    this.reiniciarConstraint = reiniciarConstraint;
    this.textEcgVazio = textEcgVazio;
    this.toolbarLeiturasEcg = toolbarLeiturasEcg;
    this.toolbarReiniciar = toolbarReiniciar;
    this.wavelayout = wavelayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEcgBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent is used, so the root gets no
    // parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEcgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to build layout params during inflation. Attachment happens
    // separately below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ecg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attached or not, the root goes through the same required-id checks.
    return bind(root);
  }

  /**
   * Accepts any view inflated from a layout with the fragment_ecg ids; it inflates nothing itself.
   */
  @NonNull
  public static FragmentEcgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup assigns id before searching, so a break leaves id naming the failed view. Full
    // success returns from within the block and skips the throw.
    missingId: {
      // The cast comes before the lookups, so a root that is not a SwipeRefreshLayout raises
      // ClassCastException at once.
      SwipeRefreshLayout RefreshEcg = (SwipeRefreshLayout) rootView;

      id = R.id.back_button;
      // Returns null when no descendant of the root has the id; the root's own id is not
      // considered.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.ecg_button;
      TextView ecgButton = ViewBindings.findChildViewById(rootView, id);
      if (ecgButton == null) {
        break missingId;
      }

      id = R.id.ecg_list;
      RecyclerView ecgList = ViewBindings.findChildViewById(rootView, id);
      if (ecgList == null) {
        break missingId;
      }

      id = R.id.ecglist;
      // ecglist is searched after ecg_list. If only ecg_list exists, bind fails at this step and
      // reports ecglist.
      RecyclerView ecglist = ViewBindings.findChildViewById(rootView, id);
      if (ecglist == null) {
        break missingId;
      }

      id = R.id.imageUser;
      CircleImageView imageUser = ViewBindings.findChildViewById(rootView, id);
      if (imageUser == null) {
        break missingId;
      }

      id = R.id.leituraVinculadaEcg;
      TextView leituraVinculadaEcg = ViewBindings.findChildViewById(rootView, id);
      if (leituraVinculadaEcg == null) {
        break missingId;
      }

      id = R.id.o2button;
      TextView o2button = ViewBindings.findChildViewById(rootView, id);
      if (o2button == null) {
        break missingId;
      }

      id = R.id.p1;
      TextView p1 = ViewBindings.findChildViewById(rootView, id);
      if (p1 == null) {
        break missingId;
      }

      id = R.id.p2;
      TextView p2 = ViewBindings.findChildViewById(rootView, id);
      if (p2 == null) {
        break missingId;
      }

      id = R.id.p3;
      TextView p3 = ViewBindings.findChildViewById(rootView, id);
      if (p3 == null) {
        break missingId;
      }

      id = R.id.p4;
      TextView p4 = ViewBindings.findChildViewById(rootView, id);
      if (p4 == null) {
        break missingId;
      }

      id = R.id.p5;
      TextView p5 = ViewBindings.findChildViewById(rootView, id);
      if (p5 == null) {
        break missingId;
      }

      id = R.id.p6;
      TextView p6 = ViewBindings.findChildViewById(rootView, id);
      if (p6 == null) {
        break missingId;
      }

      id = R.id.pro;
      ProgressBar pro = ViewBindings.findChildViewById(rootView, id);
      if (pro == null) {
        break missingId;
      }

      id = R.id.reiniciaText;
      TextView reiniciaText = ViewBindings.findChildViewById(rootView, id);
      if (reiniciaText == null) {
        break missingId;
      }

      id = R.id.reiniciarAppEcg;
      Button reiniciarAppEcg = ViewBindings.findChildViewById(rootView, id);
      if (reiniciarAppEcg == null) {
        break missingId;
      }

      id = R.id.reiniciarConstraint;
      ConstraintLayout reiniciarConstraint = ViewBindings.findChildViewById(rootView, id);
      if (reiniciarConstraint == null) {
        break missingId;
      }

      id = R.id.textEcgVazio;
      TextView textEcgVazio = ViewBindings.findChildViewById(rootView, id);
      if (textEcgVazio == null) {
        break missingId;
      }

      id = R.id.toolbarLeiturasEcg;
      LinearLayout toolbarLeiturasEcg = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLeiturasEcg == null) {
        break missingId;
      }

      id = R.id.toolbarReiniciar;
      Toolbar toolbarReiniciar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarReiniciar == null) {
        break missingId;
      }

      id = R.id.wavelayout;
      LinearLayout wavelayout = ViewBindings.findChildViewById(rootView, id);
      if (wavelayout == null) {
        break missingId;
      }

      // This is reached only after all 21 lookups returned views. The root is passed twice, as
      // rootView and as RefreshEcg.
      return new FragmentEcgBinding((SwipeRefreshLayout) rootView, RefreshEcg, backButton, ecgButton,
          ecgList, ecglist, imageUser, leituraVinculadaEcg, o2button, p1, p2, p3, p4, p5, p6, pro,
          reiniciaText, reiniciarAppEcg, reiniciarConstraint, textEcgVazio, toolbarLeiturasEcg,
          toolbarReiniciar, wavelayout);
    }
    // Example: when every id through toolbarLeiturasEcg exists but toolbarReiniciar does not, id
    // is R.id.toolbarReiniciar and the message ends with a name of the form
    // package:id/toolbarReiniciar.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no partially bound instance can exist. Any later missing ids go
    // unreported until this one is present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
