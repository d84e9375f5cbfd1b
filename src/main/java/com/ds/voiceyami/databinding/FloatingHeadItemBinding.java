/*
 * Holds typed references to the views of the floating_head_item layout: a head image, the red text
 * view, the selected_ku view and the RelativeLayout root. inflate builds the views and passes the
 * root to bind, which finds each required child by id and throws on the first one that is absent.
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

public final class FloatingHeadItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView headImg;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final TextView red;

  @NonNull
  public final View selectedKu;

  private FloatingHeadItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView headImg,
      @NonNull RelativeLayout parentLayout, @NonNull TextView red, @NonNull View selectedKu) {
    this.rootView = rootView;
    this.headImg = headImg;
    this.parentLayout = parentLayout;
    this.red = red;
    this.selectedKu = selectedKu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingHeadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingHeadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can apply its layout parameters; attaching happens
    // through addView below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.floating_head_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingHeadItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the view that failed; if head_img
    // exists but red does not, the message names red and selected_ku is never searched.
    missingId: {
      id = R.id.head_img;
      ImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      // parentLayout is the root itself, cast instead of looked up, so it is the same object that
      // getRoot returns.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.red;
      TextView red = ViewBindings.findChildViewById(rootView, id);
      if (red == null) {
        break missingId;
      }

      id = R.id.selected_ku;
      View selectedKu = ViewBindings.findChildViewById(rootView, id);
      if (selectedKu == null) {
        break missingId;
      }

      return new FloatingHeadItemBinding((RelativeLayout) rootView, headImg, parentLayout, red,
          selectedKu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
