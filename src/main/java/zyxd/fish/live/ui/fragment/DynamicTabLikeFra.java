/*
 * Shows a feed of posts in a pull-to-refresh list and switches an empty or retry panel based on
 * the loaded data, the cache and the network state. initView wires things in a fixed order: first
 * the data source and DynamicLikeHelper, then the RecyclerView, then the SmartRefreshLayout, whose
 * setup hands the list to the helper to load data and play video. Each init step has a null guard,
 * so onResume can call initView again and only the parts still unbound are rebuilt. The helper and
 * data source last as long as the fragment, while initViews clears the view fields.
 * checkDataResult, two EventBus handlers and the retry button share one fallback: hide the panel
 * when data exists, load otherwise, or show retry when offline.
 */
package zyxd.fish.live.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.callenia.baselibrary.base.BaseSimpleFragment;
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

import zyxd.fish.live.data.DynamicTabLikeAdapterData;
import zyxd.fish.live.data.HomePageData;
import zyxd.fish.live.manager.InitConfig;
import zyxd.fish.live.ui.activity.HomePage;
import zyxd.fish.live.utils.NetUtil;

/**
 动态——喜欢的人
 */
public class DynamicTabLikeFra extends BaseSimpleFragment {

    private final String TAG = "DynamicTabLikeFra_";
    private TextView clickRefreshView;
    private RecyclerView recyclerView;
    /**
     * Paired with dataHelper. Both are created only in initHelper, and only while helper is null.
     * initViews does not clear them, so a re-created view reuses the same helper and data source.
     */
    private DynamicLikeHelper helper;
    private DynamicTabLikeAdapterData dataHelper;
    private SmartRefreshLayout refreshLayout;
    private View emptyBgView;

    /**
     * Clears the cached view references so that the null guards in initView rebind them to the new
     * view hierarchy. Without this, the fields would still point at views from the previous
     * layout.
     */
    @Override
    public void initViews(View view) {
        clickRefreshView = null;
        recyclerView = null;
        refreshLayout = null;
        emptyBgView = null;
        DynamicLikeManager.recycleRes();

        initView(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume. Each init step returns early once its field is set, so this only
        // rebinds what is still null.
        initView(getView());
    }

    /**
     * Creates the data source and the helper as a pair and registers the helper with
     * DynamicLikeManager after recycleRes. This happens only on the first call for this fragment.
     */
    private void initHelper() {
        if (helper == null) {
            DynamicLikeManager.recycleRes();

            dataHelper = new DynamicTabLikeAdapterData();
            helper = new DynamicLikeHelper(dataHelper);
            DynamicLikeManager.setHelper(helper);
        }
    }

    // 初始化页面控件
    public void initView(View rootView) {
        if (rootView == null) {
            rootView = getView();
            if (rootView == null) return;
        }

        // The helper must exist before initRefreshLayout, which calls helper.loadData and
        // helper.playVideo at its end.
        initHelper();

        if (clickRefreshView == null)
            clickRefreshView = rootView.findViewById(R.id.homeClickRefresh);

        // The RecyclerView is bound before the refresh layout because initRefreshLayout passes
        // recyclerView to the helper.
        initRecycleView(rootView);
        initRefreshLayout(rootView);
        initEmptyBgView(rootView);


    }

    private void initEmptyBgView(View rootView) {
    }

    private void initRecycleView(View rootView) {
        if (recyclerView != null) return;

        recyclerView = rootView.findViewById(R.id.dynamicPersonaRecycler);
        // UI9, UI15 and UI16 get a rounded-top drawable as the list background; other UI types
        // keep the background from the layout.
        switch (InitConfig.UI_TYPE) {
            case UI9:
            case UI15:
            case UI16:
                recyclerView.setBackgroundResource(R.drawable.threexdjy_corner_bg_radius16_top_ffffff);
                break;
            default:
                break;
        }

        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(getContext(),
                RecyclerView.VERTICAL, false));

        // Change animations are turned off first, then setItemAnimator(null) removes the animator
        // entirely, so item updates redraw with no animation.
        DefaultItemAnimator defaultItemAnimator = ((DefaultItemAnimator) recyclerView.getItemAnimator());
        if (defaultItemAnimator != null) {
            defaultItemAnimator.setSupportsChangeAnimations(false);
        }

        recyclerView.setItemAnimator(null);

    }

    // 初始上拉刷新下拉加载
    private void initRefreshLayout(View rootView) {
        // Runs once per bound view, so the listeners and the loadData and playVideo calls below
        // are not repeated while refreshLayout is set.
        if (refreshLayout != null) return;

        initHelper();

        refreshLayout = rootView.findViewById(R.id.dynamicPersonaRefresh);
        ScrollHeaderView scrollHeader = new ScrollHeaderView(getContext());
        ScrollFooterView scrollFooter = new ScrollFooterView(getContext());
        // A width of -1 is MATCH_PARENT; the header gets a height of 150 and the footer a height
        // of 200.
        refreshLayout.setRefreshHeader(scrollHeader, -1, 150);
        refreshLayout.setRefreshFooter(scrollFooter, -1, 200);

        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // finishRefresh is requested before any check, so the header closes after 500 ms even
            // when offline or when no request starts.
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

            // With nothing loaded yet, a load-more gesture becomes a full refresh instead of a
            // request for the next page.
            List dataList = dataHelper.getDataList();

            if (dataList == null || dataList.size() == 0) {
                if (dataHelper != null) {
                    dataHelper.getRefresh();
                }
            } else {
                if (dataHelper != null) {
                    // The negated hasMOre value goes to both footer flags; a page request is made
                    // only when hasMOre is true.
                    boolean hasMOre = dataHelper.hasMOre();
                    scrollFooter.setNoMoreData(!hasMOre);
                    scrollFooter.setNoMore(!hasMOre);
                    if (hasMOre) {
                        dataHelper.getMore();
                    }
                }
            }
        });

        // Starts the first load with the hosting activity, then hands refreshLayout and
        // recyclerView to the helper for video playback.
        helper.loadData(getActivity(), rootView, recyclerView);
        helper.playVideo(refreshLayout, recyclerView);

    }

    @Override
    public int attachLayoutRes() {
        return R.layout.threexdjy_fragment_dynamic_square;
    }

    /**
     * super is not called, so nothing is written into outState.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the instance returned by SoundPoolUtils.getInstance(false, false) when the
        // fragment is destroyed.
        SoundPoolUtils.getInstance(false, false).release();
    }

    // 无网络时点击刷新
    @Override
    public void checkDataResult() {
        // The checks run in this order. If the live list has items, the panel is hidden.
        // Otherwise, if the cache has items, the panel is hidden and the helper reloads. Otherwise
        // the helper loads when online, or the retry panel shows when offline. Example: an empty
        // live list with 3 cached items hides the panel and calls loadData, as long as HomePage is
        // not finishing.
        super.checkDataResult();

        View rootView = getView();
        if (rootView == null) return;

        if (dataHelper == null) return;

        View emptyContainer = rootView.findViewById(R.id.emptyContainer);
        List list = dataHelper.getDataList();
        if (list != null && list.size() > 0) {
            emptyContainer.setVisibility(View.GONE);
            return;
        }

        List cacheList = dataHelper.getCache();
        // This branch returns even when helper or recyclerView is still null, and then leaves the
        // panel as it was.
        if (cacheList != null && cacheList.size() > 0) {
            if (helper != null && recyclerView != null) {
                emptyContainer.setVisibility(View.GONE);
                HomePage page = HomePageData.getPage();
                // loadData is skipped when the HomePage from HomePageData is finishing, so no load
                // starts for a closing host.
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

    //无喜欢的人
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDataResult(EventUpdateEmpty event) {
        // DYNAMIC_LIKE_UPDATE only asks the data source to refresh, then stops. DYNAMIC_LIKE falls
        // through to the empty-state logic below, and any other page is ignored.
        if (event.getPage() == UpdateEmptyPage.DYNAMIC_LIKE_UPDATE) {
            View rootView = getView();
            if (rootView == null) {
                return;
            }

            if (dataHelper != null && recyclerView != null) {
                HomePage page = HomePageData.getPage();
                if (!AppUtils.isPageFinish(page)) {
                    dataHelper.getRefresh();
                }
            }
            return;
        } else if (event.getPage() != UpdateEmptyPage.DYNAMIC_LIKE) {
            return;
        }

        View rootView = getView();
        if (rootView == null) return;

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

        // Online with no items shows only the tip and no button. Offline shows the retry panel
        // instead.
        if (NetUtil.isConnect()) {
            emptyButton.setVisibility(View.GONE);
            emptyTips.setText("喜欢的人还没有发动态哦");
            emptyContainer.setVisibility(View.VISIBLE);
            emptyIcon.setImageResource(R.mipmap.threexdjy_common_empty_home_ic);
        } else {
            // 显示重试
            retryDataResult(rootView);
        }
    }

    /**
     * Unlike checkDataResult, this handler does not check the cache. With no live items it loads
     * when online, or shows retry when offline.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void autoCheckDataResult(NetworkChangeEvent event) {// 自动有网络时根据需要刷新数据
        View rootView = getView();
        if (rootView == null) return;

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

    // 显示加载失败页和重试按钮
    private void retryDataResult(View rootView) {

        // The panel and its icon, tip and button are looked up on every call rather than kept in
        // fields.
        View emptyContainer = rootView.findViewById(R.id.emptyContainer);
        ImageView emptyIcon = emptyContainer.findViewById(R.id.emptyIcon);
        TextView emptyTips = emptyContainer.findViewById(R.id.emptyTips);
        TextView emptyButton = emptyContainer.findViewById(R.id.emptyButton);
        emptyIcon.setImageResource(R.mipmap.threexdjy_common_empty_home_ic);
        emptyContainer.setVisibility(View.VISIBLE);
        emptyButton.setVisibility(View.VISIBLE);

        emptyTips.setText("加载失败，请点击重试");
        emptyButton.setText("点击重试");

        // setOnClickListener replaces any listener set by an earlier call. A tap shows a loading
        // tip, then runs checkDataResult again 500 ms later on ZyBaseAgent.HANDLER.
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
}
