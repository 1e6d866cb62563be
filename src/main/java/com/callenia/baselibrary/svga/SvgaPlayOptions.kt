/*
 * Holds the settings for one SVGA animation playback: loop count, SVGAImageView fill mode, whether
 * to clear on finish, and an image resource ID. The companion offers three ready presets, and the
 * init check rejects negative loop counts for every instance, preset or not.
 */
package com.callenia.baselibrary.svga

import com.opensource.svgaplayer.SVGAImageView

data class SvgaPlayOptions(
    val loops: Int = 1,
    val fillMode: SVGAImageView.FillMode = SVGAImageView.FillMode.Clear,
    val clearOnFinished: Boolean = true,
    val restoreImageResId: Int = 0
) {
    init {
        // Zero passes, and loop() uses it for the play-until-stopped case; any negative value
        // throws IllegalArgumentException at construction.
        require(loops >= 0) { "loops must be greater than or equal to zero" }
    }

    companion object {
        @JvmStatic
        fun once(): SvgaPlayOptions {
            return SvgaPlayOptions()
        }

        /**
         * Loop until stopped manually.
         */
        @JvmStatic
        fun loop(): SvgaPlayOptions {
            return SvgaPlayOptions(
                loops = 0,
                clearOnFinished = false
            )
        }

        /**
         * Play once, then remain on the last frame (do not automatically clear or restore)
         */
        fun pauseOnLastFrame(): SvgaPlayOptions {
            return SvgaPlayOptions(
                loops = 1,
                fillMode = SVGAImageView.FillMode.Forward,
                clearOnFinished = false
            )
        }
    }
}
