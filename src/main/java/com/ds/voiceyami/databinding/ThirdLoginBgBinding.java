/*
 * Wraps the third_login_bg layout, exposing only its LinearLayout root, because no child view is
 * bound. The inflate overloads pass the new view straight to bind, which only checks for null and
 * casts.
 */
package com.ds.voiceyami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ds.voiceyami.R;

/**
 * @noinspection ALL
 */
public final class ThirdLoginBgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ThirdLoginBgBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThirdLoginBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThirdLoginBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so the root view itself is returned; it is added by
    // hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.third_login_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThirdLoginBgBinding bind(@NonNull View rootView) {
    // This check throws before the cast, so a null view gives an error that names rootView. A view
    // that is not a LinearLayout instead fails the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ThirdLoginBgBinding((LinearLayout) rootView);
  }
}
