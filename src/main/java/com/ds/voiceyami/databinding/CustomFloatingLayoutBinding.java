/*
 * Binds the floating layout, whose root is a RelativeLayout, to three child views. The inflate
 * methods build the view tree and defer to bind. bind looks up head_img, red and selected_ku in
 * that order and, before any binding is built, throws naming the first one absent.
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

public final class CustomFloatingLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView headImg;

  @NonNull
  public final TextView red;

  /**
   * Typed only as View, so any widget under selected_ku is accepted, and callers need a cast to
   * use subclass methods.
   */
  @NonNull
  public final View selectedKu;

  private CustomFloatingLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView headImg, @NonNull TextView red, @NonNull View selectedKu) {
    this.rootView = rootView;
    this.headImg = headImg;
    this.red = red;
    this.selectedKu = selectedKu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFloatingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFloatingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, which bind needs; the
    // parent is added to by hand below.
    View root = inflater.inflate(R.layout.custom_floating_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFloatingLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.head_img;
      ImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.red;
      TextView red = ViewBindings.findChildViewById(rootView, id);
      if (red == null) {
        break missingId;
      }

      id = R.id.selected_ku;
      // Because the target type is View, this lookup cannot fail through a type mismatch, only
      // through absence.
      View selectedKu = ViewBindings.findChildViewById(rootView, id);
      if (selectedKu == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all three
      // children were found.
      return new CustomFloatingLayoutBinding((RelativeLayout) rootView, headImg, red, selectedKu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
