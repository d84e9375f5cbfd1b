/*
 * Binds the dialog_fen layout, a LinearLayout root with two TextViews, dialog_sure and
 * dialog_text. inflate creates the tree and passes its root to bind. bind checks dialog_sure
 * first, then dialog_text, and either returns a binding holding all three views or throws naming
 * the first id not found.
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

public final class DialogFenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogSure;

  @NonNull
  public final TextView dialogText;

  private DialogFenBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogSure,
      @NonNull TextView dialogText) {
    this.rootView = rootView;
    this.dialogSure = dialogSure;
    this.dialogText = dialogText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps this layout's root as the returned view. Attaching afterwards
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFenBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If both ids are missing, only dialog_sure is reported, since the block exits at the first
    // failed lookup.
    missingId: {
      id = R.id.dialog_sure;
      TextView dialogSure = ViewBindings.findChildViewById(rootView, id);
      if (dialogSure == null) {
        break missingId;
      }

      id = R.id.dialog_text;
      TextView dialogText = ViewBindings.findChildViewById(rootView, id);
      if (dialogText == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new DialogFenBinding((LinearLayout) rootView, dialogSure, dialogText);
    }
    // The message gives the resource name, not the integer id, so the failing layout entry can be
    // found in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
