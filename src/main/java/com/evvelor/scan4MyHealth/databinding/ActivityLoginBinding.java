/*
 * Holds typed references to the login screen's nine views: two EditTexts, a CheckBox, a TextView,
 * four ImageViews and an inner ConstraintLayout, all found under a ConstraintLayout root. Callers
 * either use an inflate overload, which creates the layout and passes its root to bind, or call
 * bind on a root that is already inflated. bind looks up each view by ID in a fixed order and
 * builds the object only when all nine are present. If any is missing, bind throws and names the
 * first one missing.
 */
package com.evvelor.scan4MyHealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvelor.scan4MyHealth.R;

public final class ActivityLoginBinding implements ViewBinding {
    public final ImageView buttonLogin;
    /**
     * Kept private and returned only through getRoot. It is a different object from loginLayout,
     * which is a child found by ID.
     */
    private final ConstraintLayout rootView;
    public final CheckBox rememberBox;
    public final EditText editTextEmail;
    public final EditText editTextPassword;
    public final TextView forgoutLogin;
    public final ImageView imageView4;
    public final ImageView imageView5;
    public final ImageView imageView7;
    public final ConstraintLayout loginLayout;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private ActivityLoginBinding(ConstraintLayout rootView, ImageView buttonLogin, EditText editTextEmail, EditText editTextPassword, TextView forgoutLogin, ImageView imageView4, ImageView imageView5, ImageView imageView7, ConstraintLayout loginLayout, CheckBox rememberBox) {
        this.rootView = rootView;
        this.buttonLogin = buttonLogin;
        this.editTextEmail = editTextEmail;
        this.editTextPassword = editTextPassword;
        this.forgoutLogin = forgoutLogin;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView7 = imageView7;
        this.loginLayout = loginLayout;
        this.rememberBox = rememberBox;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes a null parent and false, so the root is inflated detached and addView is never
     * called.
     */
    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, even when attachToParent is true. A non-null
        // parent only supplies layout parameters, and the returned view is the layout's own root,
        // which bind then casts.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, and parent must then be non-null or this call
            // throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityLoginBinding bind(View rootView) {
        // id tracks the ID currently being looked up, so the exception below names the view that
        // was missing.
        int id = R.id.buttonLogin;
        // Example: if buttonLogin and editTextEmail are found but editTextPassword is not, id has
        // already moved to R.id.editTextPassword when the nested ifs fall through, so the message
        // ends with that view's resource name.
        ImageView buttonLogin = ViewBindings.findChildViewById(rootView, R.id.buttonLogin);
        if (buttonLogin != null) {
            id = R.id.editTextEmail;
            EditText editTextEmail = ViewBindings.findChildViewById(rootView, R.id.editTextEmail);
            if (editTextEmail != null) {
                id = R.id.editTextPassword;
                EditText editTextPassword = ViewBindings.findChildViewById(rootView, R.id.editTextPassword);
                if (editTextPassword != null) {
                    id = R.id.forgoutLogin;
                    TextView forgoutLogin = ViewBindings.findChildViewById(rootView, R.id.forgoutLogin);
                    if (forgoutLogin != null) {
                        id = R.id.imageView4;
                        ImageView imageView4 = ViewBindings.findChildViewById(rootView, R.id.imageView4);
                        if (imageView4 != null) {
                            id = R.id.imageView5;
                            ImageView imageView5 = ViewBindings.findChildViewById(rootView, R.id.imageView5);
                            if (imageView5 != null) {
                                id = R.id.imageView7;
                                ImageView imageView7 = ViewBindings.findChildViewById(rootView, R.id.imageView7);
                                if (imageView7 != null) {
                                    id = R.id.loginLayout;
                                    ConstraintLayout loginLayout = ViewBindings.findChildViewById(rootView, R.id.loginLayout);
                                    if (loginLayout != null) {
                                        id = R.id.rememberBox;
                                        CheckBox rememberBox = ViewBindings.findChildViewById(rootView, R.id.rememberBox);
                                        if (rememberBox != null) {
                                            // The cast assumes the layout's root is a
                                            // ConstraintLayout; any other root type throws
                                            // ClassCastException here even after all nine lookups
                                            // succeeded.
                                            return new ActivityLoginBinding((ConstraintLayout) rootView, buttonLogin, editTextEmail, editTextPassword, forgoutLogin, imageView4, imageView5, imageView7, loginLayout, rememberBox);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id still holds that view's ID, which is turned
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
