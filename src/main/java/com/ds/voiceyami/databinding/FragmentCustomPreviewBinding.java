/*
 * Binds the fragment_custom_preview layout, whose RelativeLayout root must contain a delete image
 * and a save image. Both inflate overloads end in bind, which checks the two children in order and
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.ds.voiceyami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ds.voiceyami.R;

public final class FragmentCustomPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView deleteImg;

  @NonNull
  public final ImageView saveImg;

  /**
   * Only bind calls this, once both images are found, so the fields are never null.
   */
  private FragmentCustomPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView deleteImg, @NonNull ImageView saveImg) {
    this.rootView = rootView;
    this.deleteImg = deleteImg;
    this.saveImg = saveImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the view is added by addView below instead; parent
    // may be null unless attaching is requested.
    View root = inflater.inflate(R.layout.fragment_custom_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.delete_img;
      ImageView deleteImg = ViewBindings.findChildViewById(rootView, id);
      if (deleteImg == null) {
        break missingId;
      }

      id = R.id.save_img;
      ImageView saveImg = ViewBindings.findChildViewById(rootView, id);
      if (saveImg == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type fails this cast with ClassCastException.
      return new FragmentCustomPreviewBinding((RelativeLayout) rootView, deleteImg, saveImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
