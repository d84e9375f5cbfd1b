/*
 * Binds the item_floating_conversation layout: a LinearLayout root holding a left message row, a
 * recall text, a right message row and a time text. The two rows are bound as nested bindings of
 * their own layouts, so bind checks the outer children and hands each row's inner lookups to that
 * row's bind. A missing view at either level ends binding with a NullPointerException.
 */
package com.ds.voiceyami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ds.voiceyami.R;

public final class ItemFloatingConversationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wraps the left_layout child; the row's own views are reached through this binding's fields.
   */
  @NonNull
  public final ItemFloatingConversationLeftBinding leftLayout;

  @NonNull
  public final TextView recallText;

  @NonNull
  public final ItemFloatingConversationRightBinding rightLayout;

  @NonNull
  public final TextView timeText;

  private ItemFloatingConversationBinding(@NonNull LinearLayout rootView,
      @NonNull ItemFloatingConversationLeftBinding leftLayout, @NonNull TextView recallText,
      @NonNull ItemFloatingConversationRightBinding rightLayout, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.leftLayout = leftLayout;
    this.recallText = recallText;
    this.rightLayout = rightLayout;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFloatingConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFloatingConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_floating_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFloatingConversationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.left_layout;
      View leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }
      // The nested bind runs at once, so a view missing inside the left row throws from there
      // before recall_text, right_layout or time_text are checked, and its message names the inner
      // id.
      ItemFloatingConversationLeftBinding binding_leftLayout = ItemFloatingConversationLeftBinding.bind(leftLayout);

      id = R.id.recall_text;
      TextView recallText = ViewBindings.findChildViewById(rootView, id);
      if (recallText == null) {
        break missingId;
      }

      id = R.id.right_layout;
      View rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }
      // As with the left row, the nested bind casts right_layout to RelativeLayout, so that child
      // must be one.
      ItemFloatingConversationRightBinding binding_rightLayout = ItemFloatingConversationRightBinding.bind(rightLayout);

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      return new ItemFloatingConversationBinding((LinearLayout) rootView, binding_leftLayout,
          recallText, binding_rightLayout, timeText);
    }
    // Only ids from this layout's own lookups reach here; failures inside the rows throw from the
    // nested bind instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
