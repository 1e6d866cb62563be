/*
 * Activity that plays a video named by the "path" extra, starting from the "position" extra,
 * looping at half volume and closing when tapped. The URL comes from the shared cache proxy and is
 * used only when the proxy points at a local file; otherwise the original address plays.
 */
package zyxd.fish.live.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.VideoView;

import com.danikula.videocache.HttpProxyCacheServer;
import com.zenvivik.jml.R;

import zyxd.fish.live.base.BaseActivity;
import zyxd.fish.live.manager.MyVideoManager;

/**
 * 用于播放存储的视频
 */
public class MyVideoPlayPage extends BaseActivity {

    @Override
    public void initView() {

        Intent intent = getIntent();
        String url = intent.getStringExtra("path");
        // MediaPlayer.seekTo takes milliseconds; the default 0 plays from the start.
        int position = intent.getIntExtra("position", 0);

        HttpProxyCacheServer proxy = MyVideoManager.getProxy(this);
        // Without a proxy, initView returns before the player is set up, so nothing plays.
        if (proxy == null) {
            return;
        }

        String proxyUrl = proxy.getProxyUrl(url);
        String playUrl;

        // 仅在代理已缓存为本地文件时使用代理地址
        if (!TextUtils.isEmpty(proxyUrl) && proxyUrl.contains("file://")) {
            playUrl = proxyUrl;
        } else {
            playUrl = url;
        }

        VideoView videoView = findViewById(R.id.videoPagePlayer);
        videoView.setVideoPath(playUrl);
        // Playback starts only after the seek completes, so the video begins at the requested
        // position rather than at zero.
        videoView.setOnPreparedListener(player -> {
            player.seekTo(position);
            player.setOnSeekCompleteListener(player1 -> {
                player.setLooping(true);
                videoView.start();
                player.setVolume(0.5f, 0.5f);
            });
        });

        // Tapping the video closes the page.
        videoView.setOnClickListener(v -> finish());

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.threexdjy_video_page_layout;
    }

    @Override
    public void initData() {
    }

    @Override
    public void start() {
    }
}
