/*
 * Binds the third_login_head layout: a RelativeLayout root with two TextView buttons, two
 * LinearLayout containers and a welcome TextView. bind looks up all five children below the root
 * in order and builds the binding only if every one is found. The inflate overloads just create
 * the view and delegate to bind, so a binding made either way has the same fields.
 */
package com.ds.voiceyami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ds.voiceyami.R;

/**
 * @noinspection ALL
 */
public final class ThirdLoginHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btn1;

  @NonNull
  public final TextView btn2;

  @NonNull
  public final LinearLayout centerBtn;

  @NonNull
  public final LinearLayout icon;

  @NonNull
  public final TextView textMobloginWelecom;

  private ThirdLoginHeadBinding(@NonNull RelativeLayout rootView, @NonNull TextView btn1,
      @NonNull TextView btn2, @NonNull LinearLayout centerBtn, @NonNull LinearLayout icon,
      @NonNull TextView textMobloginWelecom) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.centerBtn = centerBtn;
    this.icon = icon;
    this.textMobloginWelecom = textMobloginWelecom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThirdLoginHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThirdLoginHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the new view itself, and the parent is still used for
    // layout params; the explicit add needs a non-null parent.
    View root = inflater.inflate(R.layout.third_login_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThirdLoginHeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order is btn1, btn2, center_btn, icon, text_moblogin_welecom. Each id is assigned
      // before its search, so after a break it names the first missing view.
      id = R.id.btn1;
      TextView btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      TextView btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.center_btn;
      LinearLayout centerBtn = ViewBindings.findChildViewById(rootView, id);
      if (centerBtn == null) {
        break missingId;
      }

      // The same R.id.icon is typed as an ImageView in ThirdLoginHead2Binding and as a
      // LinearLayout here. findChildViewById casts to the declared type, so a view of another
      // class in this layout would cause a ClassCastException.
      id = R.id.icon;
      LinearLayout icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text_moblogin_welecom;
      TextView textMobloginWelecom = ViewBindings.findChildViewById(rootView, id);
      if (textMobloginWelecom == null) {
        break missingId;
      }

      return new ThirdLoginHeadBinding((RelativeLayout) rootView, btn1, btn2, centerBtn, icon,
          textMobloginWelecom);
    }
    // Reached only through a break, for example with id equal to R.id.center_btn, which yields a
    // message ending in id/center_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
