/*
 * Binds the edit_box_chath5 input bar, a LinearLayout root holding a send TextView, emoji picker
 * views, a background layout, an EditText and a voice_sel ImageView. inflate creates the tree and
 * hands its root to bind. bind checks ten child ids in field order and throws naming the first one
 * absent, so a binding is returned only when all of them exist. editParentView is the root itself
 * rather than a looked-up child.
 */
package com.ds.voiceyami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ds.voiceyami.R;

public final class EditBoxChath5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnFasong;

  @NonNull
  public final LinearLayout editParentView;

  /**
   * Typed ImageView here, while EditBoxChatBinding uses CardView for the same id, so code written
   * against one binding's emojiDel or emojiSend needs a type change to work with the other.
   */
  @NonNull
  public final ImageView emojiDel;

  @NonNull
  public final RecyclerView emojiLayout;

  @NonNull
  public final RelativeLayout emojiParent;

  @NonNull
  public final ImageView emojiPic;

  @NonNull
  public final ImageView emojiSel;

  @NonNull
  public final ImageView emojiSend;

  @NonNull
  public final LinearLayout layoutbg;

  @NonNull
  public final EditText richEditText;

  /**
   * Only this binding has voice_sel; EditBoxChatBinding has btn_dm and diamonds_recycler instead.
   */
  @NonNull
  public final ImageView voiceSel;

  private EditBoxChath5Binding(@NonNull LinearLayout rootView, @NonNull TextView btnFasong,
      @NonNull LinearLayout editParentView, @NonNull ImageView emojiDel,
      @NonNull RecyclerView emojiLayout, @NonNull RelativeLayout emojiParent,
      @NonNull ImageView emojiPic, @NonNull ImageView emojiSel, @NonNull ImageView emojiSend,
      @NonNull LinearLayout layoutbg, @NonNull EditText richEditText,
      @NonNull ImageView voiceSel) {
    this.rootView = rootView;
    this.btnFasong = btnFasong;
    this.editParentView = editParentView;
    this.emojiDel = emojiDel;
    this.emojiLayout = emojiLayout;
    this.emojiParent = emojiParent;
    this.emojiPic = emojiPic;
    this.emojiSel = emojiSel;
    this.emojiSend = emojiSend;
    this.layoutbg = layoutbg;
    this.richEditText = richEditText;
    this.voiceSel = voiceSel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditBoxChath5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditBoxChath5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root; attaching, if asked for, happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.edit_box_chath5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditBoxChath5Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_fasong;
      TextView btnFasong = ViewBindings.findChildViewById(rootView, id);
      if (btnFasong == null) {
        break missingId;
      }

      // There is no lookup and no null check: the root is used directly. This step comes after
      // btn_fasong, so a missing btn_fasong is reported before the root cast is tried.
      LinearLayout editParentView = (LinearLayout) rootView;

      id = R.id.emoji_del;
      ImageView emojiDel = ViewBindings.findChildViewById(rootView, id);
      if (emojiDel == null) {
        break missingId;
      }

      id = R.id.emoji_layout;
      RecyclerView emojiLayout = ViewBindings.findChildViewById(rootView, id);
      if (emojiLayout == null) {
        break missingId;
      }

      id = R.id.emoji_parent;
      RelativeLayout emojiParent = ViewBindings.findChildViewById(rootView, id);
      if (emojiParent == null) {
        break missingId;
      }

      id = R.id.emoji_pic;
      ImageView emojiPic = ViewBindings.findChildViewById(rootView, id);
      if (emojiPic == null) {
        break missingId;
      }

      id = R.id.emoji_sel;
      ImageView emojiSel = ViewBindings.findChildViewById(rootView, id);
      if (emojiSel == null) {
        break missingId;
      }

      id = R.id.emoji_send;
      // The result is cast to ImageView on assignment, so any other widget type under emoji_send
      // throws ClassCastException.
      ImageView emojiSend = ViewBindings.findChildViewById(rootView, id);
      if (emojiSend == null) {
        break missingId;
      }

      id = R.id.layoutbg;
      LinearLayout layoutbg = ViewBindings.findChildViewById(rootView, id);
      if (layoutbg == null) {
        break missingId;
      }

      id = R.id.richEditText;
      EditText richEditText = ViewBindings.findChildViewById(rootView, id);
      if (richEditText == null) {
        break missingId;
      }

      id = R.id.voice_sel;
      ImageView voiceSel = ViewBindings.findChildViewById(rootView, id);
      if (voiceSel == null) {
        break missingId;
      }

      // rootView appears twice, once as the root and once as editParentView.
      return new EditBoxChath5Binding((LinearLayout) rootView, btnFasong, editParentView, emojiDel,
          emojiLayout, emojiParent, emojiPic, emojiSel, emojiSend, layoutbg, richEditText, voiceSel
          );
    }
    // Reached only by a break, when id still holds the last id assigned, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
