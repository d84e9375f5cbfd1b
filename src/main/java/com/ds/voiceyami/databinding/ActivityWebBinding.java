/*
 * Binds the activity_web layout: a LinearLayout root holding a CommonTitleBar and a WebView whose
 * class comes from the imported com.tencent.smtt.sdk package rather than android.webkit, so code
 * using webView works against that package's API. bind requires both title_bar and web_view,
 * checked in that order, and throws a NullPointerException naming the first missing one; the
 * inflate overloads reach the same check through bind.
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
import com.ds.widget.CommonTitleBar;
import com.tencent.smtt.sdk.WebView;

public final class ActivityWebBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final WebView webView;

    private ActivityWebBinding(@NonNull LinearLayout rootView, @NonNull CommonTitleBar titleBar,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the root gets matching layout params; attaching is done by the
        // addView call below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.title_bar;
            CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.web_view;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The cast occurs only after both lookups succeed, so a non-LinearLayout root gives
            // ClassCastException, not a missing-id error.
            return new ActivityWebBinding((LinearLayout) rootView, titleBar, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
