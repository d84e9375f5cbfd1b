/*
 * Binds the activity_floating_horizontal layout: a RelativeLayout root and a child with id
 * touch_view. bind casts the root, finds the child and returns a holder, or throws a
 * NullPointerException naming touch_view when it is absent; both inflate overloads route through
 * bind, so the same check applies to freshly inflated and existing views.
 */
package com.ds.voiceyami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ds.voiceyami.R;

public final class ActivityFloatingHorizontalBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * parentLayout and rootView refer to the same RelativeLayout object; bind passes the one cast
     * root to both.
     */
    @NonNull
    public final RelativeLayout parentLayout;

    @NonNull
    public final View touchView;

    private ActivityFloatingHorizontalBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout parentLayout, @NonNull View touchView) {
        this.rootView = rootView;
        this.parentLayout = parentLayout;
        this.touchView = touchView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFloatingHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFloatingHorizontalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument stays false so the view is never attached twice; parent only supplies
        // layout params, and the optional addView below does the attaching.
        View root = inflater.inflate(R.layout.activity_floating_horizontal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFloatingHorizontalBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            RelativeLayout parentLayout = (RelativeLayout) rootView;

            id = R.id.touch_view;
            View touchView = ViewBindings.findChildViewById(rootView, id);
            if (touchView == null) {
                break missingId;
            }

            return new ActivityFloatingHorizontalBinding((RelativeLayout) rootView, parentLayout,
                    touchView);
        }
        // getResourceName turns the last id tried into its full name, in the form
        // package:type/entry, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
