/*
 * Binds the full_svga_layout, a RelativeLayout root that must hold one SVGAImageView with id
 * imageView. inflate builds the tree and bind looks the player up, so callers reach it through the
 * imageView field.
 */
package com.ds.voiceyami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ds.voiceyami.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class FullSvgaLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SVGAImageView imageView;

  private FullSvgaLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull SVGAImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullSvgaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater has nothing to build layout parameters from, so the root's
    // layout_ attributes are not applied to the returned view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullSvgaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView gives the same tree as
    // attaching, while the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.full_svga_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullSvgaLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView;
      SVGAImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new FullSvgaLayoutBinding((RelativeLayout) rootView, imageView);
    }
    // Reached only when the imageView lookup returned null; the message carries the resource name
    // in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
