/*
 * Shows the square feed list and auto-plays one muted, looping video at a time as the list
 * scrolls. loadData first fills dataList from the data helper's cache, registers a one-time
 * callback that swaps in refreshed results, and then asks for a refresh; the adapter is created on
 * whichever path first has data, and notifyDataChange pushes dataList into it. playVideo attaches
 * a scroll listener: any movement stops and forgets the current video, and an idle stop scans the
 * visible rows, picks a candidate through cacheVideoInfo, and plays it through a local caching
 * proxy. recycleRes tears all of this down.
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

import zyxd.fish.live.adapter.DynamicTabAdapter;
import zyxd.fish.live.data.DynamicTabSquareAdapterData;
import zyxd.fish.live.manager.MyVideoManager;
import zyxd.fish.live.ui.view.FixedTextureVideoView;

public class DynamicSquareHelper {
    private final String TAG = "DynamicSquareHelper_";
    private DynamicTabSquareAdapterData dataHelper = null;
    /**
     * The one list instance handed to the adapter; it is refilled in place with clear and addAll
     * and never reassigned, so the adapter and this helper always see the same contents.
     */
    private List dataList = new ArrayList();
    private DynamicTabAdapter adapter = null;
    private View view = null;
    /**
     * Last measured height of a video cell; 0 means nothing has been laid out yet.
     */
    private int videoPageH;
    // 播放视频对象
    private String videoUrl = "";
    /**
     * These three views and videoUrl make up the selected video. cacheVideoInfo sets them together
     * and stopCacheVideo clears them together, and playback starts only when all three are
     * non-null and videoUrl is non-empty.
     */
    private ImageView playPageIv = null;
    private ImageView playPlayIcon = null;
    private FixedTextureVideoView playVideo = null;
    /**
     * Set by the prepared callback so stopCacheVideo can reset it; null when nothing has prepared
     * since the last stop.
     */
    private MediaPlayer mediaPlayer;

    public DynamicSquareHelper(DynamicTabSquareAdapterData dataHelper) {
        this.dataHelper = dataHelper;
    }

    public List getDataList() {
        return dataList;
    }

    /**
     * The list is emptied and pushed to the adapter before the adapter is released. The stored
     * video fields are then passed to stopCacheVideo, which restores the cover and clears the
     * selection.
     */
    public void recycleRes() {
        view = null;
        dataList.clear();
        notifyDataChange();

        if (adapter != null) {
            adapter.release();
        }

        adapter = null;
        stopCacheVideo(playVideo, playPageIv, playPlayIcon);

        if (dataHelper != null) {
            dataHelper.recycleRes();
        }
    }

    public void loadData(Activity act, View mView, RecyclerView recyclerView) {
        if (dataHelper == null) {
            return;
        }

        // Kept final so the refresh callback below can fall back to this same snapshot when a
        // refresh returns nothing.
        final List cache = dataHelper.getCache();
        if (cache != null && cache.size() > 0) {
            dataList.clear();
            dataList.addAll(cache);
            notifyDataChange();
            AppUtils.sendCheckDataEvent(UpdateEmptyPage.DYNAMIC_SQUARE);

            if (adapter == null) {
                // The adapter receives dataList itself, so later clear and addAll calls change
                // what it shows.
                adapter = new DynamicTabAdapter(act, mView, recyclerView, dataList, 1, 0);
                if (recyclerView != null) {
                    recyclerView.setAdapter(adapter);
                    notifyDataChange();
                    if (dataHelper != null) {
                        // The cache flag is set only when a RecyclerView was supplied to attach
                        // the adapter to.
                        dataHelper.setHasCacheData(true);
                    }
                }
            }
        }

        // The callback is installed only on the first call. Later calls reuse it, and it still
        // holds the first call's activity, views and cache snapshot.
        if (dataHelper.getCallback() == null) {
            dataHelper.setCallback((resultData, flag) -> {
                // The empty-page check fires only if the list was empty when the result arrived,
                // and before it is replaced.
                if (dataList == null || dataList.size() == 0) {
                    AppUtils.sendCheckDataEvent(UpdateEmptyPage.DYNAMIC_SQUARE);
                }

                dataList.clear();
                if (resultData != null && resultData.size() > 0) {
                    dataList.addAll(resultData);
                    notifyDataChange();
                    if (dataHelper != null) {
                        dataHelper.setHasCacheData(true);
                    }
                } else {
                    // An empty result restores the cached snapshot only if data was shown before;
                    // otherwise dataList stays empty after the clear above.
                    if (dataHelper != null && dataHelper.isHasCacheData() && cache != null && cache.size() > 0) {
                        dataList.clear();
                        dataList.addAll(cache);
                        notifyDataChange();
                    }
                }

                if (adapter == null) {
                    adapter = new DynamicTabAdapter(act, mView, recyclerView, dataList, 1, 0);
                    if (recyclerView != null) {
                        recyclerView.setAdapter(adapter);
                        notifyDataChange();
                    }
                }
            });
        }

        // 请求刷新，结果通过回调返回
        if (dataHelper != null) {
            // A refresh is requested on every call, even after cached data is shown; its result
            // arrives through the callback.
            dataHelper.getRefresh();
        }
    }

    private void checkTest() {
    }

    /**
     * Does nothing until an adapter exists, which is why both creation paths call it again after
     * setAdapter.
     */
    private void notifyDataChange() {
        if (adapter != null) {
            adapter.updateData(dataList);
        }
    }

    public void setTargetedRecommend(List datas) {
        if (adapter != null) {
            adapter.setTargetedRecommend(datas);
        }
    }

    public void setView(View view2) {
        view = view2;
    }

    /**
     * Each call adds another scroll listener, so calling it twice registers two listeners.
     */
    public void playVideo(SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    // 状态停止滚动。有三个取值：SCROLL_STATE_IDLE、SCROLL_STATE_DRAGGING和SCROLL_STATE_SETTLING
                    case RecyclerView.SCROLL_STATE_IDLE:
                        if (dataList.size() == 0) {
                            return;
                        }

                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        if (layoutManager == null) {
                            return;
                        }

                        RecyclerView.LayoutManager rLayoutManager = layoutManager;
                        // Assumes a LinearLayoutManager; any other manager makes this cast throw
                        // ClassCastException.
                        LinearLayoutManager manager = (LinearLayoutManager) rLayoutManager;
                        int childCount = manager.getChildCount();
                        ImageView pageIv = null;
                        FixedTextureVideoView videoView = null;
                        ImageView playIcon = null;
                        List imageUrl = null;
                        List videoUrls = null;
                        // Only attached children are scanned, and each row's data comes from the
                        // tag on its dynamicTabViewParent view.
                        for (int i = 0; i < childCount; i++) {
                            ViewGroup parent = (ViewGroup) manager.getChildAt(i);
                            if (parent != null) {
                                ViewGroup child = (ViewGroup) parent.findViewById(R.id.dynamicTabViewParent);
                                if (child != null) {
                                    Object tagData = child.getTag();
                                    if (tagData != null && tagData instanceof PersonaDynamicRespond) {
                                        PersonaDynamicRespond data = (PersonaDynamicRespond) tagData;
                                        LinearLayout layout = (LinearLayout) child.findViewById(R.id.dynamicTabVideoContainer);
                                        // Every cell in the video container gets its cover made
                                        // visible, including cells that are skipped below.
                                        for (int j = 0; j < layout.getChildCount(); j++) {
                                            LinearLayout inner = (LinearLayout) layout.getChildAt(j);
                                            pageIv = inner.findViewById(R.id.dynamicTabVideoPage);
                                            pageIv.setVisibility(View.VISIBLE);
                                            playIcon = inner.findViewById(R.id.dynamicTabVideoPlayIcon);
                                            videoView = inner.findViewById(R.id.dynamicTabVideoView);
                                            videoUrls = data.getImageUrls();
                                            imageUrl = data.getTags();
                                            // Only type 3 items that have both lists non-empty and
                                            // a visible cell qualify. The first getImageUrls entry
                                            // is used as the video path and the first getTags
                                            // entry as the cover image.
                                            if (data.getType() != 3 || videoUrls == null || videoUrls.size() == 0 || imageUrl == null || imageUrl.size() == 0 || inner.getVisibility() != View.VISIBLE) {
                                                continue;
                                            }
                                            GlideUtilNew.loadIcon(pageIv, AppUtils.getCompletePath((String) imageUrl.get(0)));
                                            // The height falls back from the cover to the
                                            // container and then to the video view, so an
                                            // unmeasured cover still yields a usable height.
                                            videoPageH = pageIv.getMeasuredHeight();
                                            if (videoPageH == 0) {
                                                videoPageH = layout.getMeasuredHeight();
                                                if (videoPageH == 0) {
                                                    videoPageH = videoView.getMeasuredHeight();
                                                }
                                            }

                                            if (videoPageH != 0) {
                                                int[] location = new int[2];
                                                pageIv.getLocationOnScreen(location);
                                                int y = location[1];
                                                // 需要判断当前View是否已经到顶部了
                                                int top1 = AppUtils.getStatusBarHeight();//状态栏高度
                                                int size1 = AppUtils.dip2px(54);//顶部栏的高度
                                                int size2 = AppUtils.dip2px(54);//底部栏高度
                                                int screenHeight = AppUtils.getHeightPx(KBaseAgent.Companion.getContext());
                                                // For example, with a 60 px status bar, 54 dp at 162
                                                // px, a 2000 px screen and a 600 px cell, vH is 300.
                                                // A cover top y qualifies when -78 < y < 1598, so y
                                                // = -50 plays and y = 1600 does not.
                                                int vH = videoPageH / 2;
                                                // 判断条件，开始播放视频
                                                if (y > -vH + top1 + size1 && y < screenHeight + top1 - size2 - vH) {
                                                    videoUrl = AppUtils.getCompletePath((String) videoUrls.get(0));
                                                    // A later qualifying cell overwrites an earlier one,
                                                    // so the last qualifying cell in scan order is the
                                                    // one played.
                                                    cacheVideoInfo(videoView, pageIv, playIcon, videoUrl);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        if (LogUtil.state()) {
                            checkTest();
                        }

                        // Playback starts once, after the scan, and only if some cell qualified.
                        if (playVideo != null && playPageIv != null && playPlayIcon != null && !TextUtils.isEmpty(videoUrl)) {
                            startPlayVideo(playVideo, playPageIv, playPlayIcon, videoUrl);
                        }
                        break;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // This fires on every scroll step, so the current video is stopped and the
                // selection cleared as soon as the list moves.
                super.onScrolled(recyclerView, dx, dy);
                // 正在滚动，需要终止上一个视频的播放
                stopCacheVideo(playVideo, playPageIv, playPlayIcon);
            }
        });
    }

    // 以下为视频播放相关逻辑
    public void cacheVideoInfo(FixedTextureVideoView playVideo, ImageView playPageIv, ImageView playPlayIcon, String videoUrl) {
        // Only records the selection; the idle-state handler in playVideo starts playback
        // afterwards.
        this.playVideo = playVideo;
        this.playPageIv = playPageIv;
        this.playPlayIcon = playPlayIcon;
        this.videoUrl = videoUrl;
    }

    private void stopCacheVideo(FixedTextureVideoView playVideo, ImageView playPageIv, ImageView playPlayIcon) {
        // Callers in this class pass the fields themselves, so this check is on the current
        // selection, and the body then works on the fields.
        if (playVideo != null && playPageIv != null && playPlayIcon != null && !TextUtils.isEmpty(videoUrl)) {
            // 停止视频播放
            if (this.playVideo.isPlaying()) {
                this.playVideo.pause();
                this.playVideo.setVideoPath("http://");
            }

            // Playback is stopped whether or not the view was playing.
            this.playVideo.stopPlayback();

            if (mediaPlayer != null) {
                try {
                    // Resetting the data source is best-effort. Any exception is only logged, and
                    // the player reference is cleared afterwards in every case.
                    mediaPlayer.setDataSource("");
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                mediaPlayer = null;
            }

            // 展示占位图
            this.playPageIv.setVisibility(View.VISIBLE);
            this.playPlayIcon.setVisibility(View.VISIBLE);
            // Restores the still cover and play icon in place of the video surface.
            this.playVideo.setVisibility(View.GONE);

            // 清除缓存数据
            this.playVideo = null;
            this.playPageIv = null;
            this.playPlayIcon = null;
            this.videoUrl = "";
        } else {
            // A partial selection is cleared too, so the next idle scan starts fresh.
            this.playVideo = null;
            this.playPageIv = null;
            this.playPlayIcon = null;
            this.videoUrl = "";
        }
    }

    private void startPlayVideo(FixedTextureVideoView videoView, ImageView videoPage, ImageView playIcon, String videoUrl) {
        // Without a proxy nothing plays and the cover stays visible.
        HttpProxyCacheServer proxy = MyVideoManager.getProxy(KBaseAgent.Companion.getApplication());
        if (proxy == null) {
            return;
        }

        try {
            String proxyUrl = proxy.getProxyUrl(videoUrl);
            // The proxy URL is used only when it points at a local file, meaning the video is
            // already fully cached. In every other case the remote URL is played directly.
            String url = !TextUtils.isEmpty(proxyUrl) && proxyUrl.contains("file://") ? proxyUrl : videoUrl;
            videoView.setVideoPath(url);
            // Returning true marks the error as handled, and the cover replaces the failed video
            // surface.
            videoView.setOnErrorListener((mediaPlayer, i, i1) -> {
                videoPage.setVisibility(View.VISIBLE);
                videoView.setVisibility(View.GONE);
                videoView.stopPlayback();
                return true;
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Registered outside the try, so it is set even if setting the path threw.
        videoView.setOnPreparedListener(mediaPlayer -> {
            try {
                this.mediaPlayer = mediaPlayer;
                mediaPlayer.setLooping(true);
                // Videos play muted and on a loop.
                mediaPlayer.setVolume(0, 0);
                mediaPlayer.start();
            } catch (Exception e) {
                e.printStackTrace();
            }

            mediaPlayer.setOnVideoSizeChangedListener((mediaPlayer1, w, h) -> {
                mediaPlayer1.pause();
                this.mediaPlayer = mediaPlayer1;
                // The video surface is sized to the cover's current width and height so the video
                // fills the same area.
                videoView.setFixedSize(videoPage.getWidth(), videoPage.getHeight());
                videoView.invalidate();
                mediaPlayer1.start();
                videoPage.setVisibility(View.GONE);
                playIcon.setVisibility(View.GONE);
                videoView.setVisibility(View.VISIBLE);

                ZyBaseAgent.HANDLER.postDelayed(() -> {
                    // After the 500 ms delay, visibility is reapplied only if this view is still
                    // the selected video. A scroll that cleared or changed the selection leaves
                    // that cell's cover alone.
                    if (this.playVideo != videoView) {
                        return;
                    }
                    // 获取真正可播放的视频后（回调），才展示播放视频View
                    videoPage.setVisibility(View.GONE);
                    playIcon.setVisibility(View.GONE);
                    videoView.setVisibility(View.VISIBLE);
                }, 500);
            });
        });
    }

    /**
     * Lifecycle calls are forwarded to the adapter if one has been created.
     */
    public void onResume() {
        if (adapter != null) {
            adapter.onResume();
        }
    }

    public void onPause() {
        if (adapter != null) {
            adapter.onPause();
        }
    }
}
