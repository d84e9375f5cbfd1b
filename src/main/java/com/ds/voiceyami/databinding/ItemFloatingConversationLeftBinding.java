/*
 * Binds the item_floating_conversation_left layout, a RelativeLayout root with twelve required
 * children: a head image, a content FrameLayout, and views for image, msg_pac_send, room-invite,
 * text and voice messages plus their texts and images. bind looks each one up in a fixed sequence
 * and throws on the first absent id, so a binding that is returned holds every view.
 * ItemFloatingConversationBinding binds it from its left_layout child; inflate can also build it
 * standalone.
 */
package com.ds.voiceyami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ds.voiceyami.R;

public final class ItemFloatingConversationLeftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView headImgLeft;

  /**
   * msgContentLeft is typed FrameLayout; the lookup result is assigned to that type, so a
   * differently typed view with this id makes bind throw ClassCastException.
   */
  @NonNull
  public final FrameLayout msgContentLeft;

  @NonNull
  public final ImageView msgImgLeft;

  @NonNull
  public final LinearLayout msgPacSendLeft;

  @NonNull
  public final LinearLayout msgRoomInviteLeft;

  @NonNull
  public final TextView msgTextLeft;

  @NonNull
  public final LinearLayout msgVoiceLeft;

  @NonNull
  public final TextView msgVoiceTextLeft;

  @NonNull
  public final TextView roomContentLeft;

  @NonNull
  public final ImageView roomImgLeft;

  @NonNull
  public final TextView sendContentLeft;

  @NonNull
  public final ImageView sendImgLeft;

  /**
   * Takes all twelve children in the same order that bind finds them; only bind calls it.
   */
  private ItemFloatingConversationLeftBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView headImgLeft, @NonNull FrameLayout msgContentLeft,
      @NonNull ImageView msgImgLeft, @NonNull LinearLayout msgPacSendLeft,
      @NonNull LinearLayout msgRoomInviteLeft, @NonNull TextView msgTextLeft,
      @NonNull LinearLayout msgVoiceLeft, @NonNull TextView msgVoiceTextLeft,
      @NonNull TextView roomContentLeft, @NonNull ImageView roomImgLeft,
      @NonNull TextView sendContentLeft, @NonNull ImageView sendImgLeft) {
    this.rootView = rootView;
    this.headImgLeft = headImgLeft;
    this.msgContentLeft = msgContentLeft;
    this.msgImgLeft = msgImgLeft;
    this.msgPacSendLeft = msgPacSendLeft;
    this.msgRoomInviteLeft = msgRoomInviteLeft;
    this.msgTextLeft = msgTextLeft;
    this.msgVoiceLeft = msgVoiceLeft;
    this.msgVoiceTextLeft = msgVoiceTextLeft;
    this.roomContentLeft = roomContentLeft;
    this.roomImgLeft = roomImgLeft;
    this.sendContentLeft = sendContentLeft;
    this.sendImgLeft = sendImgLeft;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFloatingConversationLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFloatingConversationLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view tree is created unattached; the parent, if any, only shapes the root's layout
    // parameters, and addView attaches it on request.
    View root = inflater.inflate(R.layout.item_floating_conversation_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFloatingConversationLeftBinding bind(@NonNull View rootView) {
    // id always holds the id most recently searched, which is exactly the one reported if that
    // lookup returns null.
    int id;
    // Lookups run in the constructor's order; for example, if msg_img_left is present but
    // msg_pac_send_left is missing, the message names msg_pac_send_left and the eight ids after it
    // are never searched.
    missingId: {
      id = R.id.head_img_left;
      // findChildViewById searches the root's children rather than the root itself, so every id
      // must sit below the RelativeLayout.
      ImageView headImgLeft = ViewBindings.findChildViewById(rootView, id);
      if (headImgLeft == null) {
        break missingId;
      }

      id = R.id.msg_content_left;
      FrameLayout msgContentLeft = ViewBindings.findChildViewById(rootView, id);
      if (msgContentLeft == null) {
        break missingId;
      }

      id = R.id.msg_img_left;
      ImageView msgImgLeft = ViewBindings.findChildViewById(rootView, id);
      if (msgImgLeft == null) {
        break missingId;
      }

      id = R.id.msg_pac_send_left;
      LinearLayout msgPacSendLeft = ViewBindings.findChildViewById(rootView, id);
      if (msgPacSendLeft == null) {
        break missingId;
      }

      id = R.id.msg_room_invite_left;
      LinearLayout msgRoomInviteLeft = ViewBindings.findChildViewById(rootView, id);
      if (msgRoomInviteLeft == null) {
        break missingId;
      }

      id = R.id.msg_text_left;
      TextView msgTextLeft = ViewBindings.findChildViewById(rootView, id);
      if (msgTextLeft == null) {
        break missingId;
      }

      id = R.id.msg_voice_left;
      LinearLayout msgVoiceLeft = ViewBindings.findChildViewById(rootView, id);
      if (msgVoiceLeft == null) {
        break missingId;
      }

      id = R.id.msg_voice_text_left;
      TextView msgVoiceTextLeft = ViewBindings.findChildViewById(rootView, id);
      if (msgVoiceTextLeft == null) {
        break missingId;
      }

      id = R.id.room_content_left;
      TextView roomContentLeft = ViewBindings.findChildViewById(rootView, id);
      if (roomContentLeft == null) {
        break missingId;
      }

      id = R.id.room_img_left;
      ImageView roomImgLeft = ViewBindings.findChildViewById(rootView, id);
      if (roomImgLeft == null) {
        break missingId;
      }

      id = R.id.send_content_left;
      TextView sendContentLeft = ViewBindings.findChildViewById(rootView, id);
      if (sendContentLeft == null) {
        break missingId;
      }

      id = R.id.send_img_left;
      ImageView sendImgLeft = ViewBindings.findChildViewById(rootView, id);
      if (sendImgLeft == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the root must be a RelativeLayout or this
      // cast throws.
      return new ItemFloatingConversationLeftBinding((RelativeLayout) rootView, headImgLeft,
          msgContentLeft, msgImgLeft, msgPacSendLeft, msgRoomInviteLeft, msgTextLeft,
          msgVoiceLeft, msgVoiceTextLeft, roomContentLeft, roomImgLeft, sendContentLeft,
          sendImgLeft);
    }
    // getResourceName returns the package:id/name form, so the message identifies the missing view
    // by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
