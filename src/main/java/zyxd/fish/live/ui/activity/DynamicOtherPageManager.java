/*
 * Shows another user's list of posts, plays the video of the post at rest on screen, and wires up
 * the greeting and chat buttons for that page. loadData registers a callback on the data object
 * only once; each batch it delivers replaces the contents of dataList, creates the adapter on
 * first use, refreshes it and then updates the greeting controls. playVideo adds a scroll
 * listener. When the list comes to rest, the listener records the views and URL of a video slot
 * that is at least half on screen, in shared fields, and starts muted looping playback; any scroll
 * movement stops it and clears those fields. recycleRes releases the adapter, empties the list and
 * resets the playback state.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.danikula.videocache.HttpProxyCacheServer;
import com.callenia.baselibrary.bean.PersonaDynamicRespond;
import com.callenia.baselibrary.em.AppUiType;
import com.callenia.baselibrary.event.UpdatePersonalEve;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.CacheData;
import com.callenia.baselibrary.utils.GlideUtilNew;
import com.callenia.baselibrary.utils.KBaseAgent;
import com.callenia.baselibrary.utils.LogUtil;
import com.callenia.baselibrary.utils.SoundPoolUtils;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenvivik.jml.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import zyxd.fish.live.adapter.DynamicTabAdapter;
import zyxd.fish.live.manager.InitConfig;
import zyxd.fish.live.manager.MyVideoManager;
import zyxd.fish.live.ui.view.FixedTextureVideoView;
import zyxd.fish.live.utils.AppUtil;
import zyxd.fish.live.utils.HelloPaiPaiPre;
import zyxd.fish.live.utils.ToastUtil;

public class DynamicOtherPageManager {

    private final String TAG = "DynamicOtherPageManager_";
    /**
     * Created inside the first data callback and reused afterwards; released and set to null by
     * recycleRes.
     */
    private DynamicTabAdapter adapter;

    /**
     * The same list object is handed to the adapter and refilled in place on each delivery;
     * element 0 supplies the user that the greeting and chat buttons act on.
     */
    private List<PersonaDynamicRespond> dataList = new ArrayList<>();
    /**
     * While this is null, greeting button clicks do nothing.
     */
    private HelloPaiPaiPre helloPre;

    public void setHelloPre(HelloPaiPaiPre helloPre) {
        this.helloPre = helloPre;
    }

    /**
     * Releases the adapter before clearing the shared list, then stops any playback using the
     * recorded views. stopCacheVideo also clears those fields, so the playback fields are all null
     * afterwards. A null selfPageData is allowed and skipped.
     */
    public void recycleRes(DynamicOtherPageData selfPageData) {
        if (adapter != null) {
            adapter.release();
        }
        adapter = null;
        dataList.clear();
        stopCacheVideo(playVideo, playPageIv, playPlayIcon);
        videoPageH = 0;
        mediaPlayer = null;
        if (selfPageData != null) {
            selfPageData.recycleRes();
        }
    }

    /**
     * selfPageData must not be null; it is dereferenced at once. The callback is only installed
     * when none is set, so later calls just request the first page again.
     */
    public void loadData(Activity dynamicSelfPage, RecyclerView recyclerView, long userId, DynamicOtherPageData selfPageData) {
        if (selfPageData.getCallback() == null) {
            selfPageData.setCallback((data, firstLoad) -> {
                //新数据 添加到列表对象
                dataList.clear();
                // Null or empty data leaves dataList empty. sendHelloView then leaves the buttons
                // untouched.
                if (data != null && data.size() > 0) {
                    dataList.addAll(data);
                }
                if (adapter == null) {
                    // Built only once, around the shared dataList; later deliveries reuse it
                    // through updateData.
                    adapter = new DynamicTabAdapter(dynamicSelfPage, null, recyclerView, dataList, 4, 0);
                    // A null recyclerView still gets an adapter built; it is simply not attached.
                    if (recyclerView != null) {
                        recyclerView.setAdapter(adapter);
                    }
                }
                adapter.updateData(dataList);
                sendHelloView(dynamicSelfPage);
            });
        }

        // The results arrive asynchronously through the callback installed above.
        selfPageData.getRefresh(userId);
    }

    /**
     * An empty string means no video is queued; cacheVideoInfo sets this and stopCacheVideo resets
     * it.
     */
    private String videoUrl = "";

    /**
     * Height of the slot being checked, taken from the first non-zero of cover, container and
     * video view; zero means not yet measured.
     */
    private int videoPageH;

    /**
     * Each call adds one more scroll listener to recyclerView; refreshLayout is not used.
     */
    public void playVideo(SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the idle state does any work; dragging and settling are ignored.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE: //停止滚动
                        //查找显示在屏幕的视频
                        final int datasize = dataList.size();
                        if (datasize == 0) {
                            return;
                        }
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        if (layoutManager == null) {
                            return;
                        }
                        // The cast requires a LinearLayoutManager or a subclass; any other manager
                        // throws ClassCastException.
                        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                        final int startIndex = 0;
                        // Only the attached child views are counted, so the loop visits the rows
                        // currently laid out, in layout order.
                        final int endIndex = linearLayoutManager.getChildCount();

                        for (int i = startIndex; i < endIndex; ++i) {
                            ViewGroup childView = (ViewGroup) linearLayoutManager.getChildAt(i);
                            if (childView == null) {
                                continue;
                            }
                            // Rows without this container, such as other item layouts, are
                            // skipped.
                            ViewGroup parent = childView.findViewById(R.id.dynamicTabViewParent);
                            if (parent == null) {
                                continue;
                            }
                            Object tag = parent.getTag();
                            if (tag == null) {
                                continue;
                            }
                            if (tag instanceof PersonaDynamicRespond) {
                                PersonaDynamicRespond data_dyna = (PersonaDynamicRespond) tag;

                                LinearLayout videoParent = parent.findViewById(R.id.dynamicTabVideoContainer);
                                // Every child of the video container is cast to LinearLayout and
                                // treated as one video slot.
                                for (int index = 0; index < videoParent.getChildCount(); ++index) {
                                    LinearLayout videoIndexLayout = (LinearLayout) videoParent.getChildAt(index);
                                    ImageView dynamicTabVideoPage = videoIndexLayout.findViewById(R.id.dynamicTabVideoPage);
                                    // The cover is made visible before the checks below, so
                                    // skipped slots still show their cover.
                                    dynamicTabVideoPage.setVisibility(View.VISIBLE);
                                    ImageView dynamicTabVideoPlayIcon = videoIndexLayout.findViewById(R.id.dynamicTabVideoPlayIcon);
                                    FixedTextureVideoView dynamicTabVideoView = videoIndexLayout.findViewById(R.id.dynamicTabVideoView);
                                    List<String> imageUrls = data_dyna.getImageUrls();
                                    List<String> tags = data_dyna.getTags();
                                    // A slot qualifies only for type 3 posts that have at least
                                    // one image URL, which is used as the video address, and at
                                    // least one tag, which is used as the cover, and only while
                                    // the slot itself is visible.
                                    if (data_dyna.getType() != 3 || imageUrls == null || imageUrls.size() == 0 || tags == null || tags.size() == 0 || videoIndexLayout.getVisibility() != View.VISIBLE) {
                                        continue;
                                    }
                                    GlideUtilNew.loadIcon(dynamicTabVideoPage, AppUtils.getCompletePath(tags.get(0)));
                                    videoPageH = dynamicTabVideoPage.getMeasuredHeight();
                                    // If the cover has not been measured yet, the height falls
                                    // back to the container and then to the video view.
                                    if (videoPageH == 0) {
                                        videoPageH = videoParent.getMeasuredHeight();
                                        if (videoPageH == 0) {
                                            videoPageH = dynamicTabVideoView.getMeasuredHeight();
                                        }
                                    }

                                    // A slot whose height is still zero has not been laid out, so
                                    // it cannot be tested for visibility.
                                    if (videoPageH == 0) {
                                        continue;
                                    }
                                    int[] location = new int[2];
                                    dynamicTabVideoPage.getLocationOnScreen(location);
                                    int y_location = location[1];
                                    int statusBarHeight = AppUtils.getStatusBarHeight();
                                    int topOffsetY = AppUtils.dip2px(54);
                                    int bottomOffsetY = AppUtils.dip2px(54);
                                    int screenHeight = AppUtils.getHeightPx(KBaseAgent.Companion.getContext());
                                    // Example with a status bar of 60 px, 54 dp equal to 162 px, a
                                    // screen height of 2340 and a slot height of 600 (half 300):
                                    // the slot is skipped if its top is at or above −78, or at or
                                    // below 1938. A top at 500 is played; a top at −100 is
                                    // skipped.
                                    int halfVideoPageH = videoPageH / 2;

                                    /*
                                     * location计算视频顶部到屏幕顶部的距离，如果屏幕可见视频高度刚好小于视频总高度的二分之一，则跳过该视频
                                     */
                                    if (y_location <= -halfVideoPageH + statusBarHeight + topOffsetY
                                            || y_location >= screenHeight + statusBarHeight - bottomOffsetY - halfVideoPageH) {
                                        //当前视频已经滚动出屏幕可视区域
                                        continue;
                                    }
                                    //如果视频区域可见,记录待播放的视频
                                    videoUrl = AppUtils.getCompletePath(imageUrls.get(0));
                                    // The fields are overwritten on each match, so if several
                                    // slots qualify, the last one in layout order is the one
                                    // played.
                                    cacheVideoInfo(dynamicTabVideoView, dynamicTabVideoPage, dynamicTabVideoPlayIcon, videoUrl);
                                }
                            }
                        }

                        if (LogUtil.state()) {
                            checkTest();
                        }


                        //播放视频
                        if (playVideo == null || playPageIv == null || playPlayIcon == null) {
                            return;
                        }

                        if (TextUtils.isEmpty(videoUrl)) {
                            return;
                        }
                        // Plays the slot recorded by the scan with the URL stored for it.
                        startPlayVideo(playVideo, playPageIv, playPlayIcon, videoUrl);
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Any movement at all stops the current video and clears the recorded slot, so
                // videos only play while the list is at rest.
                stopCacheVideo(playVideo, playPageIv, playPlayIcon);
            }
        });
    }

    private void checkTest() {
        TextUtils.isEmpty(videoUrl);
    }

    private FixedTextureVideoView playVideo;
    private ImageView playPageIv, playPlayIcon;

    /**
     * Records the views and URL that startPlayVideo and stopCacheVideo act on. The delayed check
     * in startPlayVideo compares playVideo against its own view to see whether the slot is still
     * current.
     */
    public void cacheVideoInfo(FixedTextureVideoView dynamicTabVideoView, ImageView dynamicTabVideoPage, ImageView dynamicTabVideoPlayIcon, String videoUrl) {
        playVideo = dynamicTabVideoView;
        playPageIv = dynamicTabVideoPage;
        playPlayIcon = dynamicTabVideoPlayIcon;
        this.videoUrl = videoUrl;
    }

    /**
     * Callers in this class pass the recorded fields themselves. Each path ends with all four
     * playback fields cleared, including the early returns taken when nothing is recorded.
     */
    private void stopCacheVideo(FixedTextureVideoView dynamicTabVideoView, ImageView dynamicTabVideoPage, ImageView dynamicTabVideoPlayIcon) {
        if (playVideo == null || playPageIv == null || playPlayIcon == null) {
            playVideo = null;
            playPageIv = null;
            playPlayIcon = null;
            videoUrl = "";
            return;
        }

        if (TextUtils.isEmpty(videoUrl)) {
            playVideo = null;
            playPageIv = null;
            playPlayIcon = null;
            videoUrl = "";
            return;
        }

        //停止播放视频
        if (dynamicTabVideoView.isPlaying()) {
            dynamicTabVideoView.pause();
            dynamicTabVideoView.setVideoPath("http://");
        }
        // Playback is stopped whether or not the view reports that it is playing.
        dynamicTabVideoView.stopPlayback();

        if (mediaPlayer != null) {
            try {
                // Only reached when a prepared player was stored. Exceptions are printed and
                // mediaPlayer is cleared afterwards in every case.
                mediaPlayer.setDataSource("");
            } catch (IOException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            mediaPlayer = null;
        }

        // Returns the slot to its idle look: cover and play icon shown, video surface hidden.
        dynamicTabVideoPage.setVisibility(View.VISIBLE);
        dynamicTabVideoPlayIcon.setVisibility(View.VISIBLE);
        dynamicTabVideoView.setVisibility(View.GONE);
        playVideo = null;
        playPageIv = null;
        playPlayIcon = null;
        videoUrl = "";
    }

    //播放视频
    private void startPlayVideo(FixedTextureVideoView dynamicTabVideoView, ImageView dynamicTabVideoPage, ImageView dynamicTabVideoPlayIcon, String fileName) {
        // Without the caching proxy, nothing is played and the cover stays in place.
        HttpProxyCacheServer proxy = MyVideoManager.getProxy(KBaseAgent.Companion.getApplication());
        if (proxy == null) {
            return;
        }
        try {
            String proxyUrl = proxy.getProxyUrl(fileName);
            String cacheVideoUrl = TextUtils.isEmpty(proxyUrl) ? "" : proxyUrl;
            // The proxy URL is used only when it is a local file address, which means the video is
            // already cached. Otherwise the original URL is played directly.
            if (TextUtils.isEmpty(cacheVideoUrl) || !cacheVideoUrl.contains("file://")) {
                cacheVideoUrl = fileName;
            }
            dynamicTabVideoView.setVideoPath(cacheVideoUrl);
            // On a playback error the cover comes back and the video view is hidden and stopped.
            // Returning true marks the error as handled.
            dynamicTabVideoView.setOnErrorListener((mp, what, extra) -> {
                dynamicTabVideoPage.setVisibility(View.VISIBLE);
                dynamicTabVideoView.setVisibility(View.GONE);
                dynamicTabVideoView.stopPlayback();
                return true;
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        //开始播放
        dynamicTabVideoView.setOnPreparedListener(mp -> {
            // The prepared player is stored so that stopCacheVideo can reset it. It then loops
            // with both volumes at zero and starts.
            try {
                mediaPlayer = mp;
                mp.setLooping(true);
                mp.setVolume(0f, 0f);
                mp.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
            //通过onPrepared播放
            mp.setOnVideoSizeChangedListener((player, width, height) -> {
                // Once the video size is known, playback is briefly paused so the surface can be
                // sized to the cover image, then restarted. The cover and play icon are swapped
                // for the video surface.
                player.pause();

                mediaPlayer = player;
                dynamicTabVideoView.setFixedSize(dynamicTabVideoPage.getWidth(), dynamicTabVideoPage.getHeight());
                dynamicTabVideoView.invalidate();
                player.start();
                dynamicTabVideoPage.setVisibility(View.GONE);
                dynamicTabVideoPlayIcon.setVisibility(View.GONE);
                dynamicTabVideoView.setVisibility(View.VISIBLE);
                // After 500 ms the visibility swap is applied again, but only if this view is
                // still the recorded one. If stopCacheVideo or a newer scan has replaced it,
                // nothing happens.
                ZyBaseAgent.HANDLER.postDelayed(() -> {
                    if (playVideo != dynamicTabVideoView) {
                        return;
                    }
                    dynamicTabVideoPage.setVisibility(View.GONE);
                    dynamicTabVideoPlayIcon.setVisibility(View.GONE);
                    dynamicTabVideoView.setVisibility(View.VISIBLE);
                }, 500);

            });
        });
    }

    /**
     * The last prepared player; stopCacheVideo and recycleRes set it back to null.
     */
    private MediaPlayer mediaPlayer;


    /**
     * Runs after every data delivery and does nothing while the list is empty. The layout depends
     * on the UI type; the button action depends on the cached sex, with 0 using the pai action and
     * any other value using the greeting action. Listeners are set again on each call, replacing
     * the earlier ones.
     */
    public void sendHelloView(Activity personalActivity) {
        if (personalActivity == null) {
            return;
        }

        // 更新打招呼的文案
        if (dataList.size() > 0) {
            final ImageView dynamicOtherPaiImg = personalActivity.findViewById(R.id.dynamicOtherPaiImg);
            final SVGAImageView dynamicOtherDaSvg = personalActivity.findViewById(R.id.dynamicOtherDaSvg);
            final TextView dynamicOtherDaTxt = personalActivity.findViewById(R.id.dynamicOtherDaTxt);
            final AppUiType appUiType = InitConfig.UI_TYPE;
            switch (appUiType) {
                default:
                    // The static image is shown when the cached sex is 0 or the UI type is UI12 or
                    // UI13; otherwise the SVGA view is shown.
                    if (CacheData.INSTANCE.getMSex() == 0 || appUiType == AppUiType.UI12 || appUiType == AppUiType.UI13) {
                        dynamicOtherPaiImg.setVisibility(View.VISIBLE);
                        dynamicOtherDaSvg.setVisibility(View.GONE);
                    } else {
                        dynamicOtherPaiImg.setVisibility(View.GONE);
                        dynamicOtherDaSvg.setVisibility(View.VISIBLE);
                    }
                    if (CacheData.INSTANCE.getMSex() == 0) {
                        dynamicOtherDaTxt.setText(AppUtils.getString(R.string.personal_btn_pai));
                        paiClick(personalActivity); // 点击事件
                    } else {
                        dynamicOtherDaTxt.setText(AppUtils.getString(R.string.personal_btn_dasan));
                        daSanClick(personalActivity); // 点击事件
                    }
                    break;
                case UI14:
                case UI19:
                case UI20:
                case UI24:
                    // These UI types hide the image, animation and text, and express the action
                    // through the button's background instead.
                    final View dynamicOtherDaBtn = personalActivity.findViewById(AppUtils.getViewId("dynamicOtherDaBtn"));
                    dynamicOtherPaiImg.setVisibility(View.GONE);
                    dynamicOtherDaSvg.setVisibility(View.GONE);
                    dynamicOtherDaTxt.setVisibility(View.GONE);
                    if (CacheData.INSTANCE.getMSex() == 0) {
                        dynamicOtherDaBtn.setBackgroundResource(AppUtils.getImageId("threexdjy_dynamic_other_pai_ic"));
                        paiClick(personalActivity); // 点击事件
                    } else {
                        dynamicOtherDaBtn.setBackgroundResource(AppUtils.getImageId("threexdjy_dynamic_other_dashan_ic"));
                        daSanClick(personalActivity); // 点击事件
                    }
                    break;
            }

            // 聊天按钮
            personalActivity.findViewById(R.id.dynamicOtherChatBtn).setOnClickListener(v -> {
                if (!AppUtils.updateViewTime(1000)) {
                    return;
                }
                if (dataList != null && dataList.size() > 0) {
                    // If the first post's author has the same sex as the cached value, a toast is
                    // shown instead of opening the chat.
                    if (CacheData.INSTANCE.getMSex() == dataList.get(0).getSex()) {
                        ToastUtil.showToast(AppUtils.getString(R.string.family_chat_tip));
                        return;
                    }
                    if (dataList != null && dataList.size() > 0) {
                        //跳转聊天页面
                        AppUtil.startChatActivity(dataList.get(0).getUserId(),
                                dataList.get(0).getCreateTime(), dataList.get(0).getNickname(),
                                "好友动态");
                    }
                }
            });
        }
    }

    // 拍一拍
    private void paiClick(Activity personalActivity) {
        // Replaces the click handler of dynamicOtherDaBtn. The call targets the author and
        // creation time of the first post.
        if (personalActivity == null) {
            return;
        }
        personalActivity.findViewById(R.id.dynamicOtherDaBtn).setOnClickListener(view -> {
            if (helloPre != null && dataList.size() > 0) {
                PersonaDynamicRespond pdr = dataList.get(0);
                if (pdr != null) {
                    helloPre.paiPaiBack(pdr.getUserId(), pdr.getCreateTime(), "好友动态", (flag, msg, object) -> {
                        // A flag of 0 in the reply triggers a vibration wave.
                        if (flag == 0) {
                            SoundPoolUtils.getInstance(false, true)
                                    .startVibratorWave();
                        }
                    });
                }
            }
        });
    }

    // 打招呼
    private void daSanClick(Activity personalActivity) {
        // Like paiClick, but it sends a greeting, and a reply flag of 1 posts UpdatePersonalEve(0)
        // on the default EventBus.
        if (personalActivity == null) {
            return;
        }
        personalActivity.findViewById(R.id.dynamicOtherDaBtn).setOnClickListener(view -> {
            if (helloPre != null && dataList.size() > 0) {
                PersonaDynamicRespond pdr = dataList.get(0);
                if (pdr != null) {
                    helloPre.helloBack(pdr.getUserId(), pdr.getCreateTime(), "好友动态", (flag, msg, object) -> {
                        if (flag == 1) {
                            EventBus.getDefault().post(new UpdatePersonalEve(0));
                        }
                    });
                }
            }
        });
    }

}
