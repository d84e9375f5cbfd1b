/*
 * Binds the third_login_head2 layout: a RelativeLayout root holding an icon, a back image, a text
 * view and a description text. bind looks up each child in a fixed order and stops at the first
 * one it cannot find. The inflate overloads only create the view and pass it to bind. timeCut is
 * not looked up at all; it is the root cast to RelativeLayout, so it and getRoot() are one object.
 */
package com.ds.voiceyami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ds.voiceyami.R;

/**
 * @noinspection ALL
 */
public final class ThirdLoginHead2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout timeCut;

  @NonNull
  public final ImageView timeCutBack;

  @NonNull
  public final TextView timeCutText;

  @NonNull
  public final TextView txtDesc;

  private ThirdLoginHead2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull RelativeLayout timeCut, @NonNull ImageView timeCutBack,
      @NonNull TextView timeCutText, @NonNull TextView txtDesc) {
    this.rootView = rootView;
    this.icon = icon;
    this.timeCut = timeCut;
    this.timeCutBack = timeCutBack;
    this.timeCutText = timeCutText;
    this.txtDesc = txtDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThirdLoginHead2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThirdLoginHead2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the new view rather than the parent, while the parent still
    // shapes its layout params. The manual add below needs a non-null parent.
    View root = inflater.inflate(R.layout.third_login_head2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThirdLoginHead2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run icon, time_cut_back, time_cut_text, txt_desc. If two are missing, the first in
      // this order is the one reported, because id is reassigned just before each search.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root's own id cannot be found by findChildViewById, which only searches descendants,
      // so timeCut comes from the root directly.
      RelativeLayout timeCut = (RelativeLayout) rootView;

      id = R.id.time_cut_back;
      ImageView timeCutBack = ViewBindings.findChildViewById(rootView, id);
      if (timeCutBack == null) {
        break missingId;
      }

      id = R.id.time_cut_text;
      TextView timeCutText = ViewBindings.findChildViewById(rootView, id);
      if (timeCutText == null) {
        break missingId;
      }

      id = R.id.txt_desc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      return new ThirdLoginHead2Binding((RelativeLayout) rootView, icon, timeCut, timeCutBack,
          timeCutText, txtDesc);
    }
    // Control reaches here only through a break. id still holds the failed lookup, for example
    // R.id.txt_desc, which turns into a message ending in id/txt_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
