/*
 * Keeps one shared MediaPlayer for the featured feed in static state. playVideo binds a URL to a
 * video view through the caching proxy, shows a loading animation until the player is prepared,
 * and stores the prepared player. stopVideo pauses the stored player and sets isStop;
 * onResumeVideo restarts it only when isStop is set, the home page index is RECOMMEND and
 * Constants.isClickHome is true. Because the player is static, the last prepared or resized video
 * is the one that pause and resume act on.
 */
package zyxd.fish.live.wellchosen;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;

import com.danikula.videocache.HttpProxyCacheServer;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.Constants;
import com.callenia.baselibrary.utils.HomePageIndex;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.opensource.svgaplayer.SVGAImageView;

import zyxd.fish.live.data.HomeFraParentData;
import zyxd.fish.live.manager.MyVideoManager;
import zyxd.fish.live.ui.view.FixedTextureVideoView;
import zyxd.fish.live.utils.SystemUtil;

/**
 * Abstract with only static members, so it is used without creating instances.
 */
public abstract class WellChosenAdapterManager {
    /**
     * Set by stopVideo and cleared by onResumeVideo; resume starts playback only while it is true.
     */
    private static boolean isStop;//是否暂停
    private static boolean isStopByClickTab;
    /**
     * Last player stored by a prepared or size-changed callback; null until some video has
     * prepared.
     */
    private static MediaPlayer mediaPlayer;

    public static void playVideo(Context context, FixedTextureVideoView wellChosenVideoView, String urlVideo, SVGAImageView svgaImageView) {
        // The loading animation starts before the checks, so each early return hides it again.
        svgaImageView.setVisibility(View.VISIBLE);
        svgaImageView.startAnimation();
        if (wellChosenVideoView == null || TextUtils.isEmpty(urlVideo)) {
            svgaImageView.setVisibility(View.GONE);
            svgaImageView.stopAnimation(true);
            return;
        }
        HttpProxyCacheServer proxy = MyVideoManager.getProxy(context);
        if (proxy == null) {
            svgaImageView.setVisibility(View.GONE);
            svgaImageView.stopAnimation(true);
            return;
        }
        isStopByClickTab = false;
        // Plays through the proxy URL, so the stream is fetched through HttpProxyCacheServer and
        // can be cached.
        wellChosenVideoView.setVideoPath(proxy.getProxyUrl(urlVideo));
        wellChosenVideoView.requestFocus();
        wellChosenVideoView.setVisibility(View.VISIBLE);

        // Returning true marks the error as handled; playback stops and the loading animation is
        // hidden.
        wellChosenVideoView.setOnErrorListener((mp, what, extra) -> {
            wellChosenVideoView.stopPlayback();
            svgaImageView.setVisibility(View.GONE);
            svgaImageView.stopAnimation(true);
            return true;
        });
        //循环
        wellChosenVideoView.setOnPreparedListener(mp -> {
            try {
                // Looping keeps the video repeating while it stays on screen.
                mp.setLooping(true);
                mp.start();
                mp.setVolume(3f, 3f);
                mediaPlayer = mp;
                svgaImageView.setVisibility(View.GONE);
                svgaImageView.stopAnimation(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mp.setOnInfoListener((mp1, what, extra) -> true);
            // On a size change the player is paused, the view is fixed to the screen width and the
            // height from AppUtils, then playback restarts.
            mp.setOnVideoSizeChangedListener((mp12, width, height) -> {
                mp12.pause();
                wellChosenVideoView.setFixedSize(SystemUtil.getWidthPx(ZyBaseAgent.getApplication()), AppUtils.getHeightPx(context));
                wellChosenVideoView.invalidate();
                mp12.start();
                mediaPlayer = mp12;
            });
        });

    }

    public static void stopVideo() {
        try {
            HomeFraParentData.getPageIndex();
            isStop = true;
            mediaPlayer.pause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 恢复播放
     */
    public static void onResumeVideo() {
        try {
            HomePageIndex index = HomeFraParentData.getPageIndex();
            if (index == null) {
                return;
            }
            // Returns unless the home page index is RECOMMEND and isClickHome is set, so resuming
            // while another home page is shown does not restart playback.
            if (index != HomePageIndex.RECOMMEND) {
                return;
            }
            if (!Constants.isClickHome) {
                return;
            }
            if (mediaPlayer != null && isStop) {
                isStop = false;
                isStopByClickTab = false;
                mediaPlayer.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
