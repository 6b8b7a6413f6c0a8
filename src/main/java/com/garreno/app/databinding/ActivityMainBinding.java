/*
 * Wraps the inflated activity_main layout, whose root must be a CoordinatorLayout holding the
 * FragmentContainerView frameLayout. Both inflate overloads end in bind, which looks that child up
 * and keeps it with the root in final fields.
 */
package com.garreno.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.garreno.app.R;

/**
 * Binding for res/layout/activity_main.xml: the activity's NavHost (frameLayout).
 */
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final FragmentContainerView frameLayout;

    private ActivityMainBinding(@NonNull CoordinatorLayout rootView, @NonNull FragmentContainerView frameLayout) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still lets parent supply layout params. The view is
        // added only when asked, so a true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        FragmentContainerView frameLayout = rootView.findViewById(R.id.frameLayout);
        if (frameLayout == null) {
            throw new NullPointerException("Missing required view in activity_main");
        }
        // The cast needs rootView to be the CoordinatorLayout root, or it throws
        // ClassCastException.
        return new ActivityMainBinding((CoordinatorLayout) rootView, frameLayout);
    }
}
