// Stand-in for the SVGA player's SVGAImageView (an SVGA animation renderer, not served): an ImageView
// that keeps the video item and the frame it was stepped to; it draws nothing of the animation.
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private SVGAVideoEntity videoItem;
    private int frame;
    private boolean animating;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        this.videoItem = videoItem;
    }

    /**
     * Only stores them; the SVGA library draws that frame and plays on when andPlay is true.
     */
    public void stepToFrame(int frame, boolean andPlay) {
        this.frame = frame;
        animating = andPlay;
    }

    public void stopAnimation(boolean clear) {
        animating = false;
        if (clear) {
            videoItem = null;
        }
    }
}
