/*
 * Plays looping videos in a FixedTextureVideoView through a shared, lazily built
 * HttpProxyCacheServer, starting muted or at half volume and hiding play and cover images once
 * playback is ready. The start methods first call destroy to stop the previous video, then set the
 * path, an error listener and a prepared listener. The prepared listener stores its MediaPlayer in
 * a field that pauseAndStart, setVoice and destroy later act on. playVideo skips destroy and does
 * not record its view, so destroy reaches only its player.
 */
package zyxd.fish.live.utils;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.danikula.videocache.HttpProxyCacheServer;
import com.callenia.baselibrary.callback.Callback;
import com.callenia.baselibrary.callback.CallbackInt;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.KBaseAgent;
import com.callenia.baselibrary.utils.MyFileNameGenerator;

import zyxd.fish.live.ui.view.FixedTextureVideoView;

public class VideoPlayManager {
    /**
     * The view from the latest startPlayVideo call; destroy stops it and then clears this
     * reference.
     */
    private FixedTextureVideoView videoView2;
    /**
     * Player handed over by the most recent prepared callback of any play method; null until one
     * has fired.
     */
    private MediaPlayer mediaPlayer;
    /**
     * 视频缓存代理
     */
    private HttpProxyCacheServer proxy;
    private CallbackInt followCallback;
    private Callback followResultCallback;

    public CallbackInt getFollowCallback() {
        return followCallback;
    }

    public void setFollowCallback(CallbackInt followCallback) {
        this.followCallback = followCallback;
    }

    public Callback getFollowResultCallback() {
        return followResultCallback;
    }

    public void setFollowResultCallback(Callback followResultCallback) {
        this.followResultCallback = followResultCallback;
    }

    /**
     * Built on first use and then reused; synchronized so two threads calling at once still create
     * a single server. The cache limit is 1024 * 1024 * 1024 = 1,073,741,824 bytes.
     */
    public synchronized HttpProxyCacheServer getProxy() {
        if (proxy == null) {
            proxy = new HttpProxyCacheServer.Builder(KBaseAgent.Companion.getApplication().getApplicationContext())
                    .maxCacheSize(1024 * 1024 * 1024)       // 1 Gb 的磁盘空间
                    // 重命名文件
                    .fileNameGenerator(new MyFileNameGenerator())
                    .build();

        }
        return proxy;
    }

    public void startPlayVideo(FixedTextureVideoView videoView2, ImageView iv_card_play_img, String url, int widthDP, int heightDP, boolean isClicked) {
        // Stops whatever the previous startPlayVideo was showing before this view is taken over.
        destroy();
        this.videoView2 = videoView2;
        HttpProxyCacheServer proxy = getProxy();
        if (proxy == null) return;
        try {
            String proxyUrl = proxy.getProxyUrl(url);
            videoView2.setVideoPath((!TextUtils.isEmpty(proxyUrl) && proxyUrl.contains("file://")) ? proxyUrl : url);
            videoView2.requestFocus();
            // Returning true marks the error as handled, so the player does not go on to report
            // completion; the play icon comes back and the video view is hidden.
            videoView2.setOnErrorListener((mp, what, extra) -> {
                iv_card_play_img.setVisibility(View.VISIBLE);
                videoView2.setVisibility(View.GONE);
                videoView2.stopPlayback();
                return true;
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both sizes at -1 mean no resizing: the view's visibility is left as it is, and the play
        // icon is hidden once the prepared callback starts playback.
        if (widthDP == -1 && heightDP == -1){
            videoView2.setOnPreparedListener(mediaPlayer -> {
                try {
                    VideoPlayManager.this.mediaPlayer = mediaPlayer;
                    VideoPlayManager.this.mediaPlayer.setLooping(true);
                    VideoPlayManager.this.mediaPlayer.start();
                    // A click starts sound at 0.5 on both channels; otherwise the video plays
                    // muted.
                    if (isClicked) {
                        //有声音
                        mediaPlayer.setVolume(0.5f, 0.5f);
                    } else {
                        //静音
                        mediaPlayer.setVolume(0f, 0f);
                    }
                    iv_card_play_img.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            return;
        }
        // Sizes are converted from dp to px once, before preparation, and captured by the
        // listeners below.
        int width = AppUtils.dip2px(widthDP);
        int height = AppUtils.dip2px(heightDP);
        videoView2.setVisibility(View.VISIBLE);
        videoView2.setOnPreparedListener(mediaPlayer -> {
            try {
                VideoPlayManager.this.mediaPlayer = mediaPlayer;
                VideoPlayManager.this.mediaPlayer.setLooping(true);
                VideoPlayManager.this.mediaPlayer.start();
                if (isClicked) {
                    //有声音
                    mediaPlayer.setVolume(0.5f, 0.5f);
                } else {
                    //静音
                    mediaPlayer.setVolume(0f, 0f);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The target size is applied only when the player reports the video size, so the play
            // icon stays visible until that event arrives.
            mediaPlayer.setOnVideoSizeChangedListener((player1, width1, height1) -> {
                // Playback is paused while the surface is resized and restarted after the redraw.
                player1.pause();
                // Both px values nonzero set that size; both zero fill the screen width by screen
                // height plus status bar height; one zero and one nonzero leave the size
                // unchanged.
                if (width != 0 && height != 0) {
                    videoView2.setFixedSize(width, height);
                } else if (width == 0 && height == 0) {
                    videoView2.setFixedSize(AppUtils.getWidthPx(KBaseAgent.Companion.getContext()), AppUtils.getHeightPx(KBaseAgent.Companion.getContext()) + AppUtils.getStatusBarHeight());
                }
                videoView2.invalidate();
                player1.start();
                iv_card_play_img.setVisibility(View.GONE);
            });
        });
    }

    /**
     * Same flow as the sized overload above, but a cover image is hidden along with the play icon
     * and shown again on error, and the size is applied directly in the prepared callback instead
     * of waiting for a size-change event.
     */
    public void startPlayVideo(FixedTextureVideoView videoView2,ImageView iv_card_play_img, ImageView iv_card_cover_img, String url, int widthDP, int heightDP, boolean isClicked) {
        destroy();
        this.videoView2 = videoView2;
        HttpProxyCacheServer proxy = getProxy();
        if (proxy == null) return;
        try {
            String proxyUrl = proxy.getProxyUrl(url);
            videoView2.setVideoPath((!TextUtils.isEmpty(proxyUrl) && proxyUrl.contains("file://")) ? proxyUrl : url);
            videoView2.requestFocus();
            videoView2.setOnErrorListener((mp, what, extra) -> {
                iv_card_play_img.setVisibility(View.VISIBLE);
                videoView2.setVisibility(View.GONE);
                iv_card_cover_img.setVisibility(View.VISIBLE);
                videoView2.stopPlayback();
                return true;
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        videoView2.setVisibility(View.VISIBLE);
        videoView2.setOnPreparedListener(mediaPlayer -> {
            try {
                VideoPlayManager.this.mediaPlayer = mediaPlayer;
                VideoPlayManager.this.mediaPlayer.setLooping(true);
                VideoPlayManager.this.mediaPlayer.start();
                if (isClicked) {
                    //有声音
                    mediaPlayer.setVolume(0.5f, 0.5f);
                } else {
                    //静音
                    mediaPlayer.setVolume(0f, 0f);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            iv_card_play_img.setVisibility(View.GONE);
            iv_card_cover_img.setVisibility(View.GONE);
            mediaPlayer.pause();
            // The dp values are converted to px before being passed to setFixedSize.
            videoView2.setFixedSize(AppUtils.dip2px(widthDP), AppUtils.dip2px(heightDP));
            videoView2.invalidate();
            mediaPlayer.start();
            iv_card_play_img.setVisibility(View.GONE);
            iv_card_cover_img.setVisibility(View.GONE);
        });
    }

    /**
     * Unlike startPlayVideo, this neither calls destroy nor stores videoView, so a video already
     * playing elsewhere keeps running and destroy later stops only the MediaPlayer, not this view;
     * no fixed size is applied.
     */
    public void playVideo(FixedTextureVideoView videoView, ImageView iv_card_play_img, ImageView iv_card_cover_img, String url, boolean isClicked) {
        HttpProxyCacheServer proxy = getProxy();
        if (proxy == null) return;
        try {
            String proxyUrl = proxy.getProxyUrl(url);
            videoView.setVideoPath((!TextUtils.isEmpty(proxyUrl) && proxyUrl.contains("file://")) ? proxyUrl : url);
            videoView.requestFocus();
            videoView.setOnErrorListener((mp, what, extra) -> {
                iv_card_play_img.setVisibility(View.VISIBLE);
                videoView.setVisibility(View.GONE);
                iv_card_cover_img.setVisibility(View.VISIBLE);
                videoView.stopPlayback();
                return true;
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        videoView.setVisibility(View.VISIBLE);
        videoView.setOnPreparedListener(mediaPlayer -> {
            try {
                this.mediaPlayer = mediaPlayer;
                this.mediaPlayer.setLooping(true);
                this.mediaPlayer.start();
                if (isClicked) {
                    //有声音
                    mediaPlayer.setVolume(0.5f, 0.5f);
                } else {
                    //静音
                    mediaPlayer.setVolume(0f, 0f);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            iv_card_play_img.setVisibility(View.GONE);
            iv_card_cover_img.setVisibility(View.GONE);

        });
    }

    /**
     * 暂停或播放
     */
    public void pauseAndStart() {
        // Toggles the stored player; it does nothing before any prepared callback, and an
        // IllegalStateException from a player in the wrong state is only logged.
        try {
            if (this.mediaPlayer != null) {
                if (this.mediaPlayer.isPlaying()) {
                    this.mediaPlayer.pause();
                } else {
                    this.mediaPlayer.start();
                }
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the same volume to left and right; MediaPlayer expects 0.0 to 1.0, matching the 0.5
     * and 0 used by the play methods.
     */
    public void setVoice(float voice) {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.setVolume(voice, voice);
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public void destroy() {
        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            if (videoView2 != null && videoView2.isPlaying()) {
                videoView2.pause();
                videoView2.stopPlayback();
                videoView2.setVideoPath("http://");
            }
            // Cleared whether or not the view was playing, so a later destroy does not touch that
            // view again.
            videoView2 = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
