/*
 * Binds the activity_floating_vertical layout, a LinearLayout root with one required child,
 * touch_view. It matches the horizontal floating binding except for the root type: inflate defers
 * to bind, which casts the root, looks up touch_view and either returns the holder or throws a
 * NullPointerException carrying that id's resource name.
 */
package com.ds.voiceyami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ds.voiceyami.R;

public final class ActivityFloatingVerticalBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView; bind hands the single cast root to both fields.
     */
    @NonNull
    public final LinearLayout parentLayout;

    @NonNull
    public final View touchView;

    private ActivityFloatingVerticalBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout parentLayout, @NonNull View touchView) {
        this.rootView = rootView;
        this.parentLayout = parentLayout;
        this.touchView = touchView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFloatingVerticalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFloatingVerticalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false while still passing parent gives the root parent's
        // layout params without adding it; addView below attaches only on request.
        View root = inflater.inflate(R.layout.activity_floating_vertical, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFloatingVerticalBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            // The cast happens first, so a root of another type fails with ClassCastException even
            // when touch_view is present.
            LinearLayout parentLayout = (LinearLayout) rootView;

            id = R.id.touch_view;
            View touchView = ViewBindings.findChildViewById(rootView, id);
            if (touchView == null) {
                break missingId;
            }

            return new ActivityFloatingVerticalBinding((LinearLayout) rootView, parentLayout,
                    touchView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
