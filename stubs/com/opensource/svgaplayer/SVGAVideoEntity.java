package com.opensource.svgaplayer;

/** Stand-in for SVGAPlayer's SVGAVideoEntity: a parsed animation; the stand-in parser decodes no frames, so it holds none. */
public class SVGAVideoEntity {

    /** Frees the decoded frames: there are none to free. */
    public void clear() {
    }
}
