/*
 * Binds fragment_glu. bind casts the root to SwipeRefreshLayout, finds five required children by
 * id and hands them, with the root, to the private constructor. inflate creates the tree first and
 * then calls bind. The root is exposed both by getRoot and as RefreshGlu, and the first absent
 * child id aborts binding with an exception.
 */
package com.evvelor.scan4MyHealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvelor.scan4MyHealth.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentGluBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * This is the same object as the private rootView; it is taken from the root itself, not looked
   * up by id.
   */
  @NonNull
  public final SwipeRefreshLayout RefreshGlu;

  @NonNull
  public final RecyclerView glulist;

  @NonNull
  public final CircleImageView imageUser;

  @NonNull
  public final TextView leituraVinculadaGlu;

  @NonNull
  public final TextView textGluVazio;

  @NonNull
  public final LinearLayout toolbarLeiturasGlu;

  private FragmentGluBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeRefreshLayout RefreshGlu, @NonNull RecyclerView glulist,
      @NonNull CircleImageView imageUser, @NonNull TextView leituraVinculadaGlu,
      @NonNull TextView textGluVazio, @NonNull LinearLayout toolbarLeiturasGlu) {
    this.rootView = rootView;
    this.RefreshGlu = RefreshGlu;
    this.glulist = glulist;
    this.imageUser = imageUser;
    this.leituraVinculadaGlu = leituraVinculadaGlu;
    this.textGluVazio = textGluVazio;
    this.toolbarLeiturasGlu = toolbarLeiturasGlu;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGluBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGluBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_glu, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it after
    // inflating without attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGluBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so on a break it still identifies the missing view; success
    // returns inside the block.
    missingId: {
      SwipeRefreshLayout RefreshGlu = (SwipeRefreshLayout) rootView;

      id = R.id.glulist;
      // findChildViewById looks only among the root's descendants and returns null if none has the
      // id.
      RecyclerView glulist = ViewBindings.findChildViewById(rootView, id);
      if (glulist == null) {
        break missingId;
      }

      id = R.id.imageUser;
      CircleImageView imageUser = ViewBindings.findChildViewById(rootView, id);
      if (imageUser == null) {
        break missingId;
      }

      id = R.id.leituraVinculadaGlu;
      TextView leituraVinculadaGlu = ViewBindings.findChildViewById(rootView, id);
      if (leituraVinculadaGlu == null) {
        break missingId;
      }

      id = R.id.textGluVazio;
      TextView textGluVazio = ViewBindings.findChildViewById(rootView, id);
      if (textGluVazio == null) {
        break missingId;
      }

      id = R.id.toolbarLeiturasGlu;
      LinearLayout toolbarLeiturasGlu = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLeiturasGlu == null) {
        break missingId;
      }

      return new FragmentGluBinding((SwipeRefreshLayout) rootView, RefreshGlu, glulist, imageUser,
          leituraVinculadaGlu, textGluVazio, toolbarLeiturasGlu);
    }
    // Example: if glulist is found but imageUser is not, id equals R.id.imageUser. getResourceName
    // turns it into a name ending in id/imageUser, and the exception message reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
