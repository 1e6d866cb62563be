/*
 * Shows the signed-in user's own posts in a paged, pull-to-refresh list. It also shows an upload
 * status banner after publishing, and auto-plays the video of the item in view once scrolling
 * stops. initView attaches the presenter, builds the list and refresh layout, then request()
 * fetches page currentPage; initDynamic merges each response into dataList and creates the adapter
 * once. publishDynamic opens SendActivity, and onActivityResult drives the banner from the result
 * code while onResume reloads page 1 after a publish. The scroll listener chooses the visible
 * video item and tracks it in playPosition and isPlayVideo; playMyVideo and closeVideo swap the
 * weak references to the playing view and its cover.
 */
package zyxd.fish.live.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.g.a.a.a.a_2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import zyxd.fish.live.R;
import zyxd.fish.live.adapter.DynamicPersonaAdapter;
import zyxd.fish.live.base.BaseActivity;
import zyxd.fish.live.callback.BaseView;
import zyxd.fish.live.callback.DataCallback;
import zyxd.fish.live.callback.OnItemRemovedCallback;
import zyxd.fish.live.callback.VideoClickListener;
import zyxd.fish.live.config.UserConfig;
import zyxd.fish.live.video.VideoPlayerManager;
import zyxd.fish.live.request.DynamicDataManager;
import zyxd.fish.live.mvp.contract.HomeContract;
import zyxd.fish.live.mvp.presenter.HomePresenter;
import zyxd.fish.live.ui.view.FixedTextureVideoView;
import zyxd.fish.live.utils.CommonUtils;
import zyxd.fish.live.utils.ImageUrlUtils;
import zyxd.fish.live.utils.LoadMoreFooter;

public class DynamicMinePage extends BaseActivity implements BaseView, HomeContract.OnLikeListener {
    /**
     * refresh is set true on pull-to-refresh and false on load-more; update is set by
     * publishDynamic and consumed once in onResume to reload from page 1.
     */
    private boolean refresh, update;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * After each successful load, currentPage holds the next page to ask for, because initDynamic
     * takes the page number from the response and adds one; totalPage is the page count from the
     * last response.
     */
    private int totalPage = 0, currentPage = 1;
    /**
     * True once a video has been chosen for playback in the current scroll pass or by playMyVideo;
     * closeVideo resets it.
     */
    private boolean isPlayVideo;
    private List<PersonaDynamicRespond> dataList = new ArrayList<>();
    /**
     * Adapter position of the item whose video is playing, or -1 when none is.
     */
    private int playPosition = -1;

    /**
     * 弱引用工具类 防止内存泄漏
     */
    private WeakReference<FixedTextureVideoView> videoRef;
    /**
     * Holds the cover container hidden while a video plays; closeVideo makes it visible again and
     * then drops both references.
     */
    private WeakReference<FrameLayout> videoBgContainerRef;
    private DynamicPersonaAdapter adapter;

    private ProgressBar dynamic_nine_probar;
    private TextView dynamic_upload_text, dynamic_upload_text2;
    private ImageView dynamic_upload_img, dynamic_upload_close;
    private LinearLayout dynamic_top, emptyView;
    /**
     * True while the upload progress animation is advancing; the first timer finish clears it, so
     * the second finish hides the banner instead of updating it again.
     */
    boolean sendpd = true;
    /**
     * Tick counter fed straight into the progress bar, reset to 0 at the start of each upload
     * animation.
     */
    int time = 0;
    private HomePresenter homePresenter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.dynamic_mine_layout;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The presenter is attached first because onUpdate forwards like actions to it.
        homePresenter = new HomePresenter();
        homePresenter.attachView(this);

        initTitle();
        // initRecycleView must run before initRefreshLayout, since initRefreshLayout calls
        // scrollListener, which adds a listener to recyclerView.
        initRecycleView();
        initRefreshLayout();
        initPublicDynamic();
        dynamic_nine_probar = findViewById(R.id.dynamic_nine_probar);
        dynamic_upload_text = findViewById(R.id.dynamic_upload_text);
        dynamic_upload_text2 = findViewById(R.id.dynamic_upload_text2);
        dynamic_upload_img = findViewById(R.id.dynamic_upload_img);
        dynamic_upload_close = findViewById(R.id.dynamic_upload_close);
        dynamic_top = findViewById(R.id.dynamic_top);
        // First load uses currentPage, which starts at 1.
        request();
        dynamic_upload_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dynamic_top.setVisibility(View.GONE);
            }
        });
        emptyView = findViewById(R.id.nullView);
    }

    @Override
    public void start() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from SendActivity after publishDynamic reloads page 1 so the new post appears
        // at the top of a fresh list.
        if (update) {
            update = false;
            currentPage = 1;
            request();
        }
    }

    private void initTitle() {
        CommonUtils.initTitleBar(this, "我的动态", 0, true, back -> finish());
    }

    private void initPublicDynamic() {
        // The click passes publishDynamic as a method reference to a_2.a, together with the camera
        // and storage permission names.
        findViewById(R.id.createDynamic).setOnClickListener(view -> a_2.a(this, this::publishDynamic, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE));
    }

    /**
     * 发布动态
     */
    private void publishDynamic() {
        CommonUtils.reportEvent(this, "click_SendMoments_InMyMomentsList");
        // Blocks a second publish while the banner still shows the in-progress text set in
        // onActivityResult.
        if ("正在发布中".equals(AppUtils.getStringByTv(dynamic_upload_text))) {
            CommonUtils.showToast(this, "当前动态正在发布中，请稍后");
            return;
        }
        // Marks the list for reload in onResume and re-arms the banner animation flag before
        // SendActivity opens.
        update = true;
        sendpd = true;
        // Request code 100 is not checked in onActivityResult, which branches only on the result
        // code.
        startActivityForResult(new Intent(this, SendActivity.class), 100);
    }


    private void initRecycleView() {
        // Guard keeps repeated calls from looking the view up and replacing its layout manager
        // again.
        if (recyclerView != null) return;
        recyclerView = findViewById(com.zenvivik.jml.R.id.dynamicPersonaRecycler);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(ZyBaseAgent.getActivity(), RecyclerView.VERTICAL, false));
    }

    private void initRefreshLayout() {
        if (refreshLayout != null) return;
        LoadMoreFooter loadMoreFooter = new LoadMoreFooter(this);
        loadMoreFooter.setNoMore(false);

        refreshLayout = findViewById(com.zenvivik.jml.R.id.dynamicPersonaRefresh);
        // Pull-to-refresh restarts at page 1; the refresh indicator closes after a fixed 1000 ms
        // whether or not the request has returned.
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            currentPage = 1;
            refresh = true;
            request();
            refreshLayout1.finishRefresh(1000);
        }); //下拉刷新
        // currentPage already points at the next page. For example, with totalPage 3, loading page
        // 3 leaves currentPage at 4, so 4 <= 3 fails and the footer is marked as having no more.
        refreshLayout.setOnLoadMoreListener(refreshLayout1 -> {
            refreshLayout1.finishLoadMore(500);
            refresh = false;
            LogUtil.d("当前下拉的页码数:" + currentPage + " 总页码：" + totalPage);
            if (currentPage <= totalPage) {
                // 小于等于，继续加载
                request();
                loadMoreFooter.setNoMore(false);
            } else {
                // 标记已经到底
                loadMoreFooter.setNoMore(true);
                LogUtil.d("首页数据 没有更多了");
            }
        }); // 上拉加载
        scrollListener();
        loadMoreFooter.setNoMore(false);
        refreshLayout.setRefreshFooter(loadMoreFooter);
    }

    private void request() {
        // Requests one page of the current user's posts. On failure it only logs, leaving dataList
        // and the paging state unchanged.
        DynamicDataManager.getInstance().requestMyDynamicList(UserConfig.appSettings.getUserId(), currentPage, new DataCallback() {
            @Override
            public void onSuccess(Object obj, String endTime, int retCode, int expire) {
                initDynamic((PersonaDynamicRespondList) obj);
            }

            @Override
            public void onFail(String errorMsg, int errorCode, int tag) {
                LogUtil.d("动态数据:" + errorMsg);
            }
        });
    }

    /**
     * 加载动态
     **/
    private void initDynamic(PersonaDynamicRespondList data) {
        // The page number in the response replaces currentPage, so paging follows what the server
        // returned rather than what was asked for.
        totalPage = data.getC();
        currentPage = data.getB();
        List<PersonaDynamicRespond> personaDynamicResponds = data.getA();

        // A response for page 1 clears the list so a refresh replaces the content rather than
        // appending. For example, page 1 clears, adds its items, and leaves currentPage at 2.
        if (currentPage == 1) {
            dataList.clear();
        }
        currentPage++;
        dataList.addAll(personaDynamicResponds);
        LogUtil.d("媒体信息，个数：" + personaDynamicResponds.size() + "  allSize:" + dataList.size());

        // The empty view is toggled from the merged list size, not from the size of the page just
        // received.
        if (dataList.size() <= 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
        // The adapter is created only on the first successful load with dataList, the image base
        // URL, the user id, the removal and video callbacks and this page; later loads only notify
        // it.
        if (adapter == null) {
            // 初始化adapter
            adapter = new DynamicPersonaAdapter(dataList, UserConfig.appSettings.getImageBaseUrl(), UserConfig.appSettings.getUserId(), msgCallback(), getVideoCallback(), this,this);
            recyclerView.setAdapter(adapter);
        }
        adapter.notifyDataSetChanged();
    }

    public void getHelloCfgSuccess(HelloCfgList bean) {

    }

    public void getImSigSuccess(ImSig bean) {

    }

    public void getdynamicPlazaSuccess(PersonaDynamicRespondList bean) {

    }

    @Override
    public void getbannerListSuccess(bannerList list, int result) {

    }

    public void getHelloCfgV2Success(HelloCfgList bean) {

    }

    public void getrefreshHelloSuccess(refreshHello bean) {

    }

    public void getsyncUserStartAppSuccess(refreshHello bean) {

    }

    public void getQuickAccostUserSuccess(QuickAccostUserResult result) {

    }

    public void getVideoEffectCfgSuccess(HelloCfgList bean) {

    }

    public void getrefreshVideoEffectSuccess(refreshHello bean) {

    }

    @Override
    public void showError(int errorCode, int status, String errorMsg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    public void followSuccess() {

    }

    @Override
    public void uploadHeartFail() {

    }

    /**
     * 删除动态后的回调
     **/
    private OnItemRemovedCallback msgCallback() {
        // Removes the item at the reported position only when it is in range, refreshes the list,
        // then scrolls to the item before it. For example, removing position 3 of 5 leaves 4
        // items, and 4 > 2 scrolls to 2. An emptied list shows the empty view.
        return position -> {
            if (dataList != null) {
                if (dataList.size() > position) {
                    dataList.remove(position);
                    adapter.notifyDataSetChanged();
                    if (dataList.size() > position - 1) {
                        if (recyclerView != null) {
                            recyclerView.scrollToPosition(position - 1);
                        }
                    }
                }

                if (dataList.size() <= 0) {
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        };
    }

    /**
     * 视频回调
     */
    private VideoClickListener getVideoCallback() {
        // The same method reference is given to the adapter and to VideoPlayerManager.play, so
        // both route clicks to playVideo.
        return this::playVideo;
    }

    /**
     * 播放动态视频
     **/
    private void playVideo(FixedTextureVideoView view, String videoUrl, int currentDynamicId) {
        LogUtil.d("视频链接：" + videoUrl);
        CommonUtils.reportEvent(ZyBaseAgent.getApplication(), "click_ViewV_InMyMomentsList");
        LogUtil.logLogic("播放动态视频");
        // Opens the full-screen video page for the URL on the activity obtained from ZyBaseAgent.
        VideoPageManager.getInstance().start(ZyBaseAgent.getActivity(), videoUrl);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 with an Intent starts the publishing animation; 102 shows the failure state. Any
        // other result leaves the banner as it was.
        if (resultCode == 101) {
            if (data != null) {
                sendpd = true;
                dynamic_top.setVisibility(View.VISIBLE);
                time = 0;
                dynamic_upload_img.setImageResource(R.mipmap.upload_ic);
                dynamic_upload_text.setTextColor(Color.parseColor("#999999"));
                dynamic_upload_text.setText("正在发布中");
                dynamic_nine_probar.setProgress(0);
                // 500 ms at 5 ms intervals gives at most about 100 ticks, so time climbs toward
                // the 100 used for a finished bar.
                new CountDownTimer(500, 5) {
                    @Override
                    public void onTick(long l) {
                        Log.e("dynaaa", "" + l);
                        if (sendpd) {
                            time++;
                            dynamic_nine_probar.setProgress(time);
                        }
                    }

                    @Override
                    public void onFinish() {
                        // sendtype 2 selects the "uploaded, awaiting review" state, and any other
                        // value the "published" state. Each then restarts this same timer via
                        // this.start(). On that second run sendpd is false, so ticks no longer
                        // move the bar and the finish hides the banner about 500 ms later.
                        if (data.getIntExtra("sendtype", 0) == 2) {
                            if (sendpd) {
                                sendpd = false;
                                dynamic_upload_img.setImageResource(R.mipmap.upload_success_icon);
                                dynamic_upload_text.setTextColor(Color.parseColor("#FF6A6A"));
                                dynamic_upload_text.setText("上传成功,等待审核");
                                dynamic_nine_probar.setProgress(100);
                                this.start();
                            } else {
                                dynamic_top.setVisibility(View.GONE);
                            }
                        } else {
                            if (sendpd) {
                                sendpd = false;
                                dynamic_upload_img.setImageResource(R.mipmap.upload_success);
                                dynamic_upload_text.setTextColor(Color.parseColor("#999999"));
                                dynamic_upload_text.setText("发布成功");
                                dynamic_nine_probar.setProgress(100);
                                this.start();
                            } else {
                                dynamic_top.setVisibility(View.GONE);
                            }
                        }
                    }
                }.start();
            }
        } else if (resultCode == 102) {
            // The failure state shows the retry label and the close button, with the bar filled.
            dynamic_top.setVisibility(View.VISIBLE);
            dynamic_upload_img.setImageResource(R.mipmap.upload_err);
            dynamic_upload_text.setText("发布失败");
            dynamic_upload_text2.setText("重发");
            dynamic_upload_text2.setVisibility(View.VISIBLE);
            dynamic_upload_close.setVisibility(View.VISIBLE);
            dynamic_nine_probar.setProgress(100);
        }
    }


    /**
     * 自动播放
     **/
    private void scrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // The playable item is only re-evaluated once scrolling stops.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                        int firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                        int lastItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                        // childCount is one less than the number of visible items, hence the
                        // inclusive loop. currentPosition starts one before the first visible
                        // position and is advanced at the top of each pass, so it tracks the
                        // adapter position of child i.
                        int childCount = lastItemPosition - firstItemPosition;
                        int currentPosition = firstItemPosition - 1;
                        isPlayVideo = false;
                        boolean hasVideo = false;
                        for (int i = 0; i <= childCount; i++) {
                            currentPosition++;
                            ViewGroup view = (ViewGroup) linearLayoutManager.getChildAt(i);
                            if (view == null) {
                                continue;
                            }
                            FixedTextureVideoView videoView = view.findViewById(R.id.dynamicMineVideoIv);
                            if (videoView != null) {
                                hasVideo = true;
                                /*** 条目顶部距离父控件顶部 */
                                int topValue = -(view.getMeasuredHeight() / 2);
                                /** 获取条目属性信息 */
                                int[] location = new int[2];
                                view.getLocationOnScreen(location);
                                /** 条目距离顶部距离 */
                                int y1 = location[1] - CommonUtils.getStatusBarHeight(DynamicMinePage.this);
                                /** 当前屏幕宽高和可见条目宽高的差值 */
                                int y2 = AppUtils.getHeightPx(DynamicMinePage.this) - CommonUtils.getStatusBarHeight(DynamicMinePage.this) - view.getMeasuredHeight() / 2;
                                if ((y1 >= topValue) && (y1 <= y2)) {
                                    // If the adapter already reports this item as playing, the
                                    // whole scan ends here and nothing else changes.
                                    if (adapter.isPlaying(currentPosition)) {
                                        LogUtil.d("视频状态 第一项视频正在播放");
                                        return;
                                    }
                                    // Same item as the last chosen one: it stays playing, its
                                    // video view is shown and the adapter is told it is playing
                                    // again.
                                    if (currentPosition == playPosition) {
                                        // 播放的是同一个视频链接，即目标播放视频正好是上一个视频
                                        isPlayVideo = true;
                                        videoView.setVisibility(View.VISIBLE);
                                        LogUtil.d("视频状态：视频正在播放");
                                        adapter.markPlaying(playPosition);
                                        return;
                                    } else if (isPlayVideo) {
                                        // 目标视频已经播放
                                        LogUtil.d("视频状态：视频已经加载播放");
                                        adapter.markPlaying(playPosition);
                                        return;
                                    } else {
                                        // 加载视频链接，准备播放
                                        if (dataList != null && currentPosition < dataList.size()) {
                                            PersonaDynamicRespond respond = dataList.get(currentPosition);
                                            if (respond == null) continue;
                                            // The position is recorded before playMyVideo so later
                                            // passes recognise this item as the current one.
                                            playPosition = currentPosition;
                                            LogUtil.d("视频状态：加载播放新视频");
                                            adapter.markPlaying(playPosition);
                                            playMyVideo(view, videoView, respond, adapter.getVideoSize()[0], adapter.getVideoSize()[1]);
                                        }
                                    }
                                } else {
                                    // An item outside the range stops the player only if it is the
                                    // one playing; the adapter is told it stopped either way.
                                    if (playPosition == currentPosition) {
                                        // 视频结束播放
                                        playPosition = -1;
                                        isPlayVideo = false;
                                        closeVideo();
                                    }
                                    adapter.markStopped(currentPosition);
                                }
                            }
                        }
                        // With no video item among the visible children, any playing video is
                        // stopped and the tracking state is cleared.
                        if (!hasVideo) {
                            // 视频结束播放
                            playPosition = -1;
                            isPlayVideo = false;
                            closeVideo();
                        }
                    }
                }
            }
        });
    }

    /**
     * 关闭视频
     **/
    private void closeVideo() {
        // 关闭视频
        if (videoRef != null) {
            FixedTextureVideoView videoView = videoRef.get();
            if (videoView != null) {
                isPlayVideo = false;
                videoView.pause();
                videoView.resetPlayer();
                videoView.setVisibility(View.GONE);
            }
            videoRef.clear();
            videoRef = null;
        }
        // 打开图片封面
        if (videoBgContainerRef != null) {
            FrameLayout bgContainer = videoBgContainerRef.get();
            if (bgContainer != null) {
                bgContainer.setVisibility(View.VISIBLE);
            }
            videoBgContainerRef.clear();
            videoBgContainerRef = null;
        }
    }

    /**
     * 播放视频
     **/
    private void playMyVideo(View view, FixedTextureVideoView videoView, PersonaDynamicRespond respond, int videoWidth, int videoHeight) {
        // Any previous video is closed first so only one item plays at a time.
        closeVideo();

        isPlayVideo = true;
        FrameLayout videoBgContainer = view.findViewById(R.id.dynamicMineVideoBgContainer);
        if (videoBgContainer != null) {
            videoBgContainerRef = new WeakReference<>(videoBgContainer);
        }
        videoRef = new WeakReference<>(videoView);

        // Return if the player manager has no player for this activity
        if (VideoPlayerManager.getInstance().getPlayer(this) == null) {
            return;
        }
        // Requires respond.getD() to be non-empty, since its first element is read without a
        // check; that element becomes the cover URL.
        String picUrl = getPicUrl(respond.getD().get(0));
        LogUtil.d("可见的第一个视图:" + picUrl);
        // 播放视频
        VideoPlayerManager.getInstance().play(this, videoView, picUrl, getVideoCallback(), videoWidth, videoHeight, videoBgContainer);

    }

    private String getPicUrl(String url) {
        String urlPic;
        // With no image base URL configured, the default image URL from ImageUrlUtils is used as
        // the prefix instead.
        if (TextUtils.isEmpty(UserConfig.appSettings.getImageBaseUrl())) {
            urlPic = ImageUrlUtils.getDefaultImageUrl(ZyBaseAgent.getApplication()) + url;
        } else {
            urlPic = UserConfig.appSettings.getImageBaseUrl() + url;
        }
        LogUtil.d("加载的图片哈哈哈:" + urlPic);
        return urlPic;
    }

    @Override
    public void onUpdate(Long type, String id, int action) {
        // Forwards a like action to the presenter with the current user id, the post id and the
        // action code.
        homePresenter.likeDynamic(new likeDynamicRequest(UserConfig.appSettings.getUserId(),id, action));
    }
}
