/*
 * Drives the own-posts list screen. loadData installs a DynamicSelfPageData callback that copies
 * each delivered list into a local dataList, creates the DynamicTabAdapter on the first delivery
 * and toggles the empty-state view. playVideo adds a scroll listener: when scrolling stops, it
 * picks a video post whose cover lies inside the visible band and plays it muted and looping, and
 * as soon as the list moves again it stops it. The chosen video view, cover, play icon and URL are
 * cached in fields shared by cacheVideoInfo, stopCacheVideo and startPlayVideo. recycleRes tears
 * down the adapter, playback and page data together.
 */
package zyxd.fish.live.ui.activity;

import android.app.Activity;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.danikula.videocache.HttpProxyCacheServer;
import com.callenia.baselibrary.bean.PersonaDynamicRespond;
import com.callenia.baselibrary.helper.SwitchHelper;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.GlideUtilNew;
import com.callenia.baselibrary.utils.KBaseAgent;
import com.callenia.baselibrary.utils.LogUtil;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenvivik.jml.R;
import com.daltavia.pins_common.utils.ImageLoaderUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import zyxd.fish.live.adapter.DynamicTabAdapter;
import zyxd.fish.live.manager.MyVideoManager;
import zyxd.fish.live.ui.view.FixedTextureVideoView;
import zyxd.fish.live.utils.MFGT;

/**
 * B-根页面-动态-我的动态页面
 */
public class DynamicSelfPageManager {
    private final String TAG = "DynamicSelfPageManager_";
    private DynamicTabAdapter adapter;

    /**
     * The manager's own copy of the posts, refilled on each callback; the scroll listener reads it
     * only to bail out when it is empty.
     */
    private List<PersonaDynamicRespond> dataList;

    public DynamicSelfPageManager() {
        dataList = new ArrayList<>();
    }

    /**
     * Stops any cached playback before clearing its fields and resets pageData, which drops its
     * callback; a later loadData rebuilds both the callback and the adapter.
     */
    public void recycleRes(DynamicSelfPageData pageData) {
        if (adapter != null) {
            adapter.recycleRes();
            adapter = null;
        }
        dataList.clear();
        stopCacheVideo(playVideo, playPageIv, playPlayIcon);
        videoPageH = 0;
        mediaPlayer = null;

        if(pageData != null) {
            pageData.recycleRes();
        }
    }

    /**
     * Looks up a view by the name dynamicSelfPublishLl first and falls back to
     * R.id.dynamicSelfPublishIv; if neither exists, no click handler is set.
     */
    public void publishDynamic(DynamicSelfPage page) {
        View publishIv = page.findViewById(AppUtils.getViewId("dynamicSelfPublishLl"));
        if(publishIv == null) {
            publishIv = page.findViewById(R.id.dynamicSelfPublishIv);
        }
        if (publishIv != null) {
            publishIv.setOnClickListener(v -> {
                MFGT.INSTANCE.gotoSendDynamicActivityCheck(page, 0, "", true);
            });
        }
    }

    /**
     * The callback is installed only when pageData has none, so repeated calls keep the first
     * activity and recyclerView. Each call still triggers a refresh from page 1.
     */
    public void loadData(Activity activity, RecyclerView recyclerView, long userId,DynamicSelfPageData pageData) {
        if (pageData.getCallback() == null) {
            pageData.setCallback((list, hasMore) -> {
                dataList.clear();
                if (list != null && list.size() > 0) {
                    dataList.addAll(list);
                }
                // The adapter is built lazily on the first delivery and reused after that;
                // recycleRes nulls it, so the next delivery creates a new one.
                if (adapter == null) {
                    adapter = new DynamicTabAdapter(activity, null, recyclerView, dataList, 3, 0);
                    adapter.setSelfPageData(pageData);
                    if (recyclerView != null) {
                        recyclerView.setAdapter(adapter);
                    }
                }
                adapter.updateData(dataList);
                showNullView(activity);
            });
        }
        pageData.getRefresh(userId);
    }

    /**
     * Only SCROLL_STATE_IDLE is handled, and the list must use a LinearLayoutManager because the
     * layout manager is cast to one.
     */
    public void playVideo(SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    // 滚动结束
                    case RecyclerView.SCROLL_STATE_IDLE:
                        if (dataList.size() == 0) {
                            return;
                        }
                        RecyclerView.LayoutManager rm = recyclerView.getLayoutManager();
                        if (rm == null) {
                            return;
                        }
                        // 功能描述：视频自动播放
                        final LinearLayoutManager lm = (LinearLayoutManager) rm;
                        // Walks the attached children in layout order. Each item's
                        // dynamicTabViewParent carries its PersonaDynamicRespond as a tag, and
                        // items without one are skipped.
                        int childCount = lm.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            ViewGroup itemVG = (ViewGroup) lm.getChildAt(i);
                            if (itemVG == null) {
                                continue;
                            }
                            ViewGroup itemVGVG = itemVG.findViewById(R.id.dynamicTabViewParent);
                            if (itemVGVG == null) {
                                continue;
                            }
                            Object obj = itemVGVG.getTag();
                            if (obj == null) {
                                continue;
                            }
                            if (!(obj instanceof PersonaDynamicRespond)) {
                                continue;
                            }
                            PersonaDynamicRespond itemData = (PersonaDynamicRespond) obj;

                            LinearLayout videoPageVideoParentLL = itemVGVG.findViewById(R.id.dynamicTabVideoContainer);
                            int groupCount = videoPageVideoParentLL.getChildCount();
                            // 一一起播放视频
                            for (int j = 0; j < groupCount; j++) {
                                LinearLayout llItem = (LinearLayout) videoPageVideoParentLL.getChildAt(j);
                                ImageView videoPageIv = llItem.findViewById(R.id.dynamicTabVideoPage);
                                videoPageIv.setVisibility(View.VISIBLE);
                                ImageView videoPlayIcon = llItem.findViewById(R.id.dynamicTabVideoPlayIcon);
                                FixedTextureVideoView videoFv = llItem.findViewById(R.id.dynamicTabVideoView);
                                List<String> videoPath = itemData.getImageUrls();
                                List<String> videoPageKets = itemData.getTags();
                                // Only type 3 posts with at least one URL in getImageUrls and one
                                // cover key in getTags are considered; the first entry of each is
                                // used.
                                if (itemData.getType() != 3 || videoPath == null || videoPath.size() == 0 || videoPageKets == null || videoPageKets.size() == 0) {
                                    continue;
                                }
                                // Video slots that are not visible are skipped.
                                int videoFvVisibility = llItem.getVisibility();
                                if (videoFvVisibility != View.VISIBLE) {
                                    continue;
                                }
                                // When blur applies, a blurred cover is shown instead and this
                                // slot's video is stopped. If this slot was the selected one, the
                                // cache is released first.
                                if(isOpenGaoSi(itemData)) {
                                    ImageLoaderUtils.INSTANCE.loadBlurIcon(videoPageIv, AppUtils.getCompletePath(videoPageKets.get(0)),
                                            15, 5, false, R.mipmap.threexdjy_iv_bg_round_default, AppUtils.dip2px(9));
                                    videoPageIv.setVisibility(View.VISIBLE);
                                    videoPlayIcon.setVisibility(View.VISIBLE);
                                    if(playVideo == videoFv) {
                                        stopCacheVideo(videoFv, videoPageIv, videoPlayIcon);
                                    }
                                    stopVideo(videoFv);
                                    videoFv.setVisibility(View.INVISIBLE);
                                } else {
                                    GlideUtilNew.loadIcon(videoPageIv, AppUtils.getCompletePath(videoPageKets.get(0)));
                                    // The height falls back from the cover, to the container, to
                                    // the video view. If all three measure 0, the slot is skipped.
                                    videoPageH = videoPageIv.getMeasuredHeight();
                                    if (videoPageH == 0) {
                                        videoPageH = videoPageVideoParentLL.getMeasuredHeight();
                                        if (videoPageH == 0) {
                                            videoPageH = videoFv.getMeasuredHeight();
                                        }
                                    }
                                    if (videoPageH == 0) {
                                        continue;
                                    }
                                    int location[] = new int[2];
                                    // 页面控件左上角到屏幕左上角的距离
                                    videoPageIv.getLocationOnScreen(location);
                                    int videoY = location[1] ;
                                    int statusBarH = AppUtils.getStatusBarHeight(); // 状态栏
                                    int bottomH = AppUtils.dip2px(54);
                                    int topH = AppUtils.dip2px(54);
                                    int allY = AppUtils.getHeightPx(KBaseAgent.Companion.getContext());
                                    // 提前一半高度即加载
                                    int halfPageH = videoPageH / 2;
                                    // A slot qualifies when the top of its cover lies inside a
                                    // band. Example: statusBarH 60, dip2px(54) giving 162, screen
                                    // height 2340 and videoPageH 600 make halfPageH 300, so videoY
                                    // must be above -78 and below 1938. Every qualifying slot
                                    // overwrites the cache, so the last one in layout order is the
                                    // one played.
                                    if (videoY > -halfPageH + statusBarH + topH && videoY < allY + statusBarH - bottomH - halfPageH) {
                                        videoUrl = AppUtils.getCompletePath(videoPath.get(0));
                                        cacheVideoInfo(videoFv, videoPageIv, videoPlayIcon, videoUrl);
                                    }
                                }
                            }
                        }
                        if (LogUtil.state()) checkTest();
                        // Playback starts only when all three cached views are set and the URL is
                        // non-empty.
                        if (playVideo != null && playPageIv != null && playPlayIcon != null && !TextUtils.isEmpty(videoUrl)) {
                            startPlayVideo(playVideo, playPageIv, playPlayIcon, videoUrl);
                        }
                        break;

                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Any movement stops and clears the cached video and restores its cover, so a
                // video plays only while the list is at rest.
                stopCacheVideo(playVideo, playPageIv, playPlayIcon);
            }
        });
    }

    /**
     * Blur applies when the post's safe state is 0 and the blur switch is on; a null post never
     * blurs.
     */
    private boolean isOpenGaoSi(PersonaDynamicRespond respond) {
        return respond != null && respond.getSafeState() == 0 && SwitchHelper.INSTANCE.showSafeBlurIcon();
    }

    /**
     * Scratch value holding the height measured for the last slot examined.
     */
    private int videoPageH;
    private String videoUrl = "";
    /**
     * Selection cache: cacheVideoInfo sets these fields and videoUrl together, and stopCacheVideo
     * clears them together; an empty videoUrl means nothing is selected.
     */
    private ImageView playPageIv = null;
    private ImageView playPlayIcon = null;
    private FixedTextureVideoView playVideo = null;

    public void cacheVideoInfo(FixedTextureVideoView videoV, ImageView videoPageIv, ImageView videoPlayIcon, String videoUrl) {
        playVideo = videoV;
        playPageIv = videoPageIv;
        playPlayIcon = videoPlayIcon;
        this.videoUrl = videoUrl;
    }

    /**
     * If the cache is incomplete, it only resets the fields. Otherwise it stops the given view,
     * drops the held MediaPlayer, shows the cover and play icon again, hides the video view and
     * clears the cache. The check reads the fields but the work uses the arguments, so callers
     * pass the cached fields.
     */
    private void stopCacheVideo(FixedTextureVideoView videoV, ImageView videoPageIv, ImageView videoPlayIcon) {
        if (playVideo == null || playPageIv == null || playPlayIcon == null || TextUtils.isEmpty(videoUrl)) {
            playVideo = null;
            playPageIv = null;
            playPlayIcon = null;
            videoUrl = "";
            return;
        }
        if(videoV.isPlaying()) {
            videoV.pause();
            videoV.setVideoPath("http://");
        }
        videoV.stopPlayback();

        if (mediaPlayer != null) {
            try {
                // Setting a data source on a prepared player throws IllegalStateException; the
                // exception is printed and mediaPlayer is cleared afterwards in every case.
                mediaPlayer.setDataSource("");
            } catch (IOException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            mediaPlayer = null;
        }
        videoPageIv.setVisibility(View.VISIBLE);
        videoPlayIcon.setVisibility(View.VISIBLE);
        videoV.setVisibility(View.GONE);
        playVideo = null;
        playPageIv = null;
        playPlayIcon = null;
        videoUrl = "";
    }

    /**
     * Player captured by startPlayVideo's prepared and size-change listeners, kept so
     * stopCacheVideo can reach it.
     */
    private MediaPlayer mediaPlayer;

    /**
     * Stops a video view without touching the cache or its cover; null is ignored.
     */
    private void stopVideo(FixedTextureVideoView videoFv) {
        if(videoFv == null) {
            return;
        }
        if (videoFv.isPlaying()) {
            videoFv.pause();
        }
        videoFv.stopPlayback();
    }

    /**
     * Plays through the shared HttpProxyCacheServer and returns without playing if no proxy is
     * available.
     */
    private void startPlayVideo(FixedTextureVideoView videoV, ImageView videoPageIv, ImageView videoPlayIcon, String videoUrl) {
        HttpProxyCacheServer proxy = MyVideoManager.getProxy(KBaseAgent.Companion.getApplication());
        if (proxy == null) {
            return;
        }
        try {
            String proxyUrl = proxy.getProxyUrl(videoUrl);
            videoV.setVideoPath(TextUtils.isEmpty(proxyUrl) || !proxyUrl.contains("file://") ? videoUrl : proxyUrl);
            // On error the cover comes back and the view is hidden; returning true marks the error
            // as handled.
            videoV.setOnErrorListener((mp, what, extra) -> {
                videoPageIv.setVisibility(View.VISIBLE);
                videoV.setVisibility(View.GONE);
                videoV.stopPlayback();
                return true;
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Once prepared, the player loops with volume 0 on both channels; the cover stays up until
        // the first video size change.
        videoV.setOnPreparedListener(mp -> {
            try {
                mediaPlayer = mp;
                mp.setLooping(true);
                mp.setVolume(0, 0);
                mp.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mp.setOnVideoSizeChangedListener((player, arg1, arg2) -> {
                player.pause();
                mediaPlayer = player;
                // The view is sized to the cover image so the video takes exactly the cover's
                // place.
                videoV.setFixedSize(videoPageIv.getWidth(), videoPageIv.getHeight());
                videoV.invalidate();
                player.start();
                videoPageIv.setVisibility(View.GONE);
                videoPlayIcon.setVisibility(View.GONE);
                videoV.setVisibility(View.VISIBLE);
                // After 500 ms the visibility is applied again, but only if this view is still the
                // cached one. A scroll in the meantime clears the cache, so the stale task does
                // nothing.
                ZyBaseAgent.HANDLER.postDelayed(() -> {
                    if (playVideo != videoV) {
                        return;
                    }
                    videoPageIv.setVisibility(View.GONE);
                    videoPlayIcon.setVisibility(View.GONE);
                    videoV.setVisibility(View.VISIBLE);
                }, 500);
            });
        });
    }

    /**
     * With no posts, shows nullLl with the send_dynamic_null tip and hides nullBtn; otherwise
     * hides nullLl. A null activity does nothing.
     */
    private void showNullView(Activity activity) {
        if (activity == null) {
            return;
        }
        View dynamicNullLl = activity.findViewById(R.id.nullLl);
        if (dataList.size() <= 0) {
            dynamicNullLl.setVisibility(View.VISIBLE);
            TextView nullTipTv = activity.findViewById(R.id.nullTip);
            View dynamicNullBtn = activity.findViewById(R.id.nullBtn);
            dynamicNullBtn.setVisibility(View.GONE);
            nullTipTv.setText(AppUtils.getString(R.string.send_dynamic_null));
        } else {
            dynamicNullLl.setVisibility(View.GONE);
        }
    }

    private void checkTest() {
    }
}
