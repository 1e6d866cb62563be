/*
 * Drives a feed of dynamic posts and autoplays one muted, looping video in it. loadData shows the
 * data helper's cache and installs a one-time callback that replaces the list with fresh results,
 * falling back to the cache when a result is empty. It builds the adapter on the first data and
 * then asks for a refresh. playVideo adds a scroll listener: any scroll stops and clears the
 * chosen video; when scrolling goes idle, the visible rows are scanned, the last video whose cover
 * lies inside the play band is remembered, and it is played through the cache proxy. The
 * playVideo, playPageIv, playPlayIcon and videoUrl fields are the state shared by selecting,
 * playing and stopping.
 */
package zyxd.fish.live.ui.fragment;

import android.app.Activity;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.danikula.videocache.HttpProxyCacheServer;
import com.callenia.baselibrary.bean.PersonaDynamicRespond;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.GlideUtilNew;
import com.callenia.baselibrary.utils.KBaseAgent;
import com.callenia.baselibrary.utils.LogUtil;
import com.callenia.baselibrary.utils.UpdateEmptyPage;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenvivik.jml.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import zyxd.fish.live.adapter.DynamicTabAdapter;
import zyxd.fish.live.data.CacheData;
import zyxd.fish.live.data.DynamicTabLikeAdapterData;
import zyxd.fish.live.manager.MyVideoManager;
import zyxd.fish.live.ui.view.FixedTextureVideoView;

/**
 * 种草好物
 */
public class DynamicLikeHelper {
    private final String TAG = "DynamicLikeHelper_";
    /**
     * The adapter receives this same list instance, and notifyDataChange pushes it to the adapter
     * again.
     */
    private final List dataList = new ArrayList<>();
    private final DynamicTabLikeAdapterData dataHelper;
    private DynamicTabAdapter adapter;

    /**
     * Height used for the play band. It is taken from the cover image, else the video container,
     * else the video view.
     */
    private int videoPageH;
    /**
     * The player captured when a video is prepared or resized; stopCacheVideo drops it.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Empty means no video is selected; stopCacheVideo resets it to empty.
     */
    private String videoUrl = "";

    //当前待播放的视频封面、播放图标和播放器
    private ImageView playPageIv = null;
    private ImageView playPlayIcon = null;
    private FixedTextureVideoView playVideo = null;


    public DynamicLikeHelper(DynamicTabLikeAdapterData dataHelper) {
        this.dataHelper = dataHelper;
    }

    public List getDataList() {
        return dataList;
    }

    /**
     * Clears the list and pushes the empty list to the adapter before releasing it. It then stops
     * any selected video and recycles the data helper; the next loadData builds a new adapter.
     */
    public void recycleRes() {
        dataList.clear();
        notifyDataChange();
        if (adapter != null) {
            adapter.release();
        }
        this.adapter = null;
        //停止播放视频
        stopCacheVideo(playVideo, playPageIv, playPlayIcon);
        if (dataHelper != null) {
            dataHelper.recycleRes();
        }
    }

    public void loadData(Activity activity, View dataObserverView, RecyclerView recyclerView) {
        if (dataHelper == null) return;
        List cacheList = dataHelper.getCache();
        // Cached items appear at once and mark the helper as having cache data. The adapter is
        // built here only if it does not exist yet.
        if (cacheList != null && cacheList.size() > 0) {
            dataList.clear();
            dataList.addAll(cacheList);
            notifyDataChange();
            dataHelper.setHasCacheData(true);
            if (adapter == null) {
                adapter = new DynamicTabAdapter(activity, dataObserverView, recyclerView, dataList, 2, 0);
                if (recyclerView != null) {
                    recyclerView.setAdapter(adapter);
                    notifyDataChange();
                }
            }
            initDynamicLikeRed();
        }
        // The callback is installed only once per data helper, so it keeps the activity, views and
        // cacheList captured by the first loadData call.
        if (dataHelper.getCallback() == null) {
            dataHelper.setCallback((list, refresh) -> {
                // If the list is empty before this result arrives, an empty-page check event is
                // sent first.
                if (dataList == null || dataList.size() == 0) {
                    AppUtils.sendCheckDataEvent(UpdateEmptyPage.DYNAMIC_LIKE);
                }
                dataList.clear();
                if (list != null && list.size() > 0) {
                    dataList.addAll(list);
                    notifyDataChange();
                    if (dataHelper != null) {
                        dataHelper.setHasCacheData(true);
                    }
                } else {
                    // With no fresh items, the earlier cache is restored only when the helper
                    // reports cache data and the captured cache is non-empty. Example: a refresh
                    // returns 0 items and the cache held 3, so the list ends with those 3;
                    // otherwise it stays cleared.
                    if (!(dataHelper == null || !dataHelper.isHasCacheData() || cacheList == null || cacheList.size() <= 0)) {
                        dataList.clear();
                        dataList.addAll(cacheList);
                        notifyDataChange();
                    }
                }
                if (adapter == null) {
                    adapter = new DynamicTabAdapter(activity, dataObserverView, recyclerView, dataList, 2, 0);
                    if (recyclerView != null) {
                        recyclerView.setAdapter(adapter);
                        notifyDataChange();
                    }
                }
                initDynamicLikeRed();
                // A list that is still empty triggers the empty-page check again and pushes the
                // empty list to the adapter.
                if (dataList.size() == 0) {
                    AppUtils.sendCheckDataEvent(UpdateEmptyPage.DYNAMIC_LIKE);
                    notifyDataChange();
                }
            });
        }
        // Fresh data is always requested, whether or not the cache was shown.
        dataHelper.getRefresh();
    }

    /**
     * Does nothing before the adapter exists; the adapter is built with the same list, so earlier
     * changes are already in it.
     */
    private void notifyDataChange() {
        if (adapter != null) {
            adapter.updateData(dataList);
        }
    }

    /**
     * 列表视频播放
     *
     * @param smartRefreshLayout
     * @param recyclerView
     */
    public void playVideo(SmartRefreshLayout smartRefreshLayout, RecyclerView recyclerView) {
        // Each call adds another listener, so this should be called once per RecyclerView.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE: { // 停止滚动
                        if (dataList.size() == 0) return;
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        if (layoutManager == null) return;
                        // Expects a LinearLayoutManager; any other manager type fails this cast.
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                        int childCount = linearLayoutManager.getChildCount();
                        // Only attached children are scanned, which are the rows currently laid
                        // out.
                        for (int i = 0; i < childCount; i++) {
                            ViewGroup viewParent = (ViewGroup) linearLayoutManager.getChildAt(i);
                            if (viewParent == null) continue;
                            viewParent = viewParent.findViewById(R.id.dynamicTabViewParent);
                            if (viewParent == null) {
                                continue;
                            }
                            // Each row's tag carries its PersonaDynamicRespond; rows without one
                            // are skipped.
                            Object tag = viewParent.getTag();
                            if (tag == null) continue;
                            if (tag instanceof PersonaDynamicRespond) {
                                PersonaDynamicRespond param = (PersonaDynamicRespond) tag;
                                LinearLayout videoParent = (LinearLayout) viewParent.findViewById(R.id.dynamicTabVideoContainer);
                                for (int j = 0; j < videoParent.getChildCount(); j++) {
                                    LinearLayout videoLayout = (LinearLayout) videoParent.getChildAt(j);
                                    ImageView pageImage = videoLayout.findViewById(R.id.dynamicTabVideoPage);
                                    // Every video slot's cover is made visible again before a new
                                    // selection is made.
                                    pageImage.setVisibility(View.VISIBLE);
                                    ImageView playView = videoLayout.findViewById(R.id.dynamicTabVideoPlayIcon);
                                    FixedTextureVideoView videoView = videoLayout.findViewById(R.id.dynamicTabVideoView);
                                    List<String> listVideoUrl = param.getImageUrls();
                                    List<String> listVideoPage = param.getTags();
                                    // Type 3 posts with image URLs are handled as video: the first
                                    // image URL is played, and the first tag is loaded as the
                                    // cover.
                                    if (param.getType() == 3 && listVideoUrl != null && listVideoUrl.size() != 0) {
                                        if (listVideoPage == null || listVideoPage.size() == 0)
                                            continue;
                                        if (videoLayout.getVisibility() == View.VISIBLE) {
                                            //加载视频页面
                                            GlideUtilNew.loadIcon(pageImage, AppUtils.getCompletePath(listVideoPage.get(0)));
                                            videoPageH = pageImage.getMeasuredHeight();
                                            if (videoPageH == 0) {
                                                videoPageH = videoParent.getMeasuredHeight();
                                                if (videoPageH == 0) {
                                                    videoPageH = videoView.getMeasuredHeight();
                                                }
                                            }
                                            // Rows that are not yet measured are skipped.
                                            if (videoPageH == 0) continue;
                                            int[] location = new int[2];
                                            pageImage.getLocationOnScreen(location);
                                            //这个y是当前View的Y坐标  当前View的最顶部
                                            int y = location[1];
                                            int deviceW = AppUtils.getStatusBarHeight();//状态栏高度
                                            int bottomTabHeight = AppUtils.dip2px(54);//底部tab高度
                                            int headerHeight = AppUtils.dip2px(54); //标题栏高度
                                            int deviceH = AppUtils.getHeightPx(KBaseAgent.Companion.getContext()) + deviceW;//屏幕高度+状态栏高度
                                            //播放区间 在顶部标题栏高度和底部tab高度之间
                                            //播放区间，视频的二分之一无论最顶部还是最底部，都能播放
                                            int videoH = videoPageH / 2;
                                            // Half the video height may stick out above the header
                                            // or below the bottom tab. Example: status bar 60,
                                            // header and tab 162 px, screen 2340 so deviceH 2400,
                                            // videoPageH 600 so videoH 300. The band is then y
                                            // from -78 to 1938. A cover at y 500 qualifies; covers
                                            // at y -100 or y 2000 do not.
                                            if (y > -videoH + deviceW + headerHeight && y < deviceH - bottomTabHeight - videoH) {
                                                // Each qualifying slot overwrites the selection, so
                                                // the last one in child order is the one played.
                                                videoUrl = AppUtils.getCompletePath(listVideoUrl.get(0));
                                                cacheVideoInfo(videoView, pageImage, playView, videoUrl);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        if (LogUtil.state()) {
                            checkTest();
                        }
                        // Plays only when a complete selection exists; if no slot qualified,
                        // nothing starts.
                        if (null != playVideo && null != playPageIv && null != playPlayIcon && !TextUtils.isEmpty(videoUrl)) {
                            startPlayVideo(playVideo, playPageIv, playPlayIcon, videoUrl);
                        }
                        break;
                    }
                    case RecyclerView.SCROLL_STATE_DRAGGING: // 正在被外部拖拽,一般为用户正在用手指滚动
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        break;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Any movement stops the selected video and clears the selection, so only a
                // settled list plays video.
                stopCacheVideo(playVideo, playPageIv, playPlayIcon);
            }
        });

    }


    /**
     * Only records the target; playback starts in the idle handler.
     */
    public void cacheVideoInfo(FixedTextureVideoView videoView, ImageView pageImage, ImageView playIconImage, String url) {
        playVideo = videoView;
        playPageIv = pageImage;
        playPlayIcon = playIconImage;
        videoUrl = url;
    }

    /**
     * It is passed the selection fields themselves. If any part of the selection is missing, it
     * only resets all four fields. Otherwise it stops playback, drops the captured player,
     * restores the cover and play icon, hides the video view and clears the selection.
     */
    private void stopCacheVideo(FixedTextureVideoView videoView, ImageView pageImage, ImageView playIconView) {
        if (null == playVideo || null == playPageIv || null == playPlayIcon || TextUtils.isEmpty(videoUrl)) {
            playVideo = null;
            playPageIv = null;
            playPlayIcon = null;
            videoUrl = "";
            return;
        }
        if (videoView.isPlaying()) {
            videoView.pause();
            videoView.setVideoPath("http://");
        }
        videoView.stopPlayback();
        if (mediaPlayer != null) {
            try {
                // The stored player is cleared afterwards whether or not setDataSource throws.
                mediaPlayer.setDataSource("");
            } catch (IOException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            mediaPlayer = null;
        }
        pageImage.setVisibility(View.VISIBLE);
        playIconView.setVisibility(View.VISIBLE);
        videoView.setVisibility(View.GONE);
        playVideo = null;
        playPageIv = null;
        playPlayIcon = null;
        videoUrl = "";
    }

    /**
     * 开始播放
     *
     * @param videoView
     * @param pageImage
     * @param playIconView
     * @param videoUrl
     */
    private void startPlayVideo(FixedTextureVideoView videoView, ImageView pageImage, ImageView playIconView, String videoUrl) {
        HttpProxyCacheServer proxyServer = MyVideoManager.getProxy(KBaseAgent.Companion.getApplication());
        if (proxyServer == null) return;
        try {
            String proxyUrl = proxyServer.getProxyUrl(videoUrl);
            if (TextUtils.isEmpty(proxyUrl) || !proxyUrl.contains("file://")) {
                videoView.setVideoPath(videoUrl);
            } else {
                videoView.setVideoPath(proxyUrl);
            }
            // On a playback error the cover comes back, the view is hidden and playback is
            // stopped; returning true marks the error as handled.
            videoView.setOnErrorListener((mp, what, extra) -> {
                pageImage.setVisibility(View.VISIBLE);
                videoView.setVisibility(View.GONE);
                videoView.stopPlayback();
                return true;
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Once prepared, the player is kept for stopCacheVideo and starts looping with both
        // volumes at zero.
        videoView.setOnPreparedListener(mediaPlayer -> {
            try {
                DynamicLikeHelper.this.mediaPlayer = mediaPlayer;
                mediaPlayer.setLooping(true);
                mediaPlayer.setVolume(0f, 0f);
                mediaPlayer.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Each size change resizes the texture to the cover's current width and height, then
            // replaces the cover and play icon with the video.
            mediaPlayer.setOnVideoSizeChangedListener((mediaPlayerA, width, height) -> {
                mediaPlayerA.pause();
                DynamicLikeHelper.this.mediaPlayer = mediaPlayerA;
                videoView.setFixedSize(pageImage.getWidth(), pageImage.getHeight());
                videoView.invalidate();
                mediaPlayerA.start();
                pageImage.setVisibility(View.GONE);
                playIconView.setVisibility(View.GONE);
                videoView.setVisibility(View.VISIBLE);
                // 500 ms later the swap is applied again only if this view is still the selected
                // one, so a stopped or replaced selection keeps its cover.
                ZyBaseAgent.HANDLER.postDelayed(() -> {
                    if (playVideo != videoView) {
                        return;
                    }
                    pageImage.setVisibility(View.GONE);
                    playIconView.setVisibility(View.GONE);
                    videoView.setVisibility(View.VISIBLE);
                }, 500);
            });
        });
    }

    /**
     * 发送事件给主页-交友圈 下的小标签别盖章初始小红点
     */
    private void initDynamicLikeRed() {
        // Acts only on page 1. It stores the first item's dynamic id in CacheData, or an empty
        // string when the list is empty, and then posts the string event "dynamic" on the default
        // EventBus.
        if (dataHelper == null) return;
        if (dataHelper.currentPage == 1) {
            if (dataList.size() > 0) {
                // The cast expects every list item to be a PersonaDynamicRespond.
                PersonaDynamicRespond info = (PersonaDynamicRespond) dataList.get(0);
                CacheData.INSTANCE.setDynamicid(info.getDynamicId());
            } else {
                CacheData.INSTANCE.setDynamicid("");
            }
            EventBus.getDefault().post("dynamic");
        }
    }


    /**
     * Passes resume on to the adapter once it has been built.
     */
    public void onResume() {
        if (adapter != null) {
            adapter.onResume();
        }
    }

    /**
     * Passes pause on to the adapter once it has been built; the chat tab calls this through
     * DynamicLikeManager.
     */
    public void onPause() {
        if (adapter != null) {
            adapter.onPause();
        }
    }

    private void checkTest() {
    }


}
