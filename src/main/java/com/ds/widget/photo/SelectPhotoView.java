/*
 * A bare View with only the constructor that XML inflation calls; it draws nothing of its own.
 */
package com.ds.widget.photo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The photo picker area of the floating chat (activity_floating_main); only its type is used.
 */
public class SelectPhotoView extends View {

    public SelectPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
