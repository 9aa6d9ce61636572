/*
 * Binds the main screen, whose root is a DrawerLayout holding two NavigationViews and two included
 * sub-layouts. bind casts the root first, then finds each child by ID in order. It wraps the two
 * included roots in their own binding types, so callers reach their inner views through
 * rightDrawer and scanView. inflate creates the layout detached, adds it to a parent only on
 * request and delegates to bind.
 */
package com.evvelor.scan4MyHealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.evvelor.scan4MyHealth.R;

public final class ActivityMainBinding implements ViewBinding {
    public final DrawerLayout drawerLayout;
    public final NavigationView navView;
    public final NavigationView navView2;
    /**
     * Holds the same object as drawerLayout, since bind passes the cast root for both.
     */
    private final DrawerLayout rootView;
    public final RightDrawerUserBinding rightDrawer;
    public final ScanViewBinding scanView;

    private ActivityMainBinding(DrawerLayout rootView, DrawerLayout drawerLayout, NavigationView navView, NavigationView navView2, RightDrawerUserBinding rightDrawer, ScanViewBinding scanView) {
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        this.navView = navView;
        this.navView2 = navView2;
        this.rightDrawer = rightDrawer;
        this.scanView = scanView;
    }

    @Override
    public DrawerLayout getRoot() {
        return this.rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View rootView) {
        // The cast runs before any lookup, so a root that is not a DrawerLayout fails with
        // ClassCastException rather than the missing-view exception below.
        DrawerLayout drawerLayout = (DrawerLayout) rootView;
        int id = R.id.nav_view;
        NavigationView navView = ViewBindings.findChildViewById(rootView, R.id.nav_view);
        if (navView != null) {
            id = R.id.nav_view2;
            NavigationView navView2 = ViewBindings.findChildViewById(rootView, R.id.nav_view2);
            if (navView2 != null) {
                id = R.id.rightDrawer;
                View rightDrawerView = ViewBindings.findChildViewById(rootView, R.id.rightDrawer);
                if (rightDrawerView != null) {
                    // The included layout is bound as soon as its root is found, before scanView
                    // is looked up; any exception from RightDrawerUserBinding.bind propagates from
                    // here.
                    RightDrawerUserBinding rightDrawer = RightDrawerUserBinding.bind(rightDrawerView);
                    id = R.id.scanView;
                    View scanViewRoot = ViewBindings.findChildViewById(rootView, R.id.scanView);
                    if (scanViewRoot != null) {
                        return new ActivityMainBinding(drawerLayout, drawerLayout, navView, navView2, rightDrawer, ScanViewBinding.bind(scanViewRoot));
                    }
                }
            }
        }
        // id holds the ID of whichever of the four lookups failed. For example, it is still
        // R.id.scanView when the right drawer was found but no scanView child exists.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
