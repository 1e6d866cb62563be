package com.callenia.baselibrary.manager;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.danikula.videocache.HttpProxyCacheServer;
import com.callenia.baselibrary.bean.VideoPlayInfo;
import com.callenia.baselibrary.callback.Callback;
import com.callenia.baselibrary.callback.CallbackInt;
import com.callenia.baselibrary.page.VideoPlayPage;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.ConfigValue;
import com.callenia.baselibrary.utils.KBaseAgent;
import com.callenia.baselibrary.utils.LogUtil;
import com.callenia.baselibrary.utils.MyFileNameGenerator;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.callenia.baselibrary.view.FixedTextureVideoView2;

/**
 * Tracks one current playback at a time: the view and player from the latest start call. Each
 * instance keeps its own proxy server.
 */
public class VideoPlayManager {

    /**
     * View from the latest startPlayVideo or startPlayLocalVideo call. destroy stops it and resets
     * the field to null.
     */
    private FixedTextureVideoView2 videoView2;
    /**
     * Built on the first getProxy call and reused afterwards.
     */
    private HttpProxyCacheServer proxy;
    /**
     * Assigned only inside prepared listeners, so it stays null until the current video has
     * prepared. destroy resets it.
     */
    private MediaPlayer mediaPlayer;
    private CallbackInt followCallback;

    public void setFollowCallback(CallbackInt followCallback) {
        this.followCallback = followCallback;
    }

    /**
     * Synchronized so that concurrent first calls build a single server. The cache is capped at
     * 1024*1024*1024 = 1073741824 bytes (1 GiB), and its file names come from MyFileNameGenerator.
     */
    public synchronized HttpProxyCacheServer getProxy() {
        if (proxy == null) {
            proxy = new HttpProxyCacheServer.Builder(KBaseAgent.Companion.getApplication().getApplicationContext())
                    .maxCacheSize(1024 * 1024 * 1024)
                    .fileNameGenerator(new MyFileNameGenerator())
                    .build();
        }
        return proxy;
    }

    /**
     * Passes both URLs to startOpenPage unchanged. All path handling happens there.
     */
    public void openVideoPage(VideoPlayInfo videoPlayInfo, String videoInfoUrl, String videoInfoCoverUrl, String source) {
        String videoUrl = videoInfoUrl;
        String coverUrl = videoInfoCoverUrl;
        startOpenPage(videoPlayInfo, videoUrl, coverUrl, source);
    }

    private void startOpenPage(VideoPlayInfo videoPlayInfo, String videoUrl, String coverUrl, String source) {
        // Returns without opening anything when AppUtils.isPageFinish reports the current activity
        // as finished.
        Activity activity = ZyBaseAgent.getActivity();
        if (AppUtils.isPageFinish(activity)) {
            return;
        }
        // Video paths containing the IM marker are kept as they are, and other non-empty paths are
        // expanded by AppUtils.getCompletePath. An empty or null path is passed on untouched.
        if (!TextUtils.isEmpty(videoUrl) && !videoUrl.contains("/im/imVideoFileName/")) {
            videoUrl = AppUtils.getCompletePath(videoUrl);
        }
        if (!TextUtils.isEmpty(coverUrl) && !coverUrl.contains("/im/imVideoCoverFileName/")) {
            coverUrl = AppUtils.getCompletePath(coverUrl);
        }
        Intent intent = new Intent(new Intent(activity, VideoPlayPage.class));
        // The video URL travels under the extra key videoCoverUrl and the cover under
        // iconCoverUrl. VideoPlayPage must read these same keys.
        intent.putExtra("videoCoverUrl", videoUrl);
        intent.putExtra("iconCoverUrl", coverUrl);
        intent.putExtra("videoPlayInfo", videoPlayInfo);
        intent.putExtra("source", source);
        activity.startActivity(intent);
        // Called right after startActivity so the page opens with a fade instead of the default
        // transition.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Sizing is chosen by videoWidth and videoHeight: (-1,-1) leaves the view size alone, (1,1) or
     * (0,0) use full screen, and two nonzero values fix the view to them. With withSound the
     * player runs at half volume, otherwise muted. ivCover may be null.
     */
    public void startPlayVideo(FixedTextureVideoView2 videoView2, ImageView ivCover, String videoPath,
                               int videoWidth, int videoHeight, boolean withSound) {
        destroy(); //播放新视频前，停止正在播放中的视频

        this.videoView2 = videoView2;
        if (ConfigValue.isOpenLog) {
            LogUtil.d("VideoPlayManager_", "开始播放视频：" + videoPath);
        }
        // Expanded before the proxy lookup so the proxy sees the full path.
        videoPath = AppUtils.getCompletePath(videoPath);

        HttpProxyCacheServer proxyCacheServer = getProxy();
        if (proxyCacheServer == null) {
            if (ConfigValue.isOpenLog) {
                LogUtil.d("VideoPlayManager_", "开始播放视频：proxyCacheServer == null");
            }
            // On this early return the view is already bound to videoView2 but has no new source
            // or listeners.
            return;
        }
        try {
            final String proxyUrl = proxyCacheServer.getProxyUrl(videoPath);
            videoPath = TextUtils.isEmpty(proxyUrl) ? videoPath : proxyUrl.contains("file://") ? proxyUrl : videoPath;
            if (ConfigValue.isOpenLog) {
                LogUtil.d("VideoPlayManager_", "开始播放视频,videoPath：" + videoPath);
            }
            videoView2.setVideoPath(videoPath);
            videoView2.requestFocus();
            // Returning true marks the error as handled, so MediaPlayer does not go on to
            // completion. The cover is shown again and the view hidden.
            videoView2.setOnErrorListener((mp, what, extra) -> {
                if (ivCover != null) {
                    ivCover.setVisibility(View.VISIBLE);
                }
                if (ConfigValue.isOpenLog) {
                    LogUtil.d("VideoPlayManager_", "开始播放视频：setOnErrorListener" + what + "_" + extra);
                }
                videoView2.setVisibility(View.GONE);
                videoView2.stopPlayback();
                return true;
            });
        } catch (Exception e) {
            // A failure in the proxy lookup or source setup is only printed. The prepared listener
            // below is still attached.
            e.printStackTrace();
        }

        if (videoWidth == -1 && videoHeight == -1) { //宽度高度都是-1时，不调整视图尺寸
            // No size change is awaited here, so the cover is hidden as soon as playback starts.
            videoView2.setOnPreparedListener(mp -> {
                try {
                    if (ConfigValue.isOpenLog) {
                        LogUtil.d("VideoPlayManager_", "开始播放视频：setOnPreparedListener");
                    }
                    mediaPlayer = mp;
                    mp.setLooping(true);
                    mp.start();
                    // With sound, both channels get 0.5, which is half volume. Otherwise both are
                    // 0 and the video plays muted.
                    if (withSound) {
                        mp.setVolume(0.5f, 0.5f);
                    } else {
                        mp.setVolume(0f, 0f);
                    }
                    if (ivCover != null) {
                        ivCover.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        } else {
            // Only this branch forces the view visible. With (-1,-1), visibility is left as the
            // caller set it.
            videoView2.setVisibility(View.VISIBLE);
            videoView2.setOnPreparedListener(mp -> {
                try {
                    if (ConfigValue.isOpenLog) {
                        LogUtil.d("VideoPlayManager_", "开始播放视频：setOnPreparedListener2");
                    }
                    mediaPlayer = mp;
                    mp.setLooping(true);
                    mp.start();
                    if (withSound) {
                        mp.setVolume(0.5f, 0.5f);
                    } else {
                        mp.setVolume(0f, 0f);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Registered inside the prepared callback, so the cover stays visible until the
                // first size report after preparation.
                mp.setOnVideoSizeChangedListener((mp1, width, height) -> {
                    // Playback is paused while the view is resized, then restarted after
                    // invalidate.
                    mp1.pause();
                    if (ConfigValue.isOpenLog) {
                        LogUtil.d("VideoPlayManager_", "开始播放视频：setOnVideoSizeChangedListener");
                    }
                    if (videoWidth == 1 && videoHeight == 1) {  //宽度高度均为1时，使用全屏长宽
                        // The full-screen height is AppUtils.getHeightPx plus the status bar
                        // height.
                        videoView2.setFixedSize(AppUtils.getWidthPx(KBaseAgent.Companion.getContext()), AppUtils.getHeightPx(KBaseAgent.Companion.getContext()) + AppUtils.getStatusBarHeight());
                    } else {
                        // Example: (720,1280) fixes the view to 720x1280, while (0,480) matches no
                        // branch and keeps the current size, though the player is still paused and
                        // restarted.
                        if (videoWidth != 0 && videoHeight != 0) {  //宽度高度均不为0时，使用视频指定的长宽
                            videoView2.setFixedSize(videoWidth, videoHeight);
                        } else {
                            if (videoWidth == 0 && videoHeight == 0) {  //宽度高度均为0时，使用全屏长宽
                                videoView2.setFixedSize(AppUtils.getWidthPx(KBaseAgent.Companion.getContext()), AppUtils.getHeightPx(KBaseAgent.Companion.getContext()) + AppUtils.getStatusBarHeight());
                            }
                        }
                    }
                    videoView2.invalidate();
                    mp1.start();
                    if (ivCover != null) {
                        ivCover.setVisibility(View.GONE);
                    }
                });
            });
        }

    }

    /**
     * Same flow and sizing modes as the first startPlayVideo, but the path is used exactly as
     * given, with no getCompletePath and no cache proxy.
     */
    public void startPlayLocalVideo(FixedTextureVideoView2 videoView2, ImageView ivCover, String videoPath,
                                    int videoWidth, int videoHeight, boolean withSound) {
        destroy(); //播放新视频前，停止正在播放中的视频

        this.videoView2 = videoView2;
        if (ConfigValue.isOpenLog) {
            LogUtil.d("VideoPlayManager_", "开始播放视频：" + videoPath);
        }

        try {
            if (ConfigValue.isOpenLog) {
                LogUtil.d("VideoPlayManager_", "开始播放视频,videoPath：" + videoPath);
            }
            videoView2.setVideoPath(videoPath);
            videoView2.requestFocus();
            // As above, returning true keeps the error from reaching completion, and the cover
            // replaces the hidden view.
            videoView2.setOnErrorListener((mp, what, extra) -> {
                if (ivCover != null) {
                    ivCover.setVisibility(View.VISIBLE);
                }
                if (ConfigValue.isOpenLog) {
                    LogUtil.d("VideoPlayManager_", "开始播放视频：setOnErrorListener" + what + "_" + extra);
                }
                videoView2.setVisibility(View.GONE);
                videoView2.stopPlayback();
                return true;
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (videoWidth == -1 && videoHeight == -1) { //宽度高度都是-1时，不调整视图尺寸
            videoView2.setOnPreparedListener(mp -> {
                try {
                    if (ConfigValue.isOpenLog) {
                        LogUtil.d("VideoPlayManager_", "开始播放视频：setOnPreparedListener");
                    }
                    mediaPlayer = mp;
                    mp.setLooping(true);
                    mp.start();
                    if (withSound) {
                        mp.setVolume(0.5f, 0.5f);
                    } else {
                        mp.setVolume(0f, 0f);
                    }
                    if (ivCover != null) {
                        ivCover.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        } else {
            videoView2.setVisibility(View.VISIBLE);
            // Registers the size-change listener only after preparation, as in startPlayVideo.
            videoView2.setOnPreparedListener(mp -> {
                try {
                    if (ConfigValue.isOpenLog) {
                        LogUtil.d("VideoPlayManager_", "开始播放视频：setOnPreparedListener2");
                    }
                    mediaPlayer = mp;
                    mp.setLooping(true);
                    mp.start();
                    if (withSound) {
                        mp.setVolume(0.5f, 0.5f);
                    } else {
                        mp.setVolume(0f, 0f);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Pauses, resizes by the same width and height rules as startPlayVideo, then
                // restarts and hides the cover.
                mp.setOnVideoSizeChangedListener((mp1, width, height) -> {
                    mp1.pause();
                    if (ConfigValue.isOpenLog) {
                        LogUtil.d("VideoPlayManager_", "开始播放视频：setOnVideoSizeChangedListener");
                    }
                    if (videoWidth == 1 && videoHeight == 1) {  //宽度高度均为1时，使用全屏长宽
                        videoView2.setFixedSize(AppUtils.getWidthPx(KBaseAgent.Companion.getContext()), AppUtils.getHeightPx(KBaseAgent.Companion.getContext()) + AppUtils.getStatusBarHeight());
                    } else {
                        if (videoWidth != 0 && videoHeight != 0) {  //宽度高度均不为0时，使用视频指定的长宽
                            videoView2.setFixedSize(videoWidth, videoHeight);
                        } else {
                            if (videoWidth == 0 && videoHeight == 0) {  //宽度高度均为0时，使用全屏长宽
                                videoView2.setFixedSize(AppUtils.getWidthPx(KBaseAgent.Companion.getContext()), AppUtils.getHeightPx(KBaseAgent.Companion.getContext()) + AppUtils.getStatusBarHeight());
                            }
                        }
                    }
                    videoView2.invalidate();
                    mp1.start();
                    if (ivCover != null) {
                        ivCover.setVisibility(View.GONE);
                    }
                });
            });
        }

    }

    /**
     * ivCover and ivVideoHint are used without null checks, so both must be non-null. The path is
     * not expanded with getCompletePath, and the view is always resized to the given width and
     * height.
     */
    public void startPlayVideo(FixedTextureVideoView2 videoView2, ImageView ivCover, ImageView ivVideoHint, String videoPath,
                               int videoWidth, int videoHeight, boolean withSound) {
        destroy(); //播放新视频前，停止正在播放中的视频

        this.videoView2 = videoView2;

        HttpProxyCacheServer proxyCacheServer = getProxy();
        if (proxyCacheServer == null) {
            return;
        }
        try {
            final String proxyUrl = proxyCacheServer.getProxyUrl(videoPath);
            videoPath = TextUtils.isEmpty(proxyUrl) ? videoPath : proxyUrl.contains("file://") ? proxyUrl : videoPath;
            videoView2.setVideoPath(videoPath);
            videoView2.requestFocus();
            // On error the cover and the hint image are both shown and the view is hidden.
            videoView2.setOnErrorListener((mp, what, extra) -> {
                ivCover.setVisibility(View.VISIBLE);
                videoView2.setVisibility(View.GONE);
                ivVideoHint.setVisibility(View.VISIBLE);
                videoView2.stopPlayback();
                return true;
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Made visible before preparation regardless of the size arguments.
        videoView2.setVisibility(View.VISIBLE);
        videoView2.setOnPreparedListener(mp -> {
            try {
                mediaPlayer = mp;
                mp.setLooping(true);
                mp.start();
                if (withSound) {
                    mp.setVolume(0.5f, 0.5f);
                } else {
                    mp.setVolume(0f, 0f);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            ivCover.setVisibility(View.GONE);
            ivVideoHint.setVisibility(View.GONE);
            // The resize happens directly in the prepared callback, between pause and start,
            // without waiting for a size-change report.
            mp.pause();
            videoView2.setFixedSize(videoWidth, videoHeight);
            videoView2.invalidate();
            mp.start();
            ivCover.setVisibility(View.GONE);
            ivVideoHint.setVisibility(View.GONE);
        });
    }

    /**
     * Plays once with no looping and no volume change, and it does not call destroy first.
     * callback runs on completion and may be null.
     */
    public void playVideo(FixedTextureVideoView2 videoView, String videoPath, Callback callback) {
        HttpProxyCacheServer proxyCacheServer = getProxy();
        if (proxyCacheServer == null) {
            return;
        }
        try {
            final String proxyUrl = proxyCacheServer.getProxyUrl(videoPath);
            videoPath = TextUtils.isEmpty(proxyUrl) ? videoPath : proxyUrl.contains("file://") ? proxyUrl : videoPath;

            videoView.setVideoPath(videoPath);
            videoView.requestFocus();
            videoView.setOnErrorListener((mp, what, extra) -> {
                videoView.setVisibility(View.GONE);
                videoView.stopPlayback();
                return true;
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        videoView.setVisibility(View.VISIBLE);
        videoView.setOnPreparedListener(mp -> {
            try {
                mediaPlayer = mp;
                mp.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Every size report pauses the player, resizes the view to full screen including the
            // status bar, and restarts playback.
            mp.setOnVideoSizeChangedListener((mp1, width, height) -> {
                mp1.pause();
                videoView.setFixedSize(AppUtils.getWidthPx(KBaseAgent.Companion.getContext()), AppUtils.getHeightPx(KBaseAgent.Companion.getContext()) + AppUtils.getStatusBarHeight());
                videoView.invalidate();
                mp1.start();
            });
        });
        // The error listener returns true, so a failed playback does not reach this callback.
        videoView.setOnCompletionListener(mp -> {
            if (callback != null) {
                callback.callback();
            }
        });
    }

    /**
     * Toggles the last prepared player and does nothing before any video has prepared or after
     * destroy. An IllegalStateException from a player in a wrong state is only printed.
     */
    public void pauseAndStart() {
        try {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                } else {
                    mediaPlayer.start();
                }
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置声音
     */
    public void setVoice(float voice) {
        // Sets both channels to voice, and MediaPlayer expects values from 0.0 to 1.0. There is no
        // effect while mediaPlayer is null.
        try {
            if (mediaPlayer != null) {
                mediaPlayer.setVolume(voice, voice);
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * 销毁
     */
    public void destroy() {
        // stop is called only while the player is playing. A prepared but paused player is simply
        // dropped from mediaPlayer.
        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            if (videoView2 != null) {
                videoView2.pause();
                videoView2.stopPlayback();
                // The view is pointed at an empty http URL so a later prepare cannot resume the
                // old source; this runs whenever a view is held, playing or still preparing.
                videoView2.setVideoPath("http://");
            }
            // Cleared after the view is reset, so later pauseAndStart or setVoice calls do
            // nothing. If an earlier step throws, these resets are skipped.
            videoView2 = null;
            mediaPlayer = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
