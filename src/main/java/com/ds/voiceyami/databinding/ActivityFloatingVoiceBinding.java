/*
 * Binds the activity_floating_voice layout: a LinearLayout root with two RecyclerViews and one
 * ImageView. bind looks the three ids up in order and throws a NullPointerException naming the
 * first one missing. Besides the inflate path, ActivityFloatingMainBinding calls bind directly on
 * its room_main_layout child, so that view must contain these three children and be a
 * LinearLayout.
 */
package com.ds.voiceyami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ds.voiceyami.R;

public final class ActivityFloatingVoiceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView roomMsgRecycler;

    @NonNull
    public final ImageView seat1;

    @NonNull
    public final RecyclerView seatRecycler;

    private ActivityFloatingVoiceBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView roomMsgRecycler, @NonNull ImageView seat1,
            @NonNull RecyclerView seatRecycler) {
        this.rootView = rootView;
        this.roomMsgRecycler = roomMsgRecycler;
        this.seat1 = seat1;
        this.seatRecycler = seatRecycler;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFloatingVoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFloatingVoiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is given to the inflater only for layout params; when attachToParent is true the
        // addView below does the attaching and a null parent throws there.
        View root = inflater.inflate(R.layout.activity_floating_voice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFloatingVoiceBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            // Order matters for the error only: with both room_msg_recycler and seat_recycler
            // absent, room_msg_recycler is the one reported.
            id = R.id.room_msg_recycler;
            RecyclerView roomMsgRecycler = ViewBindings.findChildViewById(rootView, id);
            if (roomMsgRecycler == null) {
                break missingId;
            }

            id = R.id.seat_1;
            ImageView seat1 = ViewBindings.findChildViewById(rootView, id);
            if (seat1 == null) {
                break missingId;
            }

            id = R.id.seat_recycler;
            RecyclerView seatRecycler = ViewBindings.findChildViewById(rootView, id);
            if (seatRecycler == null) {
                break missingId;
            }

            // The root cast comes last here, after all lookups, so a wrong root type surfaces only
            // once every child has been found.
            return new ActivityFloatingVoiceBinding((LinearLayout) rootView, roomMsgRecycler, seat1,
                    seatRecycler);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
