/*
 * Forwards SVGA player callbacks from one view to app listeners, registering itself as the view's
 * callback when constructed. The two-argument constructor forwards only the finish event, while
 * the typed one forwards both finish and per-frame steps, but only when its type is nonzero. A
 * repeat stops playback.
 */
package zyxd.fish.live.utils;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;

public class GiftAnimListener implements SVGACallback {

    private SVGAImageView svgaImageView;
    private FinishLister lister;
    private int listenerType;
    private PlayFinishListener playFinishListener;

    public GiftAnimListener(SVGAImageView svgaImageView, FinishLister lister) {
        this.svgaImageView = svgaImageView;
        this.lister = lister;
        this.listenerType = 0;
        // Setting the callback here means whichever listener is constructed last for a view is the
        // one that receives its events.
        svgaImageView.setCallback(this);
    }

    public GiftAnimListener(SVGAImageView svgaImageView, PlayFinishListener listener, int type) {
        this.svgaImageView = svgaImageView;
        this.playFinishListener = listener;
        // A type of 0 mutes this listener: onFinished and onStep both skip it.
        this.listenerType = type;
        svgaImageView.setCallback(this);
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onFinished() {
        if (lister != null) {
            lister.finished();
        }
        if (playFinishListener != null) {
            if (listenerType != 0) {
                playFinishListener.finished();
            }
        }
    }

    @Override
    public void onRepeat() {
        // Play the animation only once
        svgaImageView.stopAnimation(true);
    }

    @Override
    public void onStep(int i, double v) {
        // Runs on each animation frame, so step() is called once per frame while the type is
        // nonzero.
        if (playFinishListener != null) {
            if (listenerType != 0) {
                playFinishListener.step();
            }
        }
    }

    public interface FinishLister {
        void finished();
    }

    public interface PlayFinishListener{
        void finished();

        void step();
    }


}
