/*
 * Binds the activity_login layout: a FrameLayout root and three children typed only as View, with
 * ids qq_login, top_head and wx_login. Both inflate overloads pass the new root to bind, which
 * casts it, checks each child in that order and throws a NullPointerException naming the first id
 * it cannot find. Because the children are plain Views, callers get only View methods on them,
 * such as click listeners or visibility, without a cast.
 */
package com.ds.voiceyami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ds.voiceyami.R;

public final class ActivityLoginBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Refers to the root FrameLayout itself, the same object getRoot() returns; it is not a
     * separate child.
     */
    @NonNull
    public final FrameLayout parentLayout;

    @NonNull
    public final View qqLogin;

    @NonNull
    public final View topHead;

    @NonNull
    public final View wxLogin;

    private ActivityLoginBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout parentLayout,
            @NonNull View qqLogin, @NonNull View topHead, @NonNull View wxLogin) {
        this.rootView = rootView;
        this.parentLayout = parentLayout;
        this.qqLogin = qqLogin;
        this.topHead = topHead;
        this.wxLogin = wxLogin;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is given parent only for layout params; attachToParent true with a null
        // parent throws when addView is called.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            FrameLayout parentLayout = (FrameLayout) rootView;

            id = R.id.qq_login;
            View qqLogin = ViewBindings.findChildViewById(rootView, id);
            if (qqLogin == null) {
                break missingId;
            }

            id = R.id.top_head;
            View topHead = ViewBindings.findChildViewById(rootView, id);
            if (topHead == null) {
                break missingId;
            }

            id = R.id.wx_login;
            View wxLogin = ViewBindings.findChildViewById(rootView, id);
            if (wxLogin == null) {
                break missingId;
            }

            return new ActivityLoginBinding((FrameLayout) rootView, parentLayout, qqLogin, topHead,
                    wxLogin);
        }
        // id holds the id of the lookup that failed, and getResourceName expands it into the name
        // used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
