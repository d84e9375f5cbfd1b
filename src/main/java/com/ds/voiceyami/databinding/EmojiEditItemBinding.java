/*
 * Binds the emoji_edit_item layout, a RelativeLayout root holding one ImageView, emoji_img.
 * inflate builds the tree and calls bind. bind returns a binding holding the root and the image,
 * or throws a NullPointerException naming emoji_img when it is absent.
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

public final class EmojiEditItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView emojiImg;

  private EmojiEditItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView emojiImg) {
    this.rootView = rootView;
    this.emojiImg = emojiImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiEditItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns this item's root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.emoji_edit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiEditItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // This is the only lookup, so a break here always reports emoji_img.
    missingId: {
      id = R.id.emoji_img;
      ImageView emojiImg = ViewBindings.findChildViewById(rootView, id);
      if (emojiImg == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException for any other root type.
      return new EmojiEditItemBinding((RelativeLayout) rootView, emojiImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
