/*
 * Shows a feed of posts in a pull-to-refresh list. Its empty and retry panel logic matches the
 * liked-users tab, and it also feeds targeted recommendations into the list helper. initView sets
 * up the data source and DynamicSquareHelper, then the RecyclerView, then the SmartRefreshLayout;
 * at the end of that setup it calls helper.setView, where the liked tab calls loadData. Each
 * successful refresh of the data source calls startTargetedRecommend, which creates a recommend
 * job the first time and passes its user list to the helper. checkDataResult also schedules a
 * DYNAMIC_SQUARE check event two seconds later.
 */
package zyxd.fish.live.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callenia.baselibrary.base.BaseSimpleFragment;
import com.callenia.baselibrary.event.DynamicClickEvent;
import com.callenia.baselibrary.event.NetworkChangeEvent;
import com.callenia.baselibrary.eventbus.EventUpdateEmpty;
import com.callenia.baselibrary.manager.MyLinearLayoutManager;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.SoundPoolUtils;
import com.callenia.baselibrary.utils.UpdateEmptyPage;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.callenia.baselibrary.view.ScrollFooterView;
import com.callenia.baselibrary.view.ScrollHeaderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenvivik.jml.R;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zyxd.fish.live.data.DynamicTabSquareAdapterData;
import zyxd.fish.live.data.HomePageData;
import zyxd.fish.live.manager.InitConfig;
import zyxd.fish.live.manager.TargetedRecommendFactory;
import zyxd.fish.live.manager.TargetedRecommendMoments;
import zyxd.fish.live.ui.activity.HomePage;
import zyxd.fish.live.utils.HomeInit;
import zyxd.fish.live.utils.NetUtil;
import zyxd.fish.live.utils.TuiRouterLeakCleaner;

/**
 动态-广场
 */
public class DynamicTabSquareFra extends BaseSimpleFragment {

    private final String TAG = "DynamicTabSquareFra_";

    private TextView clickRefreshView;  // 点击刷新
    private RecyclerView recyclerView; // 列表
    private DynamicSquareHelper helper; // 广场助手
    private DynamicTabSquareAdapterData dataHelper; // 获取广场数据

    private SmartRefreshLayout refreshLayout; // 下拉刷新加载更多
    /**
     * Created on the first successful refresh. It stays null when the factory returns none, and
     * then recommendations are skipped.
     */
    private TargetedRecommendMoments targetedRecommend;
    private View emptyBgView;

    /**
     * Clears the view references so that initView rebinds them to the new hierarchy. helper and
     * dataHelper are kept.
     */
    @Override
    public void initViews(View view) {
        clickRefreshView = null;
        recyclerView = null;
        refreshLayout = null;
        emptyBgView = null;

        DynamicSquareManager.recycleRes();

        initView(view);
    }

    /**
     * helper and dataHelper are created once, after DynamicSquareManager.recycleRes, and the
     * helper is registered with the manager.
     */
    private void initHelper() {
        if (helper == null) {
            DynamicSquareManager.recycleRes();
            dataHelper = new DynamicTabSquareAdapterData();
            helper = new DynamicSquareHelper(dataHelper);
            DynamicSquareManager.setHelper(helper);
        }
        // The refresh-success callback is set on every call, not only when the pair is created, so
        // each initView re-attaches startTargetedRecommend to the current data source.
        if (dataHelper != null) {
            dataHelper.setRefreshSuccessCallback(this::startTargetedRecommend);
        }
    }

    /**
     * Only calls super. Unlike the liked tab, this does not re-initialize views on resume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    // 初始化页面控件
    public void initView(View rootView) {
        if (rootView == null) {
            rootView = getView();
            if (rootView == null) return;
        }

        // Must run before initRefreshLayout, which calls helper.setView and helper.playVideo.
        initHelper();

        if (clickRefreshView == null)
            clickRefreshView = rootView.findViewById(R.id.homeClickRefresh);

        initRecycleView(rootView);
        initRefreshLayout(rootView);
        initEmptyBgView(rootView);
    }

    private void initEmptyBgView(View rootView) {
    }

    private void initRecycleView(View rootView) {
        if (recyclerView != null) return;

        recyclerView = rootView.findViewById(R.id.dynamicPersonaRecycler);
        switch (InitConfig.UI_TYPE) {
            case UI9:
            case UI15:
            case UI16:
                recyclerView.setBackgroundResource(R.drawable.threexdjy_corner_bg_radius16_top_ffffff);
                break;
            default:
                break;
        }
        // The item animator is not changed here, so the list keeps its default animator.
        recyclerView.setLayoutManager(new MyLinearLayoutManager(getContext(),
                RecyclerView.VERTICAL, false));
    }

    // 初始上拉刷新下拉加载
    private void initRefreshLayout(View rootView) {
        // Guard: the listeners and helper calls below run once per bound view.
        if (refreshLayout != null) return;

        initHelper();

        refreshLayout = rootView.findViewById(R.id.dynamicPersonaRefresh);
        ScrollHeaderView scrollHeader = new ScrollHeaderView(getContext());
        ScrollFooterView scrollFooter = new ScrollFooterView(getContext());
        refreshLayout.setRefreshHeader(scrollHeader, -1, 150);
        refreshLayout.setRefreshFooter(scrollFooter, -1, 200);

        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Requested before the network check, so the header closes after 500 ms even when no
            // refresh starts.
            refreshLayout.finishRefresh(500); // 结束刷新 500毫秒延迟

            if (!NetUtil.isConnect()) return;

            if (dataHelper != null) {
                dataHelper.getRefresh(); // 刷新
            }
        });

        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.finishLoadMore(500);// 结束加载更多 500毫秒延迟

            if (!NetUtil.isConnect()) return;

            if (dataHelper == null) {
                return;
            }

            // An empty list turns load-more into a full refresh. Otherwise both footer flags get
            // !hasMOre, and a page is fetched only while hasMOre is true. Example: when hasMOre is
            // false, the footer is marked as having no more data and getMore is not called.
            List dataList = dataHelper.getDataList();
            if (dataList == null || dataList.size() == 0) {
                if (dataHelper != null) {
                    dataHelper.getRefresh();
                }
            } else {
                if (dataHelper != null) {
                    boolean hasMOre = dataHelper.hasMOre();
                    scrollFooter.setNoMoreData(!hasMOre);
                    scrollFooter.setNoMore(!hasMOre);
                    if (hasMOre) {
                        dataHelper.getMore();
                    }
                }
            }
        });

        // Gives the helper the root view, then hands refreshLayout and recyclerView to it for
        // video playback.
        helper.setView(rootView);
        helper.playVideo(refreshLayout, recyclerView);

    }

    @Override
    public int attachLayoutRes() {
        return R.layout.threexdjy_fragment_dynamic_square;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onDestroy() {
        // Clears TuiRouterLeakCleaner state for this fragment before super.onDestroy, then
        // releases the SoundPoolUtils instance.
        TuiRouterLeakCleaner.clear(this);
        super.onDestroy();
        SoundPoolUtils.getInstance(false, false).release();
    }

    // 无网络时点击刷新
    @Override
    public void checkDataResult() {
        super.checkDataResult();

        // Posted before any early return, so every call sends the DYNAMIC_SQUARE check event 2000
        // ms later, including each retry tap.
        ZyBaseAgent.HANDLER.postDelayed(new Runnable() {
            @Override
            public void run() {
                AppUtils.sendCheckDataEvent(UpdateEmptyPage.DYNAMIC_SQUARE);
            }
        }, 2000);

        View rootView = getView();
        if (rootView == null) return;

        if (dataHelper == null) return;

        View emptyContainer = rootView.findViewById(R.id.emptyContainer);
        List list = dataHelper.getDataList();
        if (list != null && list.size() > 0) {
            emptyContainer.setVisibility(View.GONE);
            return;
        }

        // Cached items hide the panel and trigger a reload through the helper, unless HomePage is
        // finishing. The method returns here even if helper or recyclerView is null.
        List cacheList = dataHelper.getCache();
        if (cacheList != null && cacheList.size() > 0) {
            if (helper != null && recyclerView != null) {
                emptyContainer.setVisibility(View.GONE);
                HomePage page = HomePageData.getPage();
                if (!AppUtils.isPageFinish(page)) {
                    helper.loadData(page, rootView, recyclerView);
                }
            }
            return;
        }

        if (NetUtil.isConnect()) {
            if (helper != null && recyclerView != null) {
                HomePage page = HomePageData.getPage();
                if (!AppUtils.isPageFinish(page)) {
                    helper.loadData(page, rootView, recyclerView);
                }
            }
        } else {
            retryDataResult(rootView);// 显示重试
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDataResult(EventUpdateEmpty event) {

        // Only DYNAMIC_SQUARE events are handled; this tab has no refresh-only page.
        if (event.getPage() != UpdateEmptyPage.DYNAMIC_SQUARE) {
            return;
        }

        View rootView = getView();
        if (rootView == null) {
            return;
        }

        View emptyContainer = rootView.findViewById(R.id.emptyContainer);
        ImageView emptyIcon = emptyContainer.findViewById(R.id.emptyIcon);
        TextView emptyTips = emptyContainer.findViewById(R.id.emptyTips);
        TextView emptyButton = emptyContainer.findViewById(R.id.emptyButton);

        if (dataHelper == null) return;

        if (helper == null) return;

        // The panel stays hidden if either the helper's list or the data source's list has items.
        List list = helper.getDataList();
        if (list != null && list.size() > 0) {
            emptyContainer.setVisibility(View.GONE);
            return;
        }

        List cacheList = dataHelper.getDataList();
        if (cacheList != null && cacheList.size() > 0) {
            emptyContainer.setVisibility(View.GONE);
            return;
        }

        if (NetUtil.isConnect()) {
            emptyButton.setVisibility(View.GONE);
            emptyTips.setText("现在还没有动态哦，发布你的第一条动态和朋友们打个招呼吧～");
            // When the love-story or topic entry is shown, the panel gets new wrap-content
            // FrameLayout params with a 240 dp top margin, converted by AppUtils.dip2px. These
            // params are not reset when neither entry is shown, so the margin remains on later
            // calls.
            if (HomeInit.showLoveStory() || HomeInit.showTopicEnter()) {
                ViewGroup.MarginLayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, AppUtils.dip2px(240.0F), 0, 0);
                emptyContainer.setLayoutParams(layoutParams);
            }
            emptyIcon.setImageResource(R.mipmap.threexdjy_common_empty_home_ic);
            emptyContainer.setVisibility(View.VISIBLE);
        } else {
            // 显示重试
            retryDataResult(rootView);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void autoCheckDataResult(NetworkChangeEvent event) { // 自动有网络时根据需要刷新数据

        View rootView = getView();

        if (rootView == null) {
            return;
        }

        // The cache is not checked here. With no live items it loads when online, or shows retry
        // when offline.
        View emptyContainer = rootView.findViewById(R.id.emptyContainer);
        if (dataHelper != null) {
            //无数据 说明没有加载过也要重新加载
            List dataList = dataHelper.getDataList();
            if (dataList != null && dataList.size() > 0) {
                emptyContainer.setVisibility(View.GONE);
                return;
            }
        }

        if (NetUtil.isConnect()) {
            if (helper != null && recyclerView != null) {
                HomePage page = HomePageData.getPage();
                if (!AppUtils.isPageFinish(page)) {
                    helper.loadData(page, rootView, recyclerView);
                }
            }
        } else {
            // 显示重试
            retryDataResult(rootView);
        }
    }

    /**
     * Called from the data source's refresh-success callback. The recommend object is created
     * once, and its listener passes getRecommendUserVoList to the helper whenever helper exists.
     * Once the object exists, startJob runs on every call.
     */
    private void startTargetedRecommend() {
        if (targetedRecommend == null) {
            targetedRecommend = TargetedRecommendFactory.INSTANCE.createMoments(this);
            if (targetedRecommend != null) {
                targetedRecommend.setListener(recommendBean -> {
                    if (helper != null) {
                        helper.setTargetedRecommend(recommendBean.getRecommendUserVoList());
                    }
                });
            }
        }
        if (targetedRecommend == null) {
            return;
        }
        targetedRecommend.startJob();
    }

    // 显示加载失败页和重试按钮
    private void retryDataResult(View rootView) {

        // Builds the failure panel on each call by looking up the icon, tip and button inside
        // emptyContainer.
        View emptyContainer = rootView.findViewById(R.id.emptyContainer);
        ImageView emptyIcon = emptyContainer.findViewById(R.id.emptyIcon);
        TextView emptyTips = emptyContainer.findViewById(R.id.emptyTips);
        TextView emptyButton = emptyContainer.findViewById(R.id.emptyButton);
        emptyIcon.setImageResource(R.mipmap.threexdjy_common_empty_home_ic);
        emptyContainer.setVisibility(View.VISIBLE);
        emptyButton.setVisibility(View.VISIBLE);

        emptyTips.setText("加载失败，请点击重试");
        emptyButton.setText("点击重试");

        // Replaces any earlier listener. A tap shows a loading tip, then runs checkDataResult
        // again after 500 ms, which also schedules another check event.
        emptyButton.setOnClickListener(v -> {
            emptyTips.setText("努力加载中...");
            ZyBaseAgent.HANDLER.postDelayed(new Runnable() {
                @Override
                public void run() {
                    checkDataResult();

                }
            }, 500);


        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicClickEvent(DynamicClickEvent event) {
    }
}
