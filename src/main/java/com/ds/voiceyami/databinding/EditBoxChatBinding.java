/*
 * Binds the edit_box_chat input bar, a LinearLayout root holding a send TextView, a dm ImageView,
 * two RecyclerViews, emoji controls partly built from CardViews, a background layout and an
 * EditText. inflate creates the tree and passes its root to bind. bind checks the eleven child ids
 * in field order and throws naming the first one absent. editParentView is not looked up: it is
 * the root itself, so it and getRoot return the same object.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ds.voiceyami.R;

public final class EditBoxChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnDm;

  @NonNull
  public final TextView btnFasong;

  @NonNull
  public final RecyclerView diamondsRecycler;

  /**
   * Same object as rootView; bind assigns it from the root without a lookup.
   */
  @NonNull
  public final LinearLayout editParentView;

  /**
   * A CardView here, whereas EditBoxChath5Binding types the same emoji_del id as an ImageView;
   * each binding must match its own layout.
   */
  @NonNull
  public final CardView emojiDel;

  @NonNull
  public final RecyclerView emojiLayout;

  @NonNull
  public final RelativeLayout emojiParent;

  @NonNull
  public final ImageView emojiPic;

  @NonNull
  public final ImageView emojiSel;

  @NonNull
  public final CardView emojiSend;

  @NonNull
  public final LinearLayout layoutbg;

  @NonNull
  public final EditText richEditText;

  private EditBoxChatBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnDm,
      @NonNull TextView btnFasong, @NonNull RecyclerView diamondsRecycler,
      @NonNull LinearLayout editParentView, @NonNull CardView emojiDel,
      @NonNull RecyclerView emojiLayout, @NonNull RelativeLayout emojiParent,
      @NonNull ImageView emojiPic, @NonNull ImageView emojiSel, @NonNull CardView emojiSend,
      @NonNull LinearLayout layoutbg, @NonNull EditText richEditText) {
    this.rootView = rootView;
    this.btnDm = btnDm;
    this.btnFasong = btnFasong;
    this.diamondsRecycler = diamondsRecycler;
    this.editParentView = editParentView;
    this.emojiDel = emojiDel;
    this.emojiLayout = emojiLayout;
    this.emojiParent = emojiParent;
    this.emojiPic = emojiPic;
    this.emojiSel = emojiSel;
    this.emojiSend = emojiSend;
    this.layoutbg = layoutbg;
    this.richEditText = richEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditBoxChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditBoxChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is this layout's root, then attaches
    // by hand. With a null parent and attachToParent true, addView throws.
    View root = inflater.inflate(R.layout.edit_box_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditBoxChatBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so on a break it names the view that was missing.
    missingId: {
      id = R.id.btn_dm;
      ImageView btnDm = ViewBindings.findChildViewById(rootView, id);
      if (btnDm == null) {
        break missingId;
      }

      id = R.id.btn_fasong;
      TextView btnFasong = ViewBindings.findChildViewById(rootView, id);
      if (btnFasong == null) {
        break missingId;
      }

      id = R.id.diamonds_recycler;
      RecyclerView diamondsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (diamondsRecycler == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, so this step has no null check. If the root
      // is not a LinearLayout, the cast throws here, before the remaining lookups run.
      LinearLayout editParentView = (LinearLayout) rootView;

      id = R.id.emoji_del;
      // The lookup's result is cast to the declared type on assignment, so if the layout's
      // emoji_del is not a CardView this throws ClassCastException rather than the missing-view
      // NullPointerException.
      CardView emojiDel = ViewBindings.findChildViewById(rootView, id);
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
      CardView emojiSend = ViewBindings.findChildViewById(rootView, id);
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

      // rootView and editParentView are the same object, passed once for getRoot and once for the
      // public field.
      return new EditBoxChatBinding((LinearLayout) rootView, btnDm, btnFasong, diamondsRecycler,
          editParentView, emojiDel, emojiLayout, emojiParent, emojiPic, emojiSel, emojiSend,
          layoutbg, richEditText);
    }
    // Runs only after a break, when id holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
