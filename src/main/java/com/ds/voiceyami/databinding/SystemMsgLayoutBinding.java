/*
 * Gives typed access to the system_msg_layout tree: its LinearLayout root and the MarqueeView
 * inside it. Both inflate overloads hand the new view to bind, which looks up the marquee and
 * builds the instance. bind can also wrap a view that was inflated elsewhere. systemParent and
 * getRoot() return the same LinearLayout object.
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
import com.ds.widget.marquee.MarqueeView;

/**
 * @noinspection ALL
 */
public final class SystemMsgLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MarqueeView systemMarquee;

  @NonNull
  public final LinearLayout systemParent;

  private SystemMsgLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MarqueeView systemMarquee, @NonNull LinearLayout systemParent) {
    this.rootView = rootView;
    this.systemMarquee = systemMarquee;
    this.systemParent = systemParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemMsgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemMsgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params that suit the
    // parent, and it makes the call return the new view rather than the parent. The view is added
    // by hand below, so a null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.system_msg_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemMsgLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it holding the id of the view that was not
      // found.
      id = R.id.system_marquee;
      MarqueeView systemMarquee = ViewBindings.findChildViewById(rootView, id);
      if (systemMarquee == null) {
        break missingId;
      }

      // findChildViewById only searches below the root, so a view whose id is on the root itself
      // is taken by casting the root.
      LinearLayout systemParent = (LinearLayout) rootView;

      return new SystemMsgLayoutBinding((LinearLayout) rootView, systemMarquee, systemParent);
    }
    // getResourceName gives the package:type/name form, so the message ends with something like
    // id/system_marquee.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
