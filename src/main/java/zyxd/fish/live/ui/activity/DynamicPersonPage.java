/*
 * Shows one user's posts in a paged vertical list, with pull-to-refresh, load-more, and autoplay
 * of the video in whichever list item settles in view after scrolling stops. initView reads the
 * target user from the intent, builds the list and refresh layout, fires the first page request
 * and attaches a HomePresenter. Each response goes through initDynamic, which updates the paging
 * counters and fills dataList, a list the adapter holds by reference. The scroll listener,
 * playMyVideo and closeVideo share playPosition, isPlayVideo and weak references to the current
 * video view and its background container to track a single playing item. Like actions from the
 * adapter come back through onUpdate to the presenter.
 */
package zyxd.fish.live.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callenia.baselibrary.bean.HelloCfgList;
import com.callenia.baselibrary.bean.ImSig;
import com.callenia.baselibrary.bean.PersonaDynamicRespond;
import com.callenia.baselibrary.bean.PersonaDynamicRespondList;
import com.callenia.baselibrary.bean.QuickAccostUserResult;
import com.callenia.baselibrary.bean.bannerList;
import com.callenia.baselibrary.bean.likeDynamicRequest;
import com.callenia.baselibrary.bean.refreshHello;
import com.callenia.baselibrary.page.VideoPageManager;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.LogUtil;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import zyxd.fish.live.adapter.PersonaDynamicAdapter;
import zyxd.fish.live.base.BaseActivity;
import zyxd.fish.live.callback.BaseView;
import zyxd.fish.live.callback.DataCallback;
import zyxd.fish.live.callback.VideoClickListener;
import zyxd.fish.live.config.UserConfig;
import zyxd.fish.live.manager.VideoPlayerManager;
import zyxd.fish.live.http.HttpManager;
import zyxd.fish.live.mvp.contract.HomeContract;
import zyxd.fish.live.mvp.presenter.HomePresenter;
import zyxd.fish.live.ui.view.FixedTextureVideoView;
import zyxd.fish.live.utils.LoadMoreFooter;
import zyxd.fish.live.utils.CommonUtils;
import zyxd.fish.live.utils.ImageUrlUtils;

/**
 * Acts as the BaseView for HomePresenter and as the like listener handed to the adapter; most of
 * the view callbacks have empty bodies, and the page's own data arrives through HttpManager
 * instead.
 */
public class DynamicPersonPage extends BaseActivity implements BaseView, HomeContract.OnLikeListener {
    /**
     * Id of the user whose posts are shown, from the intent extra "userId", or 0 when the intent
     * is null or has no extra; sent as the target of every page request and given to the adapter.
     */
    private long userId;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;

    /**
     * currentPage holds the next page to request: after a non-empty response it becomes the
     * server's page plus one. If page 1 of 3 arrives, it becomes 2; after page 3 it is 4, which
     * exceeds totalPage, so load-more stops.
     */
    private int totalPage = 0;
    private int currentPage = 1;
    /**
     * The adapter holds this same list, so clearing or appending here changes what it shows once
     * notified; the scroll listener also indexes into it by adapter position.
     */
    private List<PersonaDynamicRespond> dataList = new ArrayList<>();
    private PersonaDynamicAdapter adapter;

    private HomePresenter homePresenter;

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(int errorCode, int errorCount, String msg) {

    }

    @Override
    protected int attachLayoutRes() {
        return zyxd.fish.live.R.layout.persona_dynamic_layout;
    }

    @Override
    public void getHelloCfgSuccess(HelloCfgList result) {

    }

    @Override
    public void getbannerListSuccess(bannerList data, int type) {

    }

    @Override
    public void getQuickAccostUserSuccess(QuickAccostUserResult result) {

    }

    @Override
    public void getdynamicPlazaSuccess(PersonaDynamicRespondList data) {

    }

    @Override
    public void getImSigSuccess(ImSig data) {

    }

    @Override
    public void followSuccess() {

    }

    @Override
    public void uploadHeartFail() {

    }

    @Override
    public void getsyncUserStartAppSuccess(refreshHello data) {

    }

    @Override
    public void getrefreshHelloSuccess(refreshHello data) {

    }

    @Override
    public void getHelloCfgV2Success(HelloCfgList result) {

    }

    @Override
    public void getVideoEffectCfgSuccess(HelloCfgList result) {

    }

    @Override
    public void getrefreshVideoEffectSuccess(refreshHello data) {

    }

    @Override
    public void start() {

    }

    /**
     * The list and refresh layout must exist before request() and scrollListener() use them. The
     * presenter is attached after the first request because only onUpdate needs it.
     */
    @Override
    public void initView() {
        initTitle();
        initRecycleView();
        initRefreshLayout();
        request();
        homePresenter = new HomePresenter();
        homePresenter.attachView(this);
    }


    /**
     * With a nickname the title reads "<nickName>的动态"; an empty or missing nickname shows the
     * loading placeholder instead.
     */
    @SuppressLint("SetTextI18n")
    private void initTitle() {
        String nickName = "";
        Intent intent = getIntent();
        if (intent != null) {
            userId = intent.getLongExtra("userId", 0L);
            nickName = intent.getStringExtra("nickName");
        }
        CommonUtils.initTitleBar(this,
                TextUtils.isEmpty(nickName) ? "加载中..." : nickName + "的动态",
                0, true, v -> finish());
    }

    /**
     * The null guard makes repeated calls do nothing, so the list and its layout manager are set
     * up once.
     */
    private void initRecycleView() {
        if (recyclerView != null) {
            return;
        }
        recyclerView = findViewById(com.zenvivik.jml.R.id.dynamicPersonaRecycler);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(
                ZyBaseAgent.getActivity(), RecyclerView.VERTICAL, false));
    }

    private void initRefreshLayout() {
        if (refreshLayout != null) {
            return;
        }
        // One footer is captured by both listeners below, so a refresh can clear the "no more"
        // state that a load-more set.
        final LoadMoreFooter loadMoreFooter = new LoadMoreFooter(DynamicPersonPage.this);
        loadMoreFooter.setNoMore(false);
        refreshLayout = findViewById(com.zenvivik.jml.R.id.dynamicPersonaRefresh);
        // Resetting currentPage to 1 makes initDynamic clear the old items when the response
        // arrives. The refresh animation ends after a fixed delay, whether or not the request has
        // returned.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            currentPage = 1;
            request();
            loadMoreFooter.setNoMore(false);
            refreshLayout.finishRefresh(1000);
        });
        // The load-more animation is ended first, then a request is sent only while pages remain
        // by the currentPage/totalPage rule above.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.finishLoadMore(500);
            LogUtil.d("当前下拉的页码数:" + currentPage + " 总页码：" + totalPage);
            if (currentPage <= totalPage) {
                loadMoreFooter.setNoMore(false);
                request();
            } else {
                loadMoreFooter.setNoMore(true);
                LogUtil.d("首页数据 没有更多了");
            }
        });
        // Needs recyclerView already assigned, which initView guarantees by calling
        // initRecycleView first.
        scrollListener();
        loadMoreFooter.setNoMore(false);
        refreshLayout.setRefreshFooter(loadMoreFooter);
    }

    /**
     * Asks for page currentPage of userId's posts on behalf of the signed-in user. On failure only
     * a log line is written, and the list and counters stay as they were.
     */
    private void request() {
        HttpManager.getInstance().requestPersonaDynamic(UserConfig.AppSettings.getUserId(), userId, currentPage, new DataCallback() {
            @Override
            public void onSuccess(Object data, String msg, int errorCode, int errorCount) {
                initDynamic((PersonaDynamicRespondList) data);
            }

            @Override
            public void onFail(String msg, int errorCode, int errorCount) {
                LogUtil.d("动态数据:" + msg);
            }
        });
    }

    /**
     * An empty page shows the "no posts" placeholder only when nothing has been loaded yet, and
     * hides it otherwise. A non-empty page 1 replaces the list; later pages append. The adapter is
     * created once, on the first non-empty page, around dataList itself, so later pages need only
     * notifyDataSetChanged.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void initDynamic(PersonaDynamicRespondList data) {
        totalPage = data.getTotalPage();
        currentPage = data.getCurrentPage();
        List<PersonaDynamicRespond> originList = data.getList();
        if (originList.size() == 0) {
            if (dataList.size() == 0) {
                ImageView tipIcon = findViewById(com.zenvivik.jml.R.id.nullIcon);
                TextView tip = findViewById(com.zenvivik.jml.R.id.nullTip);
                View tipBtn = findViewById(com.zenvivik.jml.R.id.nullBtn);
                tipIcon.setImageResource(zyxd.fish.live.R.mipmap.icon_null_home);
                tip.setText(getString(zyxd.fish.live.R.string.dynamic_other_null));
                findViewById(com.zenvivik.jml.R.id.nullLl).setVisibility(View.VISIBLE);
                tipBtn.setVisibility(View.GONE);
            } else {
                findViewById(com.zenvivik.jml.R.id.nullLl).setVisibility(View.GONE);
            }
        } else {
            if (currentPage == 1) {
                dataList.clear();
            }
            // Only non-empty pages advance the counter, so an empty response leaves currentPage at
            // the server's value.
            currentPage++;
            dataList.addAll(originList);
            if (adapter == null) {
                adapter = new PersonaDynamicAdapter(dataList,
                        userId, UserConfig.AppSettings.getResourceUrl(), getVideoCallback(), this,this);
                recyclerView.setAdapter(adapter);
            }
            adapter.notifyDataSetChanged();
        }
    }

    private VideoClickListener getVideoCallback() {
        return DynamicPersonPage.this::playVideo;
    }


    /**
     * A tap on a list video logs a tracking event and opens the path in the full-screen video
     * page.
     */
    private void playVideo(FixedTextureVideoView videoView, String path, int videoH) {
        CommonUtils.trackEvent(ZyBaseAgent.getApplication(), "click_ViewV_InUserMomentsList");
        VideoPageManager.getInstance().start(ZyBaseAgent.getActivity(), path);
    }

    /**
     * 0:停止滚动
     * 1:开始辣滚动
     * 2:正在滚动
     */
    private void scrollListener() {
        // Work happens only when scrolling becomes idle. Child i of the layout manager maps to
        // adapter position firstVisible + i. Each child with a video view is tested against a
        // window on screen; the first child inside it that is not already handled starts playing,
        // and children outside it are reset.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    int minPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    int maxPosition = linearLayoutManager.findLastVisibleItemPosition();
                    int currentChildCount = maxPosition - minPosition;
                    int currentPosition = minPosition - 1;
                    boolean isHaveVisibleItem = false;
                    LogUtil.d("视频状态 min:" + minPosition + " max:" + maxPosition);
                    // Cleared before the scan so that, going from top to bottom, the first item
                    // that qualifies is the one started.
                    isPlayVideo = false;
                    for (int i = 0; i <= currentChildCount; i++) {
                        currentPosition++;
                        ViewGroup itemView = (ViewGroup) linearLayoutManager.getChildAt(i);
                        if (itemView == null) {
                            LogUtil.d("视频状态 当前视图等于1 nuLL" + currentPosition);
                            continue;
                        }
                        FixedTextureVideoView videoView = itemView.findViewById(zyxd.fish.live.R.id.dynamicPersonVideoIv);
                        if (videoView == null) {
                            LogUtil.d("视频状态 当前视图等于2 nuLL" + currentPosition);
                            continue;
                        }
                        // The item's top, measured below the status bar, must lie between minus
                        // half its height and screen height minus status bar minus half its
                        // height. With height 600, screen 2000 and status bar 50, the top must
                        // fall within -300 to 1650, so at least half of the item is on screen.
                        int itemMinPosition = -(itemView.getMeasuredHeight() / 2);
                        int[] location = new int[2];
                        itemView.getLocationOnScreen(location);
                        int itemCurrentPosition = location[1] - CommonUtils.getStatusBarHeight(DynamicPersonPage.this);
                        int itemMaxPosition = AppUtils.getHeightPx(DynamicPersonPage.this)
                                - CommonUtils.getStatusBarHeight(DynamicPersonPage.this)
                                - (itemView.getMeasuredHeight() / 2);

                        LogUtil.d("视频状态位置：" + itemCurrentPosition + " 最大位置：" + itemMaxPosition
                                + " 高：");
                        if (itemCurrentPosition >= itemMinPosition && itemCurrentPosition <= itemMaxPosition) {
                            // If the adapter already marks this position as playing, the whole
                            // scan stops and nothing further is changed.
                            if (adapter.isPlaying(currentPosition)) {
                                LogUtil.d("视频状态 第一项视频正在播放");
                                return;
                            }

                            // The item already recorded as playing is still in view: it is made
                            // visible and marked again without restarting playback.
                            if (currentPosition == playPosition) {
                                isPlayVideo = true;
                                videoView.setVisibility(View.VISIBLE);
                                LogUtil.d("视频状态：视频正在播放");
                                adapter.setPlaying(playPosition);
                                return;
                            }

                            // Another item already started during this scan, so this one is only
                            // marked, keeping a single video.
                            if (isPlayVideo) {
                                LogUtil.d("视频状态：视频已经加载播放");
                                adapter.setPlaying(playPosition);
                                return;
                            }

                            if (dataList != null && currentPosition < dataList.size()) {
                                PersonaDynamicRespond dynamic = dataList.get(currentPosition);
                                if (dynamic != null) {
                                    playPosition = currentPosition;
                                    LogUtil.d("视频状态：加载播放新视频");
                                    adapter.setPlaying(playPosition);
                                    playMyVideo(itemView, videoView,
                                            dynamic, adapter.getVideoSize()[0], adapter.getVideoSize()[1]);
                                }
                            }
                        } else {
                            // Leaving the window stops playback only when this was the playing
                            // item; every item outside the window is reset in the adapter.
                            if (playPosition == currentPosition) {
                                playPosition = -1;
                                isPlayVideo = false;
                                closeVideo();
                            }
                            adapter.resetItem(currentPosition);
                        }
                        // Set only for children that have a video view and reach this point; if
                        // none do, the playing video is stopped below.
                        isHaveVisibleItem = true;
                    }
                    if (!isHaveVisibleItem) {
                        playPosition = -1;
                        isPlayVideo = false;
                        closeVideo();
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
    }

    /**
     * playPosition is the adapter position of the playing item, or -1 when none. The weak
     * references do not keep recycled item views from being collected.
     */
    private int playPosition = -1;
    private WeakReference<FixedTextureVideoView> videoRef;
    private WeakReference<FrameLayout> videoBgContainerRef;
    private boolean isPlayVideo;

    /**
     * Pauses, releases and hides the video, then shows its background container again. Both
     * references are dropped, so a second call does nothing.
     */
    private void closeVideo() {
        if (videoRef != null) {
            FixedTextureVideoView videoView = videoRef.get();
            if (videoView != null) {
                isPlayVideo = false;
                videoView.pause();
                videoView.release();
                videoView.setVisibility(View.GONE);
            }
            videoRef.clear();
            videoRef = null;
        }

        if (videoBgContainerRef != null) {
            FrameLayout videoBgContainer = videoBgContainerRef.get();
            if (videoBgContainer != null) {
                videoBgContainer.setVisibility(View.VISIBLE);
            }
            videoBgContainerRef.clear();
            videoBgContainerRef = null;
        }
    }

    /**
     * The previous video is closed first. The references and isPlayVideo are set before the player
     * check, so when VideoPlayerManager has no player this returns without playing while the item
     * still counts as the current one. The video URL is built from the first entry of the post's
     * picList.
     */
    private void playMyVideo(View itemView, FixedTextureVideoView videoView,
                             PersonaDynamicRespond dynamic, int videoW, int videoH) {
        closeVideo();
        isPlayVideo = true;
        FrameLayout videoBgContainer = itemView.findViewById(zyxd.fish.live.R.id.dynamicPersonVideoBgContainer);
        if (videoBgContainer != null) {
            videoBgContainerRef = new WeakReference<>(videoBgContainer);
        }
        videoRef = new WeakReference<>(videoView);
        if (VideoPlayerManager.getInstance().getPlayer(this) == null) {
            return;
        }
        String path = getPicUrl((String) dynamic.getPicList().get(0));
        LogUtil.d("可见的第一个视图:" + path);
        VideoPlayerManager.getInstance().play(this, videoView, path, getVideoCallback(),
                videoW, videoH, videoBgContainer);
    }

    /**
     * Prefixes a relative path with the configured resource base, or with ImageUrlUtils' default
     * base when none is configured. For example, "a/b.mp4" becomes base + "a/b.mp4".
     */
    private String getPicUrl(String url) {
        if (TextUtils.isEmpty(UserConfig.AppSettings.getResourceUrl())) {
            url = ImageUrlUtils.getDefaultResourceUrl(ZyBaseAgent.getApplication()) + url;
        } else {
            url = UserConfig.AppSettings.getResourceUrl() + url;
        }
        LogUtil.d("加载的图片哈哈哈:" + url);
        return url;
    }

    /**
     * Sends a like change for toId on behalf of the signed-in user through the presenter, which
     * initView must already have attached.
     */
    @Override
    public void onUpdate(Long id, String toId, int isLike) {
        homePresenter.likeDynamic(new likeDynamicRequest(UserConfig.AppSettings.getUserId(),toId,isLike));
    }

    @Override
    public void initData() {

    }
}
