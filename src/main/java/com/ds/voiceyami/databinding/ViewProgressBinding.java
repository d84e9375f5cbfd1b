/*
 * Binds the view_progress layout, whose FrameLayout root holds one TextView, ivProgress. bind
 * finds that child, reuses the root as viewLoading and builds the binding. The inflate overloads
 * create the view and hand it to bind. viewLoading and getRoot() return the same FrameLayout.
 */
package com.ds.voiceyami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ds.voiceyami.R;

/**
 * @noinspection ALL
 */
public final class ViewProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView ivProgress;

  @NonNull
  public final FrameLayout viewLoading;

  private ViewProgressBinding(@NonNull FrameLayout rootView, @NonNull TextView ivProgress,
      @NonNull FrameLayout viewLoading) {
    this.rootView = rootView;
    this.ivProgress = ivProgress;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the new view rather than the parent; it is added below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ivProgress is the only child that is looked up, so the lookup for this id is the only way
      // to reach the error path.
      id = R.id.iv_progress;
      TextView ivProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivProgress == null) {
        break missingId;
      }

      // findChildViewById does not check the root's own id, so the view that carries the root's id
      // is taken by casting the root.
      FrameLayout viewLoading = (FrameLayout) rootView;

      return new ViewProgressBinding((FrameLayout) rootView, ivProgress, viewLoading);
    }
    // After a break, id holds R.id.iv_progress, which becomes a message ending in id/iv_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
