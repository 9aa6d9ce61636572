/*
 * Gives typed access to the permission screen's GifImageView and its ImageView, both found under a
 * ConstraintLayout root. inflate creates the layout detached and attaches it to the parent only on
 * request. It then hands the root to bind, which succeeds only when both views are present.
 */
package com.evvelor.scan4MyHealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvelor.scan4MyHealth.R;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityPermissionBinding implements ViewBinding {
    public final ImageView imageView3;
    /**
     * Typed with the pl.droidsonroids.gif class, so the view with this ID must be of that class or
     * the assignment from the lookup throws ClassCastException.
     */
    public final GifImageView gifImageView;
    private final ConstraintLayout rootView;

    private ActivityPermissionBinding(ConstraintLayout rootView, GifImageView gifImageView, ImageView imageView3) {
        this.rootView = rootView;
        this.gifImageView = gifImageView;
        this.imageView3 = imageView3;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityPermissionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityPermissionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_permission, parent, false);
        // parent must be non-null when attachToParent is true; the inflater call above never
        // attaches, so the view is added exactly once.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in order, and id keeps the ID being searched so the error names the first missing
     * view. The root must be a ConstraintLayout.
     */
    public static ActivityPermissionBinding bind(View rootView) {
        int id = R.id.gifImageView;
        GifImageView gifImageView = ViewBindings.findChildViewById(rootView, R.id.gifImageView);
        if (gifImageView != null) {
            id = R.id.imageView3;
            ImageView imageView3 = ViewBindings.findChildViewById(rootView, R.id.imageView3);
            if (imageView3 != null) {
                return new ActivityPermissionBinding((ConstraintLayout) rootView, gifImageView, imageView3);
            }
        }
        // If gifImageView is missing, imageView3 is never searched, so the message names only
        // gifImageView even when both are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
