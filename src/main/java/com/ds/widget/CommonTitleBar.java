/*
 * Inflates common_title_bar straight into this RelativeLayout (attachToRoot true) and exposes the
 * back button and the title view, so each screen sets the click handling and text itself. Only the
 * two-argument constructor, the one XML inflation uses, exists.
 */
package com.ds.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ds.voiceyami.R;

/**
 * Title bar: a back button on the left and the title in the centre (R.layout.common_title_bar).
 */
public class CommonTitleBar extends RelativeLayout {
    private final ImageButton leftImageButton;
    private final TextView centerTextView;

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.common_title_bar, this, true);
        leftImageButton = findViewById(R.id.left_image_button);
        centerTextView = findViewById(R.id.center_text_view);
    }

    public ImageButton getLeftImageButton() {
        return leftImageButton;
    }

    public TextView getCenterTextView() {
        return centerTextView;
    }
}
