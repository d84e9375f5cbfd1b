/*
 * Wraps the activity_custom_preview layout, whose RelativeLayout root is the only view it exposes.
 * inflate hands the inflated root to bind, which checks for null and casts; no child ids are
 * looked up, so the layout's children can change without touching this class.
 */
package com.ds.voiceyami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ds.voiceyami.R;

public final class ActivityCustomPreviewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private ActivityCustomPreviewBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCustomPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCustomPreviewBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_custom_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCustomPreviewBinding bind(@NonNull View rootView) {
        // With no children to look up, this check is the only guard against a null root, and its
        // message is the parameter name rather than a resource name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ActivityCustomPreviewBinding((RelativeLayout) rootView);
    }
}
