// Stand-in for the SVGA player's SVGAVideoEntity (an SVGA animation renderer, not served): holds the
// bytes SVGAParser read; nothing is decoded or drawn.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    private final byte[] data;

    public SVGAVideoEntity(byte[] data) {
        this.data = data;
    }
}
