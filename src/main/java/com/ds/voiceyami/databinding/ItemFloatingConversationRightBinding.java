/*
 * Binds the item_floating_conversation_right layout, a RelativeLayout root with thirteen required
 * children. It has the same set of views as the left-side binding, but its ids carry no _left
 * suffix, and it adds msgStatus, an ImageView. bind resolves all thirteen in order and throws a
 * NullPointerException on the first missing id. ItemFloatingConversationBinding calls this bind on
 * its right_layout child, and inflate can produce one on its own.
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

public final class ItemFloatingConversationRightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView headImg;

  @NonNull
  public final FrameLayout msgContent;

  @NonNull
  public final ImageView msgImg;

  @NonNull
  public final LinearLayout msgPacSend;

  @NonNull
  public final LinearLayout msgRoomInvite;

  /**
   * msgStatus is the one view this layout has beyond the left-side layout's set.
   */
  @NonNull
  public final ImageView msgStatus;

  @NonNull
  public final TextView msgText;

  @NonNull
  public final LinearLayout msgVoice;

  @NonNull
  public final TextView msgVoiceText;

  @NonNull
  public final TextView roomContent;

  @NonNull
  public final ImageView roomImg;

  @NonNull
  public final TextView sendContent;

  @NonNull
  public final ImageView sendImg;

  /**
   * Parameters follow bind's lookup order, with msgStatus between msgRoomInvite and msgText; only
   * bind calls this.
   */
  private ItemFloatingConversationRightBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView headImg, @NonNull FrameLayout msgContent, @NonNull ImageView msgImg,
      @NonNull LinearLayout msgPacSend, @NonNull LinearLayout msgRoomInvite,
      @NonNull ImageView msgStatus, @NonNull TextView msgText, @NonNull LinearLayout msgVoice,
      @NonNull TextView msgVoiceText, @NonNull TextView roomContent, @NonNull ImageView roomImg,
      @NonNull TextView sendContent, @NonNull ImageView sendImg) {
    this.rootView = rootView;
    this.headImg = headImg;
    this.msgContent = msgContent;
    this.msgImg = msgImg;
    this.msgPacSend = msgPacSend;
    this.msgRoomInvite = msgRoomInvite;
    this.msgStatus = msgStatus;
    this.msgText = msgText;
    this.msgVoice = msgVoice;
    this.msgVoiceText = msgVoiceText;
    this.roomContent = roomContent;
    this.roomImg = roomImg;
    this.sendContent = sendContent;
    this.sendImg = sendImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout parameters from, so the root's
   * layout_ attributes are not applied.
   */
  @NonNull
  public static ItemFloatingConversationRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFloatingConversationRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attachToParent is honoured by addView, which requires parent to be
    // non-null in that case.
    View root = inflater.inflate(R.layout.item_floating_conversation_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFloatingConversationRightBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so on a break id names the failed view; if
    // msg_status alone is absent, the five lookups before it succeed and the message ends in
    // id/msg_status.
    missingId: {
      // head_img is the same resource id that FloatingHeadItemBinding looks for; lookups are
      // scoped to the given root's children, so the two layouts do not clash.
      id = R.id.head_img;
      ImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.msg_content;
      // The found view must be a FrameLayout to match the assignment; otherwise ClassCastException
      // is thrown.
      FrameLayout msgContent = ViewBindings.findChildViewById(rootView, id);
      if (msgContent == null) {
        break missingId;
      }

      id = R.id.msg_img;
      ImageView msgImg = ViewBindings.findChildViewById(rootView, id);
      if (msgImg == null) {
        break missingId;
      }

      id = R.id.msg_pac_send;
      LinearLayout msgPacSend = ViewBindings.findChildViewById(rootView, id);
      if (msgPacSend == null) {
        break missingId;
      }

      id = R.id.msg_room_invite;
      LinearLayout msgRoomInvite = ViewBindings.findChildViewById(rootView, id);
      if (msgRoomInvite == null) {
        break missingId;
      }

      id = R.id.msg_status;
      ImageView msgStatus = ViewBindings.findChildViewById(rootView, id);
      if (msgStatus == null) {
        break missingId;
      }

      id = R.id.msg_text;
      TextView msgText = ViewBindings.findChildViewById(rootView, id);
      if (msgText == null) {
        break missingId;
      }

      id = R.id.msg_voice;
      LinearLayout msgVoice = ViewBindings.findChildViewById(rootView, id);
      if (msgVoice == null) {
        break missingId;
      }

      id = R.id.msg_voice_text;
      TextView msgVoiceText = ViewBindings.findChildViewById(rootView, id);
      if (msgVoiceText == null) {
        break missingId;
      }

      id = R.id.room_content;
      TextView roomContent = ViewBindings.findChildViewById(rootView, id);
      if (roomContent == null) {
        break missingId;
      }

      id = R.id.room_img;
      ImageView roomImg = ViewBindings.findChildViewById(rootView, id);
      if (roomImg == null) {
        break missingId;
      }

      id = R.id.send_content;
      TextView sendContent = ViewBindings.findChildViewById(rootView, id);
      if (sendContent == null) {
        break missingId;
      }

      id = R.id.send_img;
      ImageView sendImg = ViewBindings.findChildViewById(rootView, id);
      if (sendImg == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; a root that is not a RelativeLayout fails
      // this cast.
      return new ItemFloatingConversationRightBinding((RelativeLayout) rootView, headImg, msgContent,
          msgImg, msgPacSend, msgRoomInvite, msgStatus, msgText, msgVoice, msgVoiceText,
          roomContent, roomImg, sendContent, sendImg);
    }
    // Callers binding an incomplete row see this NullPointerException, with the name resolved from
    // the Resources of the root view's context.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
