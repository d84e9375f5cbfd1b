/*
 * Binds the third_login_head3 layout, a RelativeLayout root with one required ImageView,
 * closeIcon. inflate creates the view unattached, adds it to the parent if asked, then calls bind.
 * bind returns a binding only when the close icon is present and otherwise throws a
 * NullPointerException that names the missing id.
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

/**
 * @noinspection ALL
 */
public final class ThirdLoginHead3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  private ThirdLoginHead3Binding(@NonNull RelativeLayout rootView, @NonNull ImageView closeIcon) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThirdLoginHead3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThirdLoginHead3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The new view is inflated unattached so that it, not the parent, is returned, and it is added
    // afterwards. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.third_login_head3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThirdLoginHead3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required child, so the labeled block has one exit to the error path.
      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      return new ThirdLoginHead3Binding((RelativeLayout) rootView, closeIcon);
    }
    // The id is turned into a readable resource name such as …:id/close_icon for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
