package zyxd.fish.live.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.callenia.baselibrary.view.FixedTextureVideoView2;

/** The app's texture video view: plays a path through MediaPlayer, with a fixed size on request. */
public class FixedTextureVideoView extends FixedTextureVideoView2 {

    public FixedTextureVideoView(Context context) {
        super(context);
    }

    public FixedTextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** As VideoView.suspend: the player is let go (the pages call it after stopPlayback). */
    public void suspend() {
        stopPlayback();
    }

    /** Stops the clip (BaseVideoAdapter's and DynamicVideoScrollHelper's name for stopPlayback). */
    public void stopPlay() {
        stopPlayback();
    }

    /** Starts the clip again after onPausePlay (BaseVideoAdapter's name for start). */
    public void resumePlay() {
        start();
    }
}
