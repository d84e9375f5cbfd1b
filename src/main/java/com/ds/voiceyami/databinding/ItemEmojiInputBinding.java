/*
 * Binds the item_emoji_input layout, a RelativeLayout root with one required emoji ImageView.
 * inflate creates the views and bind fetches the image, throwing if it is absent.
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

public final class ItemEmojiInputBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView emojiImg;

  private ItemEmojiInputBinding(@NonNull RelativeLayout rootView, @NonNull ImageView emojiImg) {
    this.rootView = rootView;
    this.emojiImg = emojiImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmojiInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmojiInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true the root is added by addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_emoji_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmojiInputBinding bind(@NonNull View rootView) {
    int id;
    // Only one view is required, so a break here always means emoji_img was not found among the
    // root's children.
    missingId: {
      id = R.id.emoji_img;
      ImageView emojiImg = ViewBindings.findChildViewById(rootView, id);
      if (emojiImg == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout fails this cast.
      return new ItemEmojiInputBinding((RelativeLayout) rootView, emojiImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
