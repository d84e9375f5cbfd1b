/*
 * Binds the update dialog layout to typed view fields. Either inflate method builds the view tree
 * from R.layout.appupdate_dialogfrag_update and passes its root to bind. bind looks up eight
 * required children by id and hands them, with the root, to the private constructor. Instances
 * come only from bind, so every field is set once and is non-null. A root that is not a
 * LinearLayout, or a layout missing any of the eight ids, makes bind throw instead of returning a
 * partial binding.
 */
package com.ds.voiceyami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ds.voiceyami.R;

public final class AppupdateDialogfragUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogDis;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView showTips;

  @NonNull
  public final LinearLayout showTipsLayout;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView updateBtn;

  @NonNull
  public final TextView updateInfo;

  @NonNull
  public final RelativeLayout updateProgress;

  /**
   * Private so that bind is the only way to get an instance, which guarantees the lookups and the
   * missing-id check have already run.
   */
  private AppupdateDialogfragUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogDis, @NonNull ProgressBar progressBar, @NonNull TextView showTips,
      @NonNull LinearLayout showTipsLayout, @NonNull TextView tvProgress,
      @NonNull TextView updateBtn, @NonNull TextView updateInfo,
      @NonNull RelativeLayout updateProgress) {
    this.rootView = rootView;
    this.dialogDis = dialogDis;
    this.progressBar = progressBar;
    this.showTips = showTips;
    this.showTipsLayout = showTipsLayout;
    this.tvProgress = tvProgress;
    this.updateBtn = updateBtn;
    this.updateInfo = updateInfo;
    this.updateProgress = updateProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppupdateDialogfragUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params for the root, so the root's layout
    // attributes have no effect until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppupdateDialogfragUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. A parent that is given still supplies layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.appupdate_dialogfrag_update, parent, false);
    if (attachToParent) {
      // parent is marked nullable, but passing true with a null parent fails at this call before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppupdateDialogfragUpdateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming exactly the view that
    // was not found. Checks run in field order and stop at the first absence.
    missingId: {
      id = R.id.dialog_dis;
      ImageView dialogDis = ViewBindings.findChildViewById(rootView, id);
      if (dialogDis == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.show_tips;
      TextView showTips = ViewBindings.findChildViewById(rootView, id);
      if (showTips == null) {
        break missingId;
      }

      id = R.id.show_tips_layout;
      LinearLayout showTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (showTipsLayout == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.update_btn;
      TextView updateBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateBtn == null) {
        break missingId;
      }

      id = R.id.update_info;
      TextView updateInfo = ViewBindings.findChildViewById(rootView, id);
      if (updateInfo == null) {
        break missingId;
      }

      id = R.id.update_progress;
      RelativeLayout updateProgress = ViewBindings.findChildViewById(rootView, id);
      if (updateProgress == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout, the type
      // getRoot returns.
      return new AppupdateDialogfragUpdateBinding((LinearLayout) rootView, dialogDis, progressBar,
          showTips, showTipsLayout, tvProgress, updateBtn, updateInfo, updateProgress);
    }
    // getResourceName turns the numeric id into a readable name, in the package:id/entry form, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
