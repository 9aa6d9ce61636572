/*
 * Binds the views of the fragment_dailycheck layout to typed final fields, so callers reach each
 * widget without doing their own lookups. Either inflate overload builds the view tree and hands
 * its root to bind. bind looks up every required child by id in a fixed order, then either passes
 * them all to the private constructor or throws on the first one it cannot find. The root must be
 * a SwipeRefreshLayout, and it is stored both as the private root and as the public RefreshDlc
 * field. After construction a binding only holds references and never looks anything up again.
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

import pl.droidsonroids.gif.GifImageView;

public final class FragmentDailycheckBinding implements ViewBinding {
  /**
   * getRoot returns this field. It is the same object as RefreshDlc, because bind casts the one
   * root view for both.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * This is the only public field not found by id. It is the root itself, so RefreshDlc and
   * getRoot refer to one SwipeRefreshLayout.
   */
  @NonNull
  public final SwipeRefreshLayout RefreshDlc;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RecyclerView dailyList;

  @NonNull
  public final TextView ecgButton;

  /**
   * dailyList and ecgList are two separate RecyclerViews, looked up under daily_list and ecg_list.
   * The layout must contain both.
   */
  @NonNull
  public final RecyclerView ecgList;

  @NonNull
  public final GifImageView gifImageView;

  @NonNull
  public final CircleImageView imageUser;

  @NonNull
  public final TextView leituraVinculadaDlc;

  @NonNull
  public final TextView o2button;

  /**
   * p1 through p6 are six distinct TextViews. bind requires each one, under the id of the same
   * name.
   */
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
  public final Button reiniciarAppDlc;

  @NonNull
  public final ConstraintLayout reiniciarConstraintDlc;

  @NonNull
  public final TextView textDlcVazio;

  @NonNull
  public final LinearLayout toolbarLeiturasDlc;

  @NonNull
  public final Toolbar toolbarReiniciar;

  @NonNull
  public final LinearLayout wavelayout;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument is non-null. It copies the references and does no checking of its own.
   */
  private FragmentDailycheckBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeRefreshLayout RefreshDlc, @NonNull ImageView backButton,
      @NonNull RecyclerView dailyList, @NonNull TextView ecgButton, @NonNull RecyclerView ecgList,
      @NonNull GifImageView gifImageView, @NonNull CircleImageView imageUser,
      @NonNull TextView leituraVinculadaDlc, @NonNull TextView o2button, @NonNull TextView p1,
      @NonNull TextView p2, @NonNull TextView p3, @NonNull TextView p4, @NonNull TextView p5,
      @NonNull TextView p6, @NonNull ProgressBar pro, @NonNull TextView reiniciaText,
      @NonNull Button reiniciarAppDlc, @NonNull ConstraintLayout reiniciarConstraintDlc,
      @NonNull TextView textDlcVazio, @NonNull LinearLayout toolbarLeiturasDlc,
      @NonNull Toolbar toolbarReiniciar, @NonNull LinearLayout wavelayout) {
    this.rootView = rootView;
    this.RefreshDlc = RefreshDlc;
    this.backButton = backButton;
    this.dailyList = dailyList;
    this.ecgButton = ecgButton;
    this.ecgList = ecgList;
    this.gifImageView = gifImageView;
    this.imageUser = imageUser;
    this.leituraVinculadaDlc = leituraVinculadaDlc;
    this.o2button = o2button;
    this.p1 = p1;
    this.p2 = p2;
    this.p3 = p3;
    this.p4 = p4;
    this.p5 = p5;
    this.p6 = p6;
    this.pro = pro;
    this.reiniciaText = reiniciaText;
    this.reiniciarAppDlc = reiniciarAppDlc;
    this.reiniciarConstraintDlc = reiniciarConstraintDlc;
    this.textDlcVazio = textDlcVazio;
    this.toolbarLeiturasDlc = toolbarLeiturasDlc;
    this.toolbarReiniciar = toolbarReiniciar;
    this.wavelayout = wavelayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    // Returns the stored root without any new lookup; for this layout it is the SwipeRefreshLayout
    // that bind received.
    return rootView;
  }

  @NonNull
  public static FragmentDailycheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDailycheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params that suit
    // parent, while attachment is left to the next step. Because addView is called on parent,
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dailycheck, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh root whether or not it was attached, so a layout lacking any required
    // id fails here with the exception thrown at the end of bind.
    return bind(root);
  }

  @NonNull
  public static FragmentDailycheckBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching. When a search returns null and breaks out of
    // this labelled block, id still names the missing view. A full success returns from inside the
    // block and never reaches the throw below.
    missingId: {
      // The root is cast before any lookup, so a root of any other type fails with
      // ClassCastException straight away.
      SwipeRefreshLayout RefreshDlc = (SwipeRefreshLayout) rootView;

      id = R.id.back_button;
      // findChildViewById searches only the root's descendants and returns null when no view
      // carries the id; the root's own id is not matched.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.daily_list;
      RecyclerView dailyList = ViewBindings.findChildViewById(rootView, id);
      if (dailyList == null) {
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

      id = R.id.gifImageView;
      GifImageView gifImageView = ViewBindings.findChildViewById(rootView, id);
      if (gifImageView == null) {
        break missingId;
      }

      id = R.id.imageUser;
      CircleImageView imageUser = ViewBindings.findChildViewById(rootView, id);
      if (imageUser == null) {
        break missingId;
      }

      id = R.id.leituraVinculadaDlc;
      TextView leituraVinculadaDlc = ViewBindings.findChildViewById(rootView, id);
      if (leituraVinculadaDlc == null) {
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

      id = R.id.reiniciarAppDlc;
      Button reiniciarAppDlc = ViewBindings.findChildViewById(rootView, id);
      if (reiniciarAppDlc == null) {
        break missingId;
      }

      id = R.id.reiniciarConstraintDlc;
      ConstraintLayout reiniciarConstraintDlc = ViewBindings.findChildViewById(rootView, id);
      if (reiniciarConstraintDlc == null) {
        break missingId;
      }

      id = R.id.textDlcVazio;
      TextView textDlcVazio = ViewBindings.findChildViewById(rootView, id);
      if (textDlcVazio == null) {
        break missingId;
      }

      id = R.id.toolbarLeiturasDlc;
      LinearLayout toolbarLeiturasDlc = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLeiturasDlc == null) {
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

      // This is reached only when all 22 lookups succeeded. The root is passed twice, once as
      // rootView and once as RefreshDlc.
      return new FragmentDailycheckBinding((SwipeRefreshLayout) rootView, RefreshDlc, backButton,
          dailyList, ecgButton, ecgList, gifImageView, imageUser, leituraVinculadaDlc, o2button, p1,
          p2, p3, p4, p5, p6, pro, reiniciaText, reiniciarAppDlc, reiniciarConstraintDlc,
          textDlcVazio, toolbarLeiturasDlc, toolbarReiniciar, wavelayout);
    }
    // Example: if back_button is found but daily_list is not, id still holds R.id.daily_list here.
    // getResourceName turns it into a name of the form package:id/entry ending in id/daily_list,
    // so the message points at the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever receives a binding with an absent
    // field. Only the first missing id in lookup order is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
