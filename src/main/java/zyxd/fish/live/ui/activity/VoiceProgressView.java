package zyxd.fish.live.ui.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** The voice recording progress of the greeting/sound-sign screens: progress out of totalProgress seconds. */
public class VoiceProgressView extends ProgressBar {
    public VoiceProgressView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public int getTotalProgress() {
        return getMax();
    }

    public void setTotalProgress(int total) {
        setMax(total);
    }
}
