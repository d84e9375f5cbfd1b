/*
 * Binds the item_diamonds layout, a FrameLayout root holding a diamonds background LinearLayout,
 * the diamonds count text and a selected-border LinearLayout. Each inflate path funnels into bind,
 * which resolves the three children in a fixed order and stops at the first missing one with a
 * NullPointerException naming its id.
 */
package com.ds.voiceyami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ds.voiceyami.R;

public final class ItemDiamondsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout diamondsBg;

  @NonNull
  public final TextView diamondsNum;

  @NonNull
  public final LinearLayout selectedBorder;

  /**
   * Private, so instances only come from bind, which guarantees that all three views exist.
   */
  private ItemDiamondsBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout diamondsBg,
      @NonNull TextView diamondsNum, @NonNull LinearLayout selectedBorder) {
    this.rootView = rootView;
    this.diamondsBg = diamondsBg;
    this.diamondsNum = diamondsNum;
    this.selectedBorder = selectedBorder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiamondsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiamondsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater apply the parent's layout
    // parameters without adding the view; addView below does the adding when requested.
    View root = inflater.inflate(R.layout.item_diamonds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiamondsBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for the error: with diamonds_bg present and diamonds_num absent, id still
    // holds diamonds_num at the break, so the message reports that one and selected_border is left
    // unchecked.
    missingId: {
      id = R.id.diamonds_bg;
      LinearLayout diamondsBg = ViewBindings.findChildViewById(rootView, id);
      if (diamondsBg == null) {
        break missingId;
      }

      id = R.id.diamonds_num;
      TextView diamondsNum = ViewBindings.findChildViewById(rootView, id);
      if (diamondsNum == null) {
        break missingId;
      }

      id = R.id.selected_border;
      LinearLayout selectedBorder = ViewBindings.findChildViewById(rootView, id);
      if (selectedBorder == null) {
        break missingId;
      }

      return new ItemDiamondsBinding((FrameLayout) rootView, diamondsBg, diamondsNum,
          selectedBorder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
