// Stand-in for the camera library's JCameraView (a camera device view, not served): an empty
// FrameLayout, so activity_camera inflates.
package com.cjt2325.cameralibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class JCameraView extends FrameLayout {

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
