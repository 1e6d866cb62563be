/*
 * Launches a full-screen video page and plays a looping video in it, using a local disk cache from
 * the videocache library. start() passes the path to VideoPage as an intent extra, loadVideo()
 * reads that extra back and sets up playback, and onDestroy() stops the player. loadVideo picks a
 * cached file URL when one exists and otherwise the path itself. It starts playback once the
 * player is prepared and has seeked to the start. A tap on the container stops playback and leaves
 * the page.
 */
package com.callenia.baselibrary.page;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.danikula.videocache.HttpProxyCacheServer;
import com.callenia.baselibrary.R;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.MyFileNameGenerator;
import com.callenia.baselibrary.utils.ZyBaseAgent;

public class VideoPageManager {

    public void start(Activity activity, String videoPagePath) {
        if (TextUtils.isEmpty(videoPagePath))
            return;
        if (activity == null || activity.isFinishing() || activity.isDestroyed())
            return;
        try {
            Intent intent = new Intent(activity, VideoPage.class);
            // The extra key must match the one read in loadVideo.
            intent.putExtra("videoPagePath", videoPagePath);
            activity.startActivity(intent);
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadVideo(Activity activity, Intent intent) {
        if (intent == null)
            return;
        String path = intent.getStringExtra("videoPagePath");
        // Both the cache lookup and the fallback use this completed path.
        path = AppUtils.getCompletePath(path);
        if (TextUtils.isEmpty(path) || path == null)
            return;
        if (activity == null || activity.isFinishing() || activity.isDestroyed())
            return;
        VideoView videoView = activity.findViewById(R.id.videoPageVideoView);
        if (videoView == null)
            return;
        HttpProxyCacheServer httpProxyCacheServer = getProxy(activity);
        if (httpProxyCacheServer == null)
            return;
        String url = httpProxyCacheServer.getProxyUrl(path);
        boolean isCached = httpProxyCacheServer.isCached(path);
        if (!isCached)
            url = AppUtils.getCompletePath(path); //获取文件路径
        if (TextUtils.isEmpty(url) || !url.contains("file://"))
            url = path;
        videoView.setVideoPath(url);
        clickVideo(activity, videoView);
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning false leaves the error to VideoView's default handling.
                return false;
            }
        });
        videoView.setOnPreparedListener(mp -> {
            // Playback starts only after this seek completes, so the video begins at its first
            // frame. Looping is turned on at that point, and the volume is halved on both
            // channels.
            mp.seekTo(0);
            mp.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);
            mp.setOnSeekCompleteListener(mp1 -> {
                mp1.setLooping(true);
                videoView.setFocusable(true);
                videoView.start();
                mp1.setVolume(0.5f, 0.5f);
                videoView.setOnInfoListener((mp11, what, extra) -> {
                    if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        // Color 0 is fully transparent, so the view's background is cleared once
                        // the first video frame renders.
                        videoView.setBackgroundColor(0);
                    }
                    return true;
                });
            });
        });
    }

    public void onDestroy(Activity activity) {
        VideoView videoView = activity.findViewById(R.id.videoPageVideoView);
        if (videoView != null) {
            try {
                // Pauses first when playing, then stopPlayback releases the player; any error is
                // only logged.
                if (videoView.isPlaying()) {
                    videoView.pause();
                }
                videoView.stopPlayback();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void clickVideo(Activity activity, VideoView videoView) {
        FrameLayout videoPageContainer = activity.findViewById(R.id.videoPageContainer);
        // Uses VideoPage's own backOut when the host is that page, and a plain finish otherwise.
        videoPageContainer.setOnClickListener(view -> {
            try {
                videoView.stopPlayback();
                if (activity instanceof VideoPage)
                    ((VideoPage) activity).backOut();
                else
                    activity.finish();

            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * One proxy per manager instance, built lazily by newProxy on first use.
     */
    private HttpProxyCacheServer proxy;

    public HttpProxyCacheServer getProxy(Context context) {
        // A null context falls back to the application from ZyBaseAgent. If that is also null, no
        // proxy is made and loadVideo stops.
        if (context == null)
            context = ZyBaseAgent.getApplication();
        if (context != null)
            return newProxy((Application) context.getApplicationContext());
        return null;
    }

    /**
     * 视频缓存配置，最大1GB
     */
    private HttpProxyCacheServer newProxy(Application application) {
        if (proxy == null) {
            // 1024 * 1024 * 1024 = 1,073,741,824 bytes; cached file names come from
            // MyFileNameGenerator.
            proxy = new HttpProxyCacheServer.Builder(application)
                    .maxCacheSize(1024 * 1024 * 1024)
                    .fileNameGenerator(new MyFileNameGenerator())
                    .build();
        }
        return proxy;
    }

}
