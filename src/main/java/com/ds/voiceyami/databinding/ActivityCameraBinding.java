/*
 * Holds typed references to the views of the activity_camera layout: a LinearLayout root and one
 * JCameraView child. Both inflate overloads end in bind, which looks the child up by id and either
 * builds the holder or throws a NullPointerException naming the missing id, so a holder only
 * exists when its field is filled.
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

import com.cjt2325.cameralibrary.JCameraView;
import com.ds.voiceyami.R;

public final class ActivityCameraBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final JCameraView jcameraview;

    private ActivityCameraBinding(@NonNull LinearLayout rootView, @NonNull JCameraView jcameraview) {
        this.rootView = rootView;
        this.jcameraview = jcameraview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while never attaching lets the inflater give the root parent's layout
        // params; attaching is done by hand below, so attachToParent true with a null parent ends
        // in a NullPointerException.
        View root = inflater.inflate(R.layout.activity_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCameraBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.jcameraview;
            JCameraView jcameraview = ViewBindings.findChildViewById(rootView, id);
            if (jcameraview == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root type fails
            // here with a ClassCastException, after the child was found.
            return new ActivityCameraBinding((LinearLayout) rootView, jcameraview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
